package com.privebex.midlet;

/**
 * Корневой класс приложения.
 */
public final class AppController extends unnamed.Facade {

	/**
	 * Единственный объект AppController в приложении.
	 */
	private static AppController instance = null;
	/**
	 * Стартовый класс приложения, предоставляющий доступ к логике верхнего
	 * уровня.
	 */
	public static com.privebex.midlet.ShootingTrainingHelperMIDlet midlet; // UI
	/**
	 * Локализатор. Доступ к экземпляру посредством этого поля во всех частях
	 * приложения.
	 */
	public static unnamed.Localizer localizer; // Локализатор
	/**
	 * Handler стартовой процедуры приложения.
	 */
	private static java.lang.Class startupHandlerClass;
	private static java.lang.Class programSaveHandlerClass;

	/**
	 * Возвращает единственный объект класса AppController.
	 * 
	 * @return ссылка на AppController
	 */
	public static AppController getInstance() {
		// Lazily created on first call; the MIDlet constructor makes that call.
		if (instance == null) {
			instance = new AppController();
		}
		return instance;
	}

	/**
	 * Регистрация handlers для фасада контроллера
	 */
	protected final void init() {
		super.init();

		// Загружаем класс обработчика события startup, если он ещё не загружен

		java.lang.Class cls = startupHandlerClass;
		// Handler classes are looked up by name once and cached in static fields. A missing class
		// becomes NoClassDefFoundError, so init fails instead of running without a handler.
		if (cls == null) {
			try {
				cls = java.lang.Class.forName("unnamed.StartupCommand");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			startupHandlerClass = cls;
		}

		// start() sends "startup", which reaches the class registered here.
		registerClass("startup", cls);

		cls = programSaveHandlerClass;
		if (cls == null) {
			try {
				cls = java.lang.Class.forName("unnamed.SaveProgramCommand");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			programSaveHandlerClass = cls;
		}

		registerClass("program.save", cls);
	}

	/**
	 * Запуск приложения
	 * 
	 * @param m
	 *            - stub mobile application (MIDlet)
	 */
	public final void start(ShootingTrainingHelperMIDlet m) {
		// При запуске приложения, сохраняем ссылку на stub
		midlet = m;
		// The localizer is set from the stored language before any event is sent, so everything
		// built during startup sees the chosen locale.
		localizer = unnamed.Localizer.setLocale(m.getLanguage());
		// Запуск контроллера
		send(new unnamed.NavigationEvent("startup", null, null));
	}
}
