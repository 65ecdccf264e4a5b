package unnamed;

/**
 * Обработчик, который создает прокси к базе данных предметов.
 */
public class RegisterItemDataProxyCommand extends BaseHandler {
	/**
	 * При начальной загрузке приложения обработчик создает прокси к базе данных
	 * предметов.
	 */
	public final void handle(Event e) {
		// send the ItemDataProxy instance to the event bus to be registered
		bus.send(new unnamed.ItemDataProxy());
	}
}
