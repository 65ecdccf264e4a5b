/*
 * Keeps one static table of UI strings: setLocale loads the classpath resource
 * "/<prefix>.properties" as UTF-8 key=value lines, and getString looks keys up, returning the key
 * itself when absent. All state is static and shared; the returned instance only signals success,
 * and null means the bundle was missing or unreadable.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class Localizer {
    private static Localizer instance = null;
    private static String currentLocale = null;
    private static String localePrefix = null;
    private static Hashtable strings = new Hashtable();

    public static Localizer setLocale(String locale) {
	if (instance == null) {
	    instance = new Localizer();
	}
	if (loadBundle(locale) < 0) {
	    currentLocale = null;
	    return null;
	}
	return instance;
    }

    private final static int loadBundle(String locale) {
	// Asking again for the current locale skips reloading, and a null locale counts as success
	// without changing anything.
	if ((locale == null) || locale.equals(currentLocale)) {
	    return 0;
	}
	// The locale is recorded and the table cleared before loading, so after a failure setLocale
	// resets currentLocale to allow a retry while getString returns bare keys.
	currentLocale = locale;
	// Only the first two characters pick the file, e.g. "de_DE" loads "/de.properties".
	localePrefix = locale.substring(0, 2).toLowerCase();
	strings.clear();

	String resName = new StringBuffer().append("/").append(localePrefix).append(".properties").toString();
	InputStream istream = instance.getClass().getResourceAsStream(resName);
	if (istream == null) {
	    return -1;
	}
	try {
	    Reader rdr = new InputStreamReader(istream, "UTF-8");
	    loadProperties(rdr);
	    rdr.close();
	    istream.close();
	} catch (UnsupportedEncodingException e) {
	    e.printStackTrace();
	    return -1;
	} catch (IOException e) {
	    e.printStackTrace();
	    return -1;
	}

	return 0;
    }

    private static void loadProperties(Reader rdr) {
	if (rdr == null) {
	    return;
	}
	StringBuffer key = new StringBuffer();
	StringBuffer value = new StringBuffer();
	while (true) {
	    key.delete(0, key.length());
	    value.delete(0, value.length());
	    if (readProperty(key, value, rdr) == -1) {
		break;
	    }
	    // A line starting with "=" gives an empty key and is dropped; a repeated key keeps its
	    // later value.
	    if (key.length() > 0) {
		strings.put(key.toString(), value.toString());
	    }
	}
    }

    // Reads one non-empty "key=value" line; returns -1 at end of input or on error.
    private static int readProperty(StringBuffer key, StringBuffer value, Reader rdr) {
	if (key == null || value == null || rdr == null) {
	    return -1;
	}
	try {
	    StringBuffer line = new StringBuffer();
	    int ch;
	    while ((ch = rdr.read()) != -1 || line.length() > 0) {
		// Blank lines are skipped. Everything after the first '=' is the value, so "a=b=c" gives
		// key "a" and value "b=c". Carriage returns are kept. The end of input ends a last line.
		if (ch == -1 || (char) ch == '\n') {
		    if (line.length() > 0) {
			String str = line.toString();
			// Keys and values are not trimmed, so "a = b" gives key "a " and value " b"; a
			// non-blank line without "=" makes substring throw.
			key.append(str.substring(0, str.indexOf("=")));
			value.append(str.substring(str.indexOf("=") + 1));
			return 0;
		    }
		} else {
		    line.append(((char) ch));
		}
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	    return -1;
	}

	return -1;
    }

    public final static String getString(String key) {
	if (strings.containsKey(key)) {
	    return (String) strings.get(key);
	}
	return key;
    }
}
