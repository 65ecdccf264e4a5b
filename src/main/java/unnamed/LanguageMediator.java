/*
 * Mediator for the "language" command: it shows the settings screen for the stored language, and
 * showMain sends "main".
 */
package unnamed;

import javax.microedition.lcdui.Display;

import com.privebex.midlet.AppController;

public final class LanguageMediator extends ScreenMediator
{

    public LanguageMediator()
    {
        super("LanguageScreenMediator", null);
    }

    public final String[] getCommands()
    {
        return new String[]{
            "language"
        };
    }

    public final void handle(Event e)
    {
        if(e.getTarget().equals("language"))
        {
        	// The language is read from the record store on each event, so the screen shows the
        	// last saved choice.
        	String cl = AppController.midlet.getLanguage();
            Display display = AppController.midlet.getDisplay();
            SettingsScreen ss = new SettingsScreen(this, cl);
            display.setCurrent(ss);
        }
    }

	public final void showMain()
	{
        bus.send(new NavigationEvent("main", null, null));
	}
}
