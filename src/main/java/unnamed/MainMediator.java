/*
 * Mediator for the main menu: on a "main" or "startup" event it puts a new MainMenuScreen on the
 * app display, and its show methods dispatch navigation events whose targets select the next
 * screen.
 */
package unnamed;

import com.privebex.midlet.AppController;

import javax.microedition.lcdui.Display;

public final class MainMediator extends ScreenMediator {
    public MainMediator() {
	super("MainScreenMediator", null);
    }

    public final String[] getCommands() {
	return new String[]{
		"main",
		"startup"
	};
    }

    public final void handle(Event event) {
	if (event.getTarget().equals("main")
		|| event.getTarget().equals("startup")) {
	    Display display = AppController.midlet.getDisplay();
	    // A fresh screen is built for each event, so no menu state carries over.
	    MainMenuScreen screen = new MainMenuScreen(this);
	    display.setCurrent(screen);
	}
    }

    public final void showLanguage() {
	bus.dispatch(new NavigationEvent("language", null, null));
    }

    public final void showProgramList() {
	bus.dispatch(new NavigationEvent("program_list", null, null));
    }

    public final void showNewProgram() {
	bus.dispatch(new NavigationEvent("program_new", null, null));
    }
}
