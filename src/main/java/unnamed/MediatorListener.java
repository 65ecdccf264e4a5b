/*
 * Passes each event to its mediator's handle; the bus argument is not kept.
 */
package unnamed;

final class MediatorListener
    implements EventListener {

    private final Mediator target;

    MediatorListener(EventBus bus,Mediator mediator) {
        target=mediator;
    }

    public final void handle(Event e) {
        target.handle(e);
    }
}
