/*
 * Language settings form offering English, German and Russian as one exclusive choice. The
 * constructor preselects the entry for the given locale code; Save maps the selection back to a
 * code, persists it through the MIDlet, reloads the Localizer and asks the mediator for the main
 * screen. Exit quits the application.
 */
package unnamed;

import com.privebex.midlet.AppController;
import com.privebex.midlet.ShootingTrainingHelperMIDlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class SettingsScreen extends Form implements CommandListener {
    private LanguageMediator controller;
    private ChoiceGroup languageChoice = null;
    private Command saveCommand;
    private Command exitCommand;

    public SettingsScreen(LanguageMediator controller, String locale) {
	super(Localizer.getString("menu"));
	this.controller = controller;
	this.saveCommand = new Command(Localizer.getString("save"), Command.OK, 1);
	this.addCommand(saveCommand);
	this.exitCommand = new Command(Localizer.getString("exit"), Command.EXIT, 1);
	this.addCommand(exitCommand);

	languageChoice = new ChoiceGroup(Localizer.getString("language"), Choice.EXCLUSIVE);
	languageChoice.append(Localizer.getString("english"), null);
	languageChoice.append(Localizer.getString("german"), null);
	languageChoice.append(Localizer.getString("russian"), null);
	// A locale other than the three codes leaves -1, which ChoiceGroup.setSelectedIndex rejects
	// with IndexOutOfBoundsException.
	int localeIndex = -1;
	if ("en_US".equals(locale)) {
	    localeIndex = 0;
	} else if ("de_DE".equals(locale)) {
	    localeIndex = 1;
	} else if ("ru_RU".equals(locale)) {
	    localeIndex = 2;
	}
	languageChoice.setSelectedIndex(localeIndex, true);
	this.append(languageChoice);
	this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	if (command == exitCommand) {
	    AppController.midlet.quit();
	} else
	if (command == saveCommand) {
	    String locale = null;
	    // Cases 0 to 2 must follow the append order above; any other index leaves locale null.
	    switch (languageChoice.getSelectedIndex()) {
		case 0:
		    locale = "en_US";
		    break;
		case 1:
		    locale = "de_DE";
		    break;
		case 2:
		    locale = "ru_RU";
		    break;
	    }
	    ShootingTrainingHelperMIDlet.saveLanguage(locale, false);
	    // The Localizer is reloaded only after saving, and a failed load stores null in
	    // AppController.localizer; this form's labels keep the old language.
	    AppController.localizer = Localizer.setLocale(locale);
	    controller.showMain();
	}
    }
}
