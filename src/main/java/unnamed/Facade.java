package unnamed;

/**
 * Single shared facade over the event router, proxy registry and event bus. A second construction
 * throws, so instances come only from getInstance().
 */
public class Facade {
    private static Facade instance = null;
    private EventRouter registry = null;
    private ProxyRegistry messenger = null;
    private EventBus screenDispatcher = null;

    protected Facade() {
        if (instance != null) {
            throw new RuntimeException("Facade already constructed");
        }
        // The messenger is set before init() and the screen dispatcher after, so an overriding
        // init() sees messenger but not screenDispatcher.
        if (messenger == null) {
            this.messenger = ProxyRegistry.getInstance();
        }
        init();
        if (screenDispatcher == null) {
            this.screenDispatcher = EventBus.getInstance();
        }
    }

    /**
     * Synchronized so only one facade is built. If construction throws, null is returned and the
     * next call tries again.
     */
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
     * Repeat calls keep the registry already held.
     */
    protected void init() {
        if (registry != null) {
            return;
        }
        registry = EventRouter.getInstance();
    }

    public final void registerClass(String name, Class className) {
        registry.register(name, className);
    }

    public final void post(Mediator mediator) {
        if (screenDispatcher != null) {
            screenDispatcher.register(mediator);
        }
    }

    public final void send(Keyed proxy) {
        messenger.register(proxy);
    }

    public final void send(Event event) {
        dispatch(event);
    }

    public final void dispatch(Event event) {
        if (screenDispatcher != null) {
            screenDispatcher.dispatch(event);
        }
    }
}
