/*
 * Saves a program and switches to German, then quits and starts a fresh MIDlet instance in the
 * same emulator, which must load de_DE and list the saved program.
 */
package com.privebex.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/** Quits and starts the MIDlet again in the same phone, so it has a JVM of its own. */
public class RestartTest {

	@Test
	public void programsAndLanguageOutlastARestart() {
		ShootingTrainingHelperMIDlet first = Phone.start();
		Phone.await(JobsTest.MAIN);
		Phone.select("New program");
		Phone.await("New program");
		Phone.fill("Dry fire", "30,10", "3");
		Phone.saveEditedProgram();
		Phone.await(JobsTest.MAIN);
		Phone.select("Language");
		((ChoiceGroup) ((Form) Phone.await("Menu")).get(0)).setSelectedIndex(1, true);
		Phone.press("Save");
		Phone.await("Schießtraining-Helfer");
		// Beenden is the German Exit label, because the language switch relabels the commands too.
		Phone.press("Beenden");

		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		// AppController.midlet now refers to the newly started instance.
		assertNotSame(first, AppController.midlet);
		assertEquals("de_DE", AppController.midlet.getLanguage());
		Phone.await("Schießtraining-Helfer");
		Phone.select("Programme");
		Phone.assertItems(Phone.await("Programme"), "1. Dry fire");
	}
}
