package unnamed;

import java.util.Hashtable;

/**
 * Маршрутизатор событий. По цели события находит зарегистрированный
 * класс-обработчик, создает его экземпляр и передает ему событие.
 *
 * @see EventBus
 */
public final class EventRouter {
	/**
	 * Единственный экземпляр EventRouter.
	 */
	private static EventRouter instance;
	/**
	 * Хэш-таблица хранения маршрутов.
	 */
	private Hashtable routes;
	/**
	 * Ссылка на EventBus.
	 */
	private EventBus bus;

	/**
	 * Protected конструктор. Запрещает создавать исполняемые экземпляры
	 * EventRouter. EventRouter может создаваться только с помощью getInstance.
	 */
	protected EventRouter() {
		instance = this;
		routes = new Hashtable();
		bus = EventBus.getInstance();
	}

	/**
	 * Возвращает единственный экземпляр класса EventRouter.
	 * 
	 * @return ссылка на EventRouter.
	 */
	public static synchronized EventRouter getInstance() {
		if (instance == null) {
			instance = new EventRouter();
		}

		return instance;
	}

	/**
	 * Передает событие новому экземпляру класса-обработчика, если для цели
	 * события такой класс зарегистрирован.
	 * 
	 * @param event Событие, которое нужно бработат.
	 */
	public final void route(Event event) {
		// Targets with no registered class are ignored. Each event gets a new handler instance,
		// and instantiation failures are dropped silently.
		Class cls = (Class) routes.get(event.getTarget());
		if (cls == null) {
			return;
		}
		EventHandler handler;
		try {
			handler = (EventHandler) cls.newInstance();
			handler.handle(event);
			return;
		} catch (IllegalAccessException ex) {
			return;
		} catch (InstantiationException ex) {
			return;
		}
	}

	/**
	 * Добавка класса-обработчика в хэш-таблицу маршрутизатора и, при первой
	 * регистрации команды, подписка на нее в EventBus.
	 * 
	 * @param command Команда обрабатываемая указанным классом-обработчиком.
	 * @param handlerClass Обработчик события.
	 */
	public final void register(String command, Class handlerClass) {
		// Hashtable.put returns the previous class. Only the first registration of a command
		// subscribes, so registering it again swaps the class without adding a second
		// subscription. Each event is therefore routed once.
		if (routes.put(command, handlerClass) == null) {
			// Relay does not use its second argument.
			Relay broadcaster = new Relay(new ForwardingListener(
					this), this);
			bus.subscribe(command, broadcaster);
		}
	}
}
