/*
 * Menu shown while a program plays, with stop, back and main at indexes 0, 1 and 2; selecting one
 * calls finishPlay, showProgramList or showMain on the play mediator.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ProgramRunningScreen extends List implements CommandListener {

    private ProgramPlayMediator controller;
    private int mainIndex;
    private int backIndex;
    private int stopIndex;

    public ProgramRunningScreen(ProgramPlayMediator controller) {
	super(Localizer.getString("actions"), Choice.IMPLICIT);
	this.controller = controller;
	stopIndex = this.append(Localizer.getString("program.stop"), null);
	backIndex = this.append(Localizer.getString("back"), null);
	mainIndex = this.append(Localizer.getString("main"), null);
	this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	// Only the implicit select command is handled, as no other commands are added to this list.
	if (command == List.SELECT_COMMAND) {
	    int selectedIndex;
	    if ((selectedIndex = this.getSelectedIndex()) == mainIndex) {
		controller.showMain();
	    } else if (selectedIndex == backIndex) {
		controller.showProgramList();
	    } else if (selectedIndex == stopIndex) {
		controller.finishPlay();
	    }
	}
    }
}
