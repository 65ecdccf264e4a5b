package unnamed;

/**
 * Комплексый (узловой) обработчик, предназначеный для запуска процесса начальной загрузки приложения.
 * Содержит список других обработчиков, которые запускаются последовательно. Список обработчиков создается при инициализация объекта метод
 * <code>registerHandlers()</code>. 
 */
public class StartupCommand extends CompositeHandler {
    /** Обработчик для создания медиаторов основных экранов приложения */
    // instance of java.lang.Class
    private static java.lang.Class mainHandlerClass;
    
    /** Обработчик для создания прокси данных о предметах */
    private static java.lang.Class itemHandlerClass;

    /**
     * Создание участников стартовой процедуры с указанием последовательности ее исполнения.
     */
    protected final void registerHandlers() {
        // The order of addHandler is the order of execution: RegisterMediatorsCommand creates and
        // registers the screen mediators first, then RegisterItemDataProxyCommand registers the
        // ItemDataProxy. Classes are resolved once and cached in static fields.
        java.lang.Class cls;
        // класс создания для главного окна
        cls=mainHandlerClass;
        if (null==cls) {
            try {
                cls=java.lang.Class.forName("unnamed.RegisterMediatorsCommand");
            }catch (ClassNotFoundException ex) {
                // A missing class fails construction of this handler through NoClassDefFoundError.
                throw new NoClassDefFoundError(ex.getMessage());
            }
            mainHandlerClass=cls;
        }
        // добавим класс
        addHandler(cls);
        
        // класс создания для предметов
        cls=itemHandlerClass;
        if (null==cls) {
            try {
                cls=java.lang.Class.forName("unnamed.RegisterItemDataProxyCommand");
            }catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            itemHandlerClass=cls;
        }
        // добавим класс
        addHandler(cls);
    }
}
