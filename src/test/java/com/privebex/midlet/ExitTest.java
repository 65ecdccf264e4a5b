/*
 * Checks that pressing Exit on the language screen, after picking a language but before saving it,
 * shuts the MIDlet down: its context is gone, the program store is closed, and the stored language
 * still reads en_US.
 */
package com.privebex.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit quits the MIDlet, so it has a JVM of its own. */
public class ExitTest {

	@Test
	public void exitOnTheLanguageScreenQuitsWithoutStoringTheChoice() throws RecordStoreException, IOException {
		ShootingTrainingHelperMIDlet midlet = Phone.start();
		Phone.await(JobsTest.MAIN);
		Phone.select("Language");
		((ChoiceGroup) ((Form) Phone.await("Menu")).get(0)).setSelectedIndex(2, true);
		Phone.press("Exit");
		assertNull(MIDletBridge.getMIDletContext(midlet));
		try {
			// A closed record store throws RecordStoreNotOpenException, which is the passing case;
			// a returned count means the store stayed open.
			ShootingTrainingHelperMIDlet.programStore.getNumRecords();
			fail("the program store is still open");
		} catch (RecordStoreNotOpenException expected) {
		}
		// Opening with false does not create the store, so it must have outlived the exit; record
		// 1 holds the language as a UTF string.
		RecordStore language = RecordStore.openRecordStore("STHMIDlet_language", false);
		assertEquals("en_US", new DataInputStream(new ByteArrayInputStream(language.getRecord(1))).readUTF());
	}
}
