/*
 * Form for entering or changing a program. A null program gives empty fields; otherwise the fields
 * are filled from the program, including its record ID. The actions command passes the current
 * field texts to ProgramEditMediator.createProgram, which builds a Program and shows the actions
 * list.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import com.privebex.midlet.AppController;

public final class ProgramEditForm extends Form implements CommandListener {

	private ProgramEditMediator controller;
	private Command exitCommand;
	private Command actionsCommand;
	private ProgramFields fields;

	public ProgramEditForm(ProgramEditMediator controller, Program program) {
		super(Localizer.getString("program.new"));
		this.controller = controller;
		exitCommand = new Command(Localizer.getString("exit"),
				Command.EXIT, 1);
		addCommand(exitCommand);
		// Also of type EXIT, so only its priority of 2 sets it apart from exit.
		actionsCommand = new Command(Localizer.getString("actions"),
				Command.EXIT, 2);
		addCommand(actionsCommand);

		if (program == null) {
			fields = new ProgramFields(this);
		} else {
			fields = new ProgramFields(this, program.getName(), program.getCode(), program.getRounds(), program.getRecordId());
		}

		setCommandListener(this);
	}

	public final void commandAction(Command cmd, Displayable arg1) {
		if (cmd == exitCommand) {
			AppController.midlet.quit();
			return;
		} else if (cmd == actionsCommand) {
			// programId is passed from ProgramFields as is, so a program opened for editing keeps
			// its record ID.
			controller.createProgram(fields.programNameField.getString(), fields.programCodeField.getString(), fields.roundsField.getString(), fields.programId);
			return;
		}
	}
}
