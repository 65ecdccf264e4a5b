/*
 * Mediator for "program_list": it shows the MIDlet's cached programs and turns later choices into
 * navigation events ("program.play", "program.edit", "main"). For a single program it shows a
 * ProgramMenuScreen directly.
 */
package unnamed;

import javax.microedition.lcdui.Display;

import com.privebex.midlet.AppController;

public final class ProgramListMediator
    extends ScreenMediator {

    public ProgramListMediator() {
        super("ProgramListScreenMediator", null);
    }

    /**
     * Список имен команд, обрабатываемых данным медиатором.
     */
    public final String[] getCommands() {
        return new String[] {
            "program_list"
        };
    }

    /**
     * Обработчик указанных команд.
     */
    public final void handle(Event e) {
        if (e.getTarget().equals("program_list")) {
        	// false returns the cached Vector without reading the store; the MIDlet's record
        	// listener keeps that cache current.
        	java.util.Vector items = AppController.midlet.loadPrograms(false);
            Display display=AppController.midlet.getDisplay();
            ProgramListScreen programListScreen=new ProgramListScreen(this,items);
            display.setCurrent(programListScreen);
        }
    }

	public final void showMain() {
        bus.send(new NavigationEvent("main", null,null));
	}

	public final void playProgram(Program program) {
		// A one-element Object array, the shape that ProgramPlayMediator and ProgramEditMediator
		// unpack.
		bus.send( new NavigationEvent("program.play", new Object[] { program }, null) );
	}

	public final void editProgram(Program program) {
		bus.send(new NavigationEvent("program.edit", new Object[] { program }, null));
	}

	public final void showProgramList() {
		bus.send(new NavigationEvent("program_list", null, null));
	}

	/**
	 * Switches the display directly; no event is sent.
	 */
	public final void showDetail(Program program) {
        Display display = AppController.midlet.getDisplay();
        ProgramMenuScreen pms = new ProgramMenuScreen(this, program);
        display.setCurrent(pms);
	}
}
