package unnamed;

/**
 * Handles an event that EventRouter or CompositeHandler passes on.
 */
public interface EventHandler {

    void handle(Event event);
}
