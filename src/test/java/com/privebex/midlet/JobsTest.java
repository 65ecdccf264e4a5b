/*
 * Drives one MIDlet, started once for the class, through its main menu, program editor, program
 * list, play screen and language screen. Keys are pressed through Phone, and the tests check both
 * the screens shown and the records in the program store, read back with Program.fromBytes. The
 * MIDlet, its record stores and Phone.left are shared by every test, so each test must leave the
 * language in English, since the setup wipes only the programs.
 */
package com.privebex.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.NavigationEvent;
import unnamed.Program;

/** The jobs on one running MIDlet; each test starts at the main menu with no programs. */
public class JobsTest {

	/**
	 * English title of the main menu; ExitTest and RestartTest wait for it too.
	 */
	static final String MAIN = "Shooting Training Helper";

	private static ShootingTrainingHelperMIDlet midlet;

	@BeforeClass
	public static void start() {
		midlet = Phone.start();
		Phone.await(MAIN);
	}

	@Before
	public void mainMenuWithNoPrograms() throws RecordStoreException {
		RecordStore store = ShootingTrainingHelperMIDlet.programStore;
		RecordEnumeration e = store.enumerateRecords(null, null, false);
		// Deletes every record an unfiltered enumeration finds, so no program saved by a previous
		// test remains.
		while (e.hasNextElement()) {
			store.deleteRecord(e.nextRecordId());
		}
		// Marking the current screen as left stops await from matching a main menu that is already
		// showing before the navigation event takes effect.
		Phone.left = Phone.current();
		// Reaches the main menu through the controller with the main target and no payload, not
		// through key presses.
		AppController.getInstance().send(new NavigationEvent("main", null, null));
		Phone.await(MAIN);
	}

	/**
	 * Requires exactly one stored record, and requires the decoded Program to carry the record id
	 * it was read from; the edit test relies on that id.
	 */
	private static Program onlyStoredProgram() throws RecordStoreException {
		RecordStore store = ShootingTrainingHelperMIDlet.programStore;
		assertEquals(1, store.getNumRecords());
		int id = store.enumerateRecords(null, null, false).nextRecordId();
		Program program = Program.fromBytes(store.getRecord(id));
		assertEquals(id, program.getRecordId());
		return program;
	}

	private static void openProgramMenu() {
		Phone.select("Programs");
		Phone.await("Programs");
		Phone.press("Actions");
		Phone.await("Actions");
	}

	@Test
	public void startOpensStoresAndShowsMainMenu() throws RecordStoreException {
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).containsAll(
				Arrays.asList("STHMIDlet_programs", "STHMIDlet_language")));
		assertEquals("en_US", midlet.getLanguage());
		Displayable menu = Phone.current();
		Phone.assertItems(menu, "Programs", "New program", "Language");
		Vector commands = Phone.commands(menu);
		assertEquals("Exit", ((Command) commands.elementAt(0)).getLabel());
		assertEquals("Hide", ((Command) commands.elementAt(1)).getLabel());
	}

	@Test
	public void hideKeepsTheMidletRunning() throws RecordStoreException {
		Phone.press("Hide");
		// A non-null context means Hide left the MIDlet running, and the record count works only
		// while the store is still open.
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		assertEquals(0, ShootingTrainingHelperMIDlet.programStore.getNumRecords());
	}

	@Test
	public void newProgramBackKeepsTypingMainDropsItSaveStoresIt() throws RecordStoreException {
		Phone.select("New program");
		Form form = (Form) Phone.await("New program");
		// Fields are name, code and rounds at indexes 0, 1 and 2; the rounds field takes at most
		// two characters.
		assertEquals(2, ((TextField) form.get(2)).getMaxSize());
		Phone.fill("Dry fire", "30,10", "3");
		Phone.press("Actions");
		Phone.assertItems(Phone.await("Actions"), "Save", "Back", "Main");
		// Back must return to the editor with the typed values kept, while Main below must leave
		// without storing anything.
		Phone.select("Back");
		form = (Form) Phone.await("New program");
		assertEquals("30,10", ((TextField) form.get(1)).getString());
		Phone.press("Actions");
		Phone.await("Actions");
		Phone.select("Main");
		Phone.await(MAIN);
		assertEquals(0, ShootingTrainingHelperMIDlet.programStore.getNumRecords());

		Phone.select("New program");
		Phone.await("New program");
		Phone.fill("Dry fire", "30,10", "3");
		Phone.saveEditedProgram();
		Phone.await(MAIN);
		Program program = onlyStoredProgram();
		assertEquals("Dry fire", program.getName());
		assertEquals("30,10", program.getCode());
		assertEquals("3", program.getRounds());
	}

	@Test
	public void programListNumbersStoredProgramsAndOffersTheirActions() {
		Phone.select("Programs");
		// With no programs the list is empty and its Actions menu offers only Back and Main; Play,
		// Edit and Delete appear once programs exist.
		Phone.assertItems(Phone.await("Programs"));
		Phone.press("Actions");
		Phone.assertItems(Phone.await("Actions"), "Back", "Main");
		Phone.select("Main");
		Phone.await(MAIN);

		ShootingTrainingHelperMIDlet.saveProgram(new Program("Dry fire", "30,10", "3", -1));
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Draw", "5", "2", -1));
		Phone.select("Programs");
		List list = (List) Phone.await("Programs");
		// The store sets the order; the phone here enumerates the newest record first.
		String first = list.getString(0).substring(3);
		String second = first.equals("Draw") ? "Dry fire" : "Draw";
		Phone.assertItems(list, "1. " + first, "2. " + second);
		Phone.press("Actions");
		Phone.assertItems(Phone.await("Actions"), "Play", "Edit", "Delete", "Back", "Main");
		Phone.select("Back");
		Phone.assertItems(Phone.await("Programs"), "1. " + first, "2. " + second);
	}

	@Test
	public void editOverwritesTheSameRecord() throws RecordStoreException {
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Dry fire", "30,10", "3", -1));
		openProgramMenu();
		Phone.select("Edit");
		Form form = (Form) Phone.await("New program");
		assertEquals("Dry fire", ((TextField) form.get(0)).getString());
		((TextField) form.get(2)).setString("5");
		Phone.saveEditedProgram();
		Phone.await(MAIN);
		// onlyStoredProgram fails if saving added a second record instead of overwriting the
		// first.
		Program program = onlyStoredProgram();
		assertEquals("Dry fire", program.getName());
		assertEquals("5", program.getRounds());
	}

	@Test
	public void deleteRemovesTheSelectedProgram() throws RecordStoreException {
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Dry fire", "30,10", "3", -1));
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Draw", "5", "2", -1));
		Phone.select("Programs");
		// The test expects Delete to remove the first entry, so the second entry's name, stripped
		// of its "2. " prefix, is the one that must remain.
		String kept = ((List) Phone.await("Programs")).getString(1).substring(3);
		Phone.press("Actions");
		Phone.await("Actions");
		Phone.select("Delete");
		Phone.assertItems(Phone.await("Programs"), "1. " + kept);
		assertEquals(kept, onlyStoredProgram().getName());
	}

	@Test
	public void playTimesEveryStepOfEveryRoundThenShowsTheList() {
		// Code 1,1 with 2 rounds means two steps in each of two rounds, and all of them must take
		// over 3500 ms before the list returns.
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Pairs", "1,1", "2", -1));
		openProgramMenu();
		Phone.select("Play");
		Form form = (Form) Phone.await("Play");
		// Timing starts once the Play form is seen, so the 3500 ms bound excludes the time taken
		// to open it.
		long shown = System.currentTimeMillis();
		assertEquals("Now playing\nPairs", ((StringItem) form.get(0)).getText());
		TextField roundsToGo = (TextField) form.get(1);
		assertEquals("Rounds to go\n", roundsToGo.getLabel());
		assertEquals("2", roundsToGo.getString());
		Phone.await("Programs");
		assertTrue(System.currentTimeMillis() - shown > 3500);
		// The same field object, read after the list returns, must have counted down to 0.
		assertEquals("0", roundsToGo.getString());
	}

	/**
	 * Takes the rounds text, waits 1500 ms and requires the text unchanged, showing that the play
	 * no longer counts down.
	 */
	private static void assertNoMoreSteps(TextField roundsToGo) {
		String left = roundsToGo.getString();
		Phone.pause(1500);
		assertEquals(left, roundsToGo.getString());
	}

	@Test
	public void playMenuBackAndStopEndThePlayMainKeepsItRunning() {
		// Nine rounds keep this play going long enough that a countdown still running would change
		// the field.
		ShootingTrainingHelperMIDlet.saveProgram(new Program("Long", "1", "9", -1));
		openProgramMenu();
		Phone.select("Play");
		TextField dropped = (TextField) ((Form) Phone.await("Play")).get(1);
		Phone.press("Actions");
		Phone.assertItems(Phone.await("Actions"), "Stop", "Back", "Main");
		Phone.select("Back");
		Phone.await("Programs");
		assertNoMoreSteps(dropped);

		Phone.press("Actions");
		Phone.await("Actions");
		Phone.select("Play");
		Form form = (Form) Phone.await("Play");
		Phone.press("Actions");
		Phone.await("Actions");
		Phone.select("Main");
		Phone.await(MAIN);
		openProgramMenu();
		Phone.select("Play");
		// Main left the play running, so choosing Play again must show the very same form rather
		// than a new one.
		assertSame(form, Phone.await("Play"));
		Phone.press("Actions");
		Phone.await("Actions");
		Phone.select("Stop");
		Displayable list = Phone.await("Programs");
		assertNoMoreSteps((TextField) form.get(1));
		// The list must still be current after the 1500 ms wait, so the stopped play has not
		// brought up another screen.
		assertSame(list, Phone.current());
	}

	@Test
	public void languageSaveStoresTheChoiceAndRelabelsTheMainMenu() {
		Phone.select("Language");
		Form form = (Form) Phone.await("Menu");
		ChoiceGroup choice = (ChoiceGroup) form.get(0);
		// Index 0 is selected at first and index 2 is Russian, the index ExitTest picks.
		assertEquals("Russian", choice.getString(2));
		assertEquals(0, choice.getSelectedIndex());
		choice.setSelectedIndex(1, true);
		Phone.press("Save");
		Phone.assertItems(Phone.await("Schießtraining-Helfer"), "Programme", "Neues Programm", "Sprache");
		assertEquals("de_DE", midlet.getLanguage());

		Phone.select("Sprache");
		choice = (ChoiceGroup) ((Form) Phone.await("Menü")).get(0);
		assertEquals(1, choice.getSelectedIndex());
		// Restores English, because the MIDlet and its stored language are shared by the tests
		// that follow.
		choice.setSelectedIndex(0, true);
		Phone.press("Speichern");
		Phone.await(MAIN);
	}
}
