/*
 * Keyed component whose name defaults to "Proxy" when null is passed; the data argument is
 * ignored.
 */
package unnamed;

public class NamedProxy extends BaseComponent implements Keyed {
    private String name = "Proxy";

    public NamedProxy(String name, Object data) {
	if (name != null) {
	    this.name = name;
	}
    }

    public final String getName() {
	return name;
    }
}
