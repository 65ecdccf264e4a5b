/*
 * Actions menu for one program: play, edit and delete entries appear only when a program is given,
 * and back and main always follow. Choosing an entry calls the matching ProgramListMediator
 * method; delete removes the program through the MIDlet and then returns to the list.
 */
package unnamed;

import com.privebex.midlet.ShootingTrainingHelperMIDlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ProgramMenuScreen extends List implements CommandListener {

    private ProgramListMediator controller;
    /**
     * -1 never equals a selected index here, so the program actions cannot fire when they were not
     * appended.
     */
    private int playIndex = -1;
    private int editIndex = -1;
    private int deleteIndex = -1;
    private int backIndex;
    private int mainIndex;
    private Program program;

    public ProgramMenuScreen(ProgramListMediator controller, Program program) {
	super(Localizer.getString("actions"), Choice.IMPLICIT);
	this.controller = controller;
	this.program = program;
	if (this.program != null) {
	    playIndex = this.append(Localizer.getString("program.play"), null);
	    editIndex = this.append(Localizer.getString("program.edit"), null);
	    deleteIndex = this.append(Localizer.getString("delete"), null);
	}
	// Indexes come from append, so with a program back is 3 and main 4; without one they are 0 and
	// 1.
	backIndex = this.append(Localizer.getString("back"), null);
	mainIndex = this.append(Localizer.getString("main"), null);
	this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	if (command == List.SELECT_COMMAND) {
	    int selectedIndex;
	    if ((selectedIndex = this.getSelectedIndex()) == backIndex) {
		controller.showProgramList();
	    } else if (selectedIndex == mainIndex) {
		controller.showMain();
	    } else if (selectedIndex == playIndex) {
		controller.playProgram(program);
	    } else if (selectedIndex == editIndex) {
		controller.editProgram(program);
	    } else if (selectedIndex == deleteIndex) {
		ShootingTrainingHelperMIDlet.deleteProgram(program);
		controller.showProgramList();
	    }
	}
    }
}
