/*
 * Mediator for creating and editing programs. "program_new" opens an empty ProgramEditForm, and
 * "program.edit" opens one filled from the Program in the event payload. The form's actions step
 * builds a Program and shows ProgramActionsScreen, whose save choice sends "program.save" with
 * that program. Storing is left to the handler registered for that event name, not done here.
 */
package unnamed;

import javax.microedition.lcdui.Display;

import com.privebex.midlet.AppController;

public final class ProgramEditMediator extends ScreenMediator {

	public ProgramEditMediator() {
		super("ProgramNewScreenMediator", null);
	}

	private ProgramEditForm createEditScreen(Program program) {
		return new ProgramEditForm(this, program);
	}

	/**
	 * Список имен команд, обрабатываемых данным медиатором.
	 */
	public final String[] getCommands() {
		return new String[] { "program_new", "program.edit" };
	}

	/**
	 * Обработчик указанных команд.
	 */
	public final void handle(Event e) {
		if (e.getTarget().equals("program_new")) {
			Display display = AppController.midlet.getDisplay();
			ProgramEditForm programEditForm = createEditScreen(null);
			display.setCurrent(programEditForm);
		} else if (e.getTarget().equals("program.edit")) {
			// The payload is an Object array with the Program first, as
			// ProgramListMediator.editProgram sends it; a null payload opens an empty form.
			Object[] o = (Object[]) e.getPayload();
			Program p = o != null ? (Program) o[0] : null;
			Display display = AppController.midlet.getDisplay();
			ProgramEditForm editScreen = createEditScreen(p);
			display.setCurrent(editScreen);
		}
	}

	public final void showMain() {
		bus.send(new NavigationEvent("main", null, null));
	}

	public final void openEditor(Program program) {
		Display display = AppController.midlet.getDisplay();
		ProgramEditForm editScreen = createEditScreen(program);
		display.setCurrent(editScreen);
	}

	public final void createProgram(String programName, String programCode,
			String roundsCount, int programId) {
		Display display = AppController.midlet.getDisplay();
		// The program is only built here and not stored; it stays in memory until save is chosen
		// on the actions screen.
		Program program = new Program(programName, programCode, roundsCount,
				programId);
		ProgramActionsScreen actionsScreen = new ProgramActionsScreen(
				this, program);
		display.setCurrent(actionsScreen);
	}

	public final void saveProgram(Program program) {
		// Same payload shape as "program.edit": a one-element Object array.
		NavigationEvent ev = new NavigationEvent("program.save", new Object[] { program }, null);
		bus.send(ev);
	}
}
