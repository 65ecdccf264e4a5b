package unnamed;

/**
 * An event for the command named by target. The payload is the Object[] that handlers read, or
 * null; the third constructor argument is not used.
 */
public final class NavigationEvent implements Event {

    private final String target;

    private final Object payload;

    public NavigationEvent(String target, Object payload, Object unused) {
	this.target = target;
	this.payload = payload;
    }

    public final String getTarget() {
	return target;
    }

    public final Object getPayload() {
	return payload;
    }
}
