package unnamed;

import javax.microedition.lcdui.Display;

import com.privebex.midlet.AppController;

public final class ProgramPlayMediator extends ScreenMediator {
	private ProgramPlayForm playForm;
	
	public ProgramPlayMediator() {
		super("ProgramPlayScreenMediator", null);
		playForm = null;
	}

	/**
	 * Список имен команд, обрабатываемых данным медиатором.
	 */
	public final String[] getCommands() {
		return new String[] { "program.play" };
	}

	/**
	 * Обработчик указанных команд.
	 */
	public final void handle(Event e) {
		if (e.getTarget().equals("program.play")) {
			Object[] o = (Object[]) e.getPayload();
			Program p = o != null ? (Program) o[0] : null;

			Display display = AppController.midlet.getDisplay();
			// Only one form exists per play session. While playForm is set, a new "program.play"
			// shows the running form again and ignores the new program.
			if (playForm == null) {
				playForm = new ProgramPlayForm(this, p);
			}
			display.setCurrent(playForm);
		}
	}

	public final void showMain() {
		bus.send(new NavigationEvent("main", null, null));
	}

	public final void showProgramList() {
		// The dropped form's timer is stopped. Clearing lets the next "program.play" build a fresh
		// form for the program chosen then.
		if (playForm != null)
			playForm.stopTimer();
		playForm = null; // Очистим PlayForm
		bus.send(new NavigationEvent("program_list", null, null));
	}

	public final void finishPlay() {
		// Cancels the pending round timer before leaving, so no further round fires after the list
		// is shown.
		if (playForm != null)
			playForm.stopTimer();
		showProgramList();
	}

	public final void showHelp() {
		Display display = AppController.midlet.getDisplay();
		ProgramRunningScreen prs = new ProgramRunningScreen(this);
		display.setCurrent(prs);
	}
}
