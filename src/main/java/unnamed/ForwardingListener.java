/*
 * Listener adapter that passes each handled event straight to one EventRouter's route method.
 */
package unnamed;

final class ForwardingListener implements EventListener {

    private EventRouter target;

    ForwardingListener(EventRouter destination) {
	target = destination;
    }

    public final void handle(Event event) {
	target.route(event);
    }
}
