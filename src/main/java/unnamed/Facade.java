/*
 * Process-wide singleton that ties three shared singletons together: the router takes class
 * registrations, the proxy registry takes proxies, and the event bus takes mediators and
 * dispatched events. getInstance builds it lazily under a lock, and a failed construction is
 * swallowed, leaving getInstance returning null.
 */
package unnamed;

public class Facade {
    private static Facade instance = null;
    private EventRouter router = null;
    private ProxyRegistry proxyRegistry = null;
    private EventBus eventBus = null;

    protected Facade() {
        // Construction throws once an instance is set, so a subclass can only be built before
        // getInstance has succeeded.
        if (instance != null) {
            throw new RuntimeException("Facade already constructed");
        }
        // The proxy registry is set before init() and the event bus after, so an overriding
        // init() sees proxyRegistry but not eventBus.
        if (proxyRegistry == null) {
            this.proxyRegistry = ProxyRegistry.getInstance();
        }
        init();
        if (eventBus == null) {
            this.eventBus = EventBus.getInstance();
        }
    }

    public static synchronized Facade getInstance() {
        if (instance == null) {
            try {
                instance = new Facade();
            } catch (Exception e) {
            }
        }
        return instance;
    }

    /**
     * Repeat calls keep the router already held.
     */
    protected void init() {
        if (router != null) {
            return;
        }
        router = EventRouter.getInstance();
    }

    public final void registerClass(String name, Class className) {
        router.register(name, className);
    }

    public final void registerMediator(Mediator mediator) {
        // Mediators registered and events dispatched while eventBus is still null, as from an
        // overriding init(), are dropped without notice.
        if (eventBus != null) {
            eventBus.register(mediator);
        }
    }

    public final void registerProxy(Keyed proxy) {
        proxyRegistry.register(proxy);
    }

    public final void send(Event event) {
        dispatch(event);
    }

    public final void dispatch(Event event) {
        if (eventBus != null) {
            eventBus.dispatch(event);
        }
    }
}
