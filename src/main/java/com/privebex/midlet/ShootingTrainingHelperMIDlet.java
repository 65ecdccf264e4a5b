/*
 * Main MIDlet: creates the shared AppController, opens two record stores, keeps an in-memory list
 * of saved programs and stores the chosen language. startApp hands this object to
 * AppController.start, which calls getLanguage and sends "startup", so the constructor must have
 * opened both stores first. Programs are added and deleted through static methods on the shared
 * programStore, and because this object listens to that store, every record change rebuilds the
 * list that loadPrograms returns.
 */
package com.privebex.midlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.Program;

public class ShootingTrainingHelperMIDlet extends MIDlet implements
		RecordListener {

	private Display display;
	private AppController appController;
	/**
	 * Static so that saveProgram and deleteProgram can use it without an instance; it is set only
	 * by the constructor.
	 */
	public static RecordStore programStore;
	private static RecordStore languageStore;
	/**
	 * Always the same Vector object, refilled in place by loadPrograms(true), so screens holding
	 * it see later reloads.
	 */
	private Vector programs;

	public ShootingTrainingHelperMIDlet() {
		this.appController = AppController.getInstance();
		this.programs = new Vector();
		this.display = Display.getDisplay(this);
		try {
			// The second argument creates the store if it does not exist yet.
			programStore = RecordStore.openRecordStore(
					"STHMIDlet_programs", true);
			languageStore = RecordStore.openRecordStore("STHMIDlet_language",
					true);
			// From here on, each add, change or delete in the program store reloads the cached
			// list through the listener methods below.
			programStore.addRecordListener(this);
			loadPrograms(true);
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}

	public final Display getDisplay() {
		return display;
	}

	/**
	 * A null current screen asks the platform to put the application in the background without
	 * quitting.
	 */
	public final void clearDisplay() {
		this.display.setCurrent(null);
	}

	protected void destroyApp(boolean unconditional) {
		try {
			programStore.closeRecordStore();
			languageStore.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		appController.start(this);
	}

	public final void quit() {
		// Closes both stores before telling the platform the MIDlet is finished.
		destroyApp(false);
		notifyDestroyed();
	}

	/**
	 * With reload false it returns the cached list untouched; with true it clears the list and
	 * reads every record again. Records that Program.fromBytes turns into null are skipped, so the
	 * list can be shorter than the store.
	 */
	public final Vector loadPrograms(boolean reload) {
		if (reload) {
			this.programs.removeAllElements();
			try {
				// No filter and no comparator, so all records are returned in no guaranteed order.
				RecordEnumeration re = programStore.enumerateRecords(null,
						null, false);
				while (re.hasNextElement()) {
					int recordId = re.nextRecordId();
					byte[] bytes = programStore.getRecord(recordId);
					Program program;
					if ((program = Program.fromBytes(bytes)) != null) {
						programs.addElement(program);
					}
				}
				re.destroy();
			} catch (RecordStoreException ex) {
				ex.printStackTrace();
			}
		}

		return programs;
	}

	public static void saveProgram(Program program) {
		try {
			// getNextRecordID gives the ID that the following addRecord will assign, so setting it
			// before toBytes stores the program with its own record ID, which deleteProgram later
			// uses.
			program.setRecordId(programStore.getNextRecordID());
			byte[] bytes = program.toBytes();
			programStore.addRecord(bytes, 0, bytes.length);
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}

	public static void deleteProgram(Program program) {
		try {
			programStore.deleteRecord(program.getRecordId());
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each callback ignores which record changed and rebuilds the whole list.
	 */
	public void recordAdded(RecordStore recordStore, int recordId) {
		loadPrograms(true);
	}

	public void recordChanged(RecordStore recordStore, int recordId) {
		loadPrograms(true);
	}

	public void recordDeleted(RecordStore recordStore, int recordId) {
		loadPrograms(true);
	}

	/**
	 * With create true it appends a new record; with false it overwrites record 1, the first ID a
	 * new store hands out, which getLanguage reads back. Errors are only printed.
	 */
	public static void saveLanguage(String localeName, boolean create) {
		try {
			ByteArrayOutputStream bas = new ByteArrayOutputStream();
			DataOutputStream outputStream = new DataOutputStream(bas);
			outputStream.writeUTF(localeName);
			outputStream.flush();
			// выполним собственно запись в RecordStore
			byte[] b = bas.toByteArray();
			if (create) {
				languageStore.addRecord(b, 0, b.length);
			} else {
				languageStore.setRecord(1, b, 0, b.length);
			}
			outputStream.close();
			bas.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public final String getLanguage() {
		String lang = null;
		ByteArrayInputStream is;
		DataInputStream dis;
		try {
			// An empty store means the first run: en_US is used and added as record 1.
			if (languageStore.getNumRecords() > 0) {
				byte[] langbytes = languageStore.getRecord(1);
				is = new ByteArrayInputStream(langbytes);
				dis = new DataInputStream(is);
				lang = dis.readUTF();
				dis.close();
				is.close();
			} else {
				lang = "en_US";
				saveLanguage(lang, true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (InvalidRecordIDException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		// This is still null if reading the stored record threw.
		return lang;
	}
}
