/*
 * Stores the program in the payload's first slot: record id -1 adds it through the MIDlet, any
 * other id overwrites that record. It then always navigates to main, even with no payload or a
 * failed write.
 */
package unnamed;

import com.privebex.midlet.ShootingTrainingHelperMIDlet;

import javax.microedition.rms.RecordStoreException;

public class SaveProgramCommand extends BaseHandler implements EventHandler {

    public final void handle(Event event) {
	Object[] data = (Object[]) event.getPayload();
	if (data != null) {
	    Program program = (Program) data[0];
	    if (program.getRecordId() == -1) {
		ShootingTrainingHelperMIDlet.saveProgram(program);
	    } else {
		byte[] rawData = program.toBytes();
		try {
		    ShootingTrainingHelperMIDlet.programStore.setRecord(program.getRecordId(), rawData, 0, rawData.length);
		} catch (RecordStoreException e) {
		    e.printStackTrace();
		}
	    }
	}
	bus.dispatch(new NavigationEvent("main", null, null));
    }
}
