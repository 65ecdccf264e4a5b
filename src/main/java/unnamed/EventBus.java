package unnamed;

import java.util.Hashtable;

/**
 * Шина событий. Хранит зарегистрированные медиаторы и для каждой команды
 * список подписчиков, которым рассылает переданные события.
 *
 * @see EventHandler
 * @see Relay
 */
public final class EventBus {

    /**
     * Единственный экземпляр EventBus.
     */
    private static EventBus instance = null;

    /**
     * Зарегистрированные медиаторы по их именам.
     */
    private Hashtable components = null;

    /**
     * Списки подписчиков (ListenerList) по имени команды.
     */
    private Hashtable subscriptions = null;

    /**
     * Protected конструктор. Запрещает создавать исполняемые экземпляры
     * EventBus. EventBus может создаваться только с помощью getInstance.
     */
    protected EventBus() {
        instance = this;
        components = new Hashtable();
        subscriptions = new Hashtable();
    }

    /**
     * Возвращает единственный экземпляр EventBus.
     *
     * @return единственный экземпляр EventBus.
     */
    public static synchronized EventBus getInstance() {
        if ( instance == null ) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Диспетчеризация указанного события всем зарегистрированным
     * компонентам с учетом имеющихся событий.
     *
     * @param event Для диспетчеризации.
     */
    public final void dispatch(Event event) {
        // Events whose target has no subscribers are dropped silently.
        ListenerList list = (ListenerList) subscriptions.get(event.getTarget());
        if ( list != null ) {
            list.dispatch(event);
        }
    }

    /**
     * Регистрация компонента как слушаетеля.
     *
     * @param mediator создаваемый компонент.
     */
    public final void register(Mediator mediator) {
        // Mediators are stored by name. Registering another mediator with the same name replaces
        // it here, but the earlier mediator's subscriptions remain, so both receive its commands.
        components.put(mediator.getName(), mediator);
        String commands[] = mediator.getCommands();
        // An empty array records the name only. A null array throws NullPointerException before
        // any subscription is made.
        if ( commands.length == 0 ) {
            return;
        }
        MediatorListener listener = new MediatorListener(this, mediator);
        // A single relay is shared by all of this mediator's commands.
        Relay broadcaster = new Relay(listener, mediator);
        for ( int i = 0; i < commands.length; i++ ) {
            subscribe(commands[i], broadcaster);
        }

    }

    /**
     * Субскрайбинг для конкретного типа события.
     *
     * @param event Тип сообщения для субкрайбинга.
     * @param listener Зарегистрированный обработчик.
     */
    public final void subscribe(String event, Relay listener) {
        // The first subscriber of a command creates its list, and later ones are appended in
        // order.
        if ( subscriptions.get(event) != null ) {
            ListenerList list = (ListenerList) subscriptions.get(event);
            list.addListener(listener);
            return;
        }
        subscriptions.put(event, new ListenerList(event, listener));
    }

}
