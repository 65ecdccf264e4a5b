/*
 * Adds the three program-entry text fields to a given form in the order name, code, rounds, each
 * labelled with a localized string plus a newline, and keeps the program's record id for the
 * caller.
 */
package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class ProgramFields {
    public TextField programNameField;
    public TextField programCodeField;
    public TextField roundsField;

    public int programId;

    public ProgramFields(Form form) {
	// Empty text and id -1 mark a new program.
	this(form, "", "", "", -1);
    }

    public ProgramFields(Form form, String name, String code, String round, int id) {
	programId = id;
	StringBuffer sb;
	sb = new StringBuffer(Localizer.getString("program.name"));
	programNameField = new TextField(sb.append("\n").toString(),
		name, 20, TextField.ANY);
	form.append(programNameField);

	sb = new StringBuffer(Localizer.getString("program.code"));
	programCodeField = new TextField(sb.append("\n").toString(),
		code, 100, TextField.ANY);
	form.append(programCodeField);

	sb = new StringBuffer(Localizer.getString("program.rounds"));
	// The rounds field takes at most two numeric characters.
	roundsField = new TextField(sb.append("\n").toString(),
		round, 2, TextField.NUMERIC);
	form.append(roundsField);
    }
}
