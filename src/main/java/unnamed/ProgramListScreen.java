/*
 * Implicit list showing the given programs numbered from 1 in Vector order, e.g. the first entry
 * reads "1. <name>". Exit quits the application; the actions command hands the selected program to
 * the mediator's showDetail.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import com.privebex.midlet.AppController;

public final class ProgramListScreen extends List implements CommandListener {

    private ProgramListMediator controller;
    private Command exitCommand;
    private Command actionsCommand;
    private Vector programs;

    public ProgramListScreen(ProgramListMediator controller, Vector programs) {
	super(Localizer.getString("program.list"), Choice.IMPLICIT);
	this.controller = controller;
	// The Vector is held by reference, so list positions match it only while it stays unchanged.
	this.programs = programs;
	this.exitCommand = new Command(Localizer.getString("exit"), Command.EXIT, 1);
	this.addCommand(exitCommand);
	// Both commands have type EXIT and differ only in priority; commandAction tells them apart by
	// reference.
	this.actionsCommand = new Command(Localizer.getString("actions"), Command.EXIT, 2);
	this.addCommand(actionsCommand);

	for (int i = 0; i < this.programs.size(); i++) {
	    Program program = (Program) this.programs.elementAt(i);
	    StringBuffer sb = new StringBuffer();
	    sb.append(i + 1);
	    sb.append(". ").append(program.getName());
	    this.append(sb.toString(), null);
	}
	this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	if (command == exitCommand) {
	    AppController.midlet.quit();
	} else if (command == actionsCommand) {
	    Program program = null;
	    int currentIndex = getSelectedIndex();
	    // With an empty list or no selection, program stays null and showDetail still runs, so the
	    // actions menu then offers only back and main.
	    if (programs.size() > 0 && currentIndex > -1) {
		program = (Program) programs.elementAt(currentIndex);
	    }
	    controller.showDetail(program);
	}
    }
}
