/*
 * Value type for a saved training program, holding name, code and round count as strings plus a
 * record id, where -1 marks one not yet stored. toBytes and fromBytes convert it to and from a
 * byte array in a fixed order: three modified-UTF strings, then a four-byte int, so both methods
 * must change together.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Program {

    private String name = null;

    private String code = null;

    private String rounds = null;

    private int recordId = -1;

    public Program() {
    }

    public Program(String name, String code, String rounds, int recordId) {
	this.name = name;
	this.code = code;
	this.rounds = rounds;
	this.recordId = recordId;
    }

    public final String getName() {
	return name;
    }

    public final String getCode() {
	return code;
    }

    public final String getRounds() {
	return rounds;
    }

    public final void setRecordId(int id) {
	recordId = id;
    }

    public final int getRecordId() {
	return recordId;
    }

    public final byte[] toBytes() {
	try {
	    ByteArrayOutputStream bout = new ByteArrayOutputStream();
	    DataOutputStream dout = new DataOutputStream(bout);
	    // writeUTF throws NullPointerException on a null string and that is not caught here, so
	    // all three fields must be set; the no-argument constructor leaves them null.
	    dout.writeUTF(name);
	    dout.writeUTF(code);
	    dout.writeUTF(rounds);
	    dout.writeInt(recordId);
	    dout.flush();
	    byte[] result = bout.toByteArray();
	    dout.close();
	    bout.close();
	    return result;
	} catch (IOException e) {
	}
	return null;
    }

    public static Program fromBytes(byte[] array) {
	try {
	    ByteArrayInputStream bin = new ByteArrayInputStream(array);
	    DataInputStream din = new DataInputStream(bin);
	    String name = din.readUTF();
	    String programCode = din.readUTF();
	    String roundCount = din.readUTF();
	    int id = din.readInt();
	    din.close();
	    bin.close();
	    return new Program(name, programCode, roundCount, id);
	} catch (IOException e) {
	}
	return null;
    }
}
