package unnamed;

/**
 * Receives the events that a Relay passes on.
 */
public interface EventListener {

    void handle(Event event);
}
