/*
 * Event handler that does nothing; subclasses override handle.
 */
package unnamed;

public class BaseHandler extends BaseComponent implements EventHandler {

	public void handle(Event e) {
	}
}
