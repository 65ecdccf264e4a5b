package unnamed;

/**
 * Обработчик, создающий медиаторы основных экранов приложения и
 * регистрирующий их. Вызывается первым в стартовом списке обработчиков.
 */
public class RegisterMediatorsCommand extends BaseHandler implements EventHandler {

  /**
   * Создаем медиаторы и регистрируем их.
   */
  public final void handle(Event event) {
    
    // Создадим медиатор главного окна и зарегистрируем его в шине
    bus.registerMediator(new MainMediator());
    
    // Создадим меадиотор экрана с настройками и зарегистрируем его в шине
    bus.registerMediator(new LanguageMediator());
    
    // Создадим медиатор экрана просмотра списка программ и зарегистрируем его в шине
    bus.registerMediator(new ProgramListMediator());
    
    // Создадим медиатор экрана редактирования программы и зарегистрируем его в шине
    bus.registerMediator(new ProgramEditMediator());
    
    // Создадим медиатор экрана воспроизведения программы и зарегистрируем его в шине
    bus.registerMediator(new ProgramPlayMediator());
  }
}
