/*
 * Actions list shown after editing. It can save the built Program, reopen the editor with it, or
 * return to the main menu, each through ProgramEditMediator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ProgramActionsScreen extends List implements
		CommandListener {

	private ProgramEditMediator owner;
	private Program program;
	private int saveCmdIndex;
	/**
	 * Positions returned by append, in the order appended: save 0, back 1, main 2.
	 */
	private int mainCmdIndex;
	private int backCmdIndex;

	public ProgramActionsScreen(ProgramEditMediator owner, Program program) {
		super(Localizer.getString("actions"), List.IMPLICIT);
		this.owner = owner;
		this.program = program;
		saveCmdIndex = append(Localizer.getString("save"), null);
		backCmdIndex = append(Localizer.getString("back"), null);
		mainCmdIndex = append(Localizer.getString("main"), null);
		setCommandListener(this);
	}

	public final void commandAction(Command cmd, Displayable arg1) {
		if (cmd == List.SELECT_COMMAND) {
			int idx = getSelectedIndex();
			if (idx == saveCmdIndex) {
				owner.saveProgram(program);
				return;
			} else if (idx == mainCmdIndex) {
				owner.showMain();
				return;
			} else if (idx == backCmdIndex) {
				// Reopens the editor filled from this unsaved program, so the entered values
				// survive going back.
				owner.openEditor(program);
				return;
			}
		}
	}
}
