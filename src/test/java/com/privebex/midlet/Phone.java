package com.privebex.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once a JVM in MicroEmulator and presses its keys: a List item or a screen's
 * own Command, as the phone does.
 */
final class Phone {

	/** The screen of the last key press; await looks past it, since setCurrent acts later. */
	static Displayable left;

	static ShootingTrainingHelperMIDlet start() {
		if (AppController.midlet == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					ShootingTrainingHelperMIDlet.class.getName() });
		}
		return AppController.midlet;
	}

	static Displayable current() {
		return AppController.midlet.getDisplay().getCurrent();
	}

	/** Waits for a screen with this title other than the one the last key press left. */
	static Displayable await(String title) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Displayable d = current();
			if (d != null && d != left && title.equals(d.getTitle())) {
				left = null;
				return d;
			}
			pause(20);
		}
		fail("no screen " + title + ", showing " + current().getTitle());
		return null;
	}

	static void select(String item) {
		List list = (List) current();
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(item)) {
				list.setSelectedIndex(i, true);
				left = list;
				((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
				return;
			}
		}
		fail("no item " + item);
	}

	/** The screen's own Commands, which MIDP keeps package-private. */
	static Vector commands(Displayable d) {
		try {
			Method commands = Displayable.class.getDeclaredMethod("getCommands");
			commands.setAccessible(true);
			return (Vector) commands.invoke(d);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void press(String label) {
		Displayable d = current();
		Vector all = commands(d);
		for (int i = 0; i < all.size(); i++) {
			Command c = (Command) all.elementAt(i);
			if (c.getLabel().equals(label)) {
				left = d;
				((CommandListener) d).commandAction(c, d);
				return;
			}
		}
		fail("no command " + label);
	}

	/** Types into the current form's text fields, in their order. */
	static void fill(String... values) {
		Form form = (Form) current();
		for (int i = 0; i < values.length; i++) {
			((TextField) form.get(i)).setString(values[i]);
		}
	}

	/** Editor → Actions → Save. */
	static void saveEditedProgram() {
		press("Actions");
		await("Actions");
		select("Save");
	}

	static void assertItems(Displayable d, String... items) {
		List list = (List) d;
		String[] shown = new String[list.size()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = list.getString(i);
		}
		assertEquals(java.util.Arrays.asList(items), java.util.Arrays.asList(shown));
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
