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
		// register the ItemDataProxy instance in the proxy registry
		bus.registerProxy(new unnamed.ItemDataProxy());
	}
}
