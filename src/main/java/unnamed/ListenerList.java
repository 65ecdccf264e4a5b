package unnamed;

/**
 * Класс для управления списком обработчиков, выполняющий рассылку.  Вызывает
 * по очереди каждый обработчик из списка, не имеет дополнительных функций.
 */
public final class ListenerList {

    /**
     * Множество слушателей.
     */
    private java.util.Vector listeners;

    /**
     * Конструктор с аргументами. Создает список слушателей для события
     * указанного типа и добавляет в него первого слушателя. Бросает
     * NullPointerException, если один из параметров равен null.
     * @param eventType Эхо сообщение, для которого этот список
     * обработчика является активным.
     * @param owner Обработчик для многоадресной передачи сообщения.  Не
     * может быть null.
     */
    public ListenerList(String eventType, Relay owner) {
        // The event type is only checked for null; it is not stored.
        if (eventType == null || owner == null) {
            throw new NullPointerException();
        }
        listeners = new java.util.Vector();
        addListener(owner);
    }

    /**
     * Добавка слушателя. Обеспечивает механизм введения новых
     * слушателей в множество слушателей для данного события.
     * @param owner The
     * listener to add. Не может быть null.
     */
    public final void addListener(Relay owner) {
        if (owner == null) {
            throw new NullPointerException();
        }
        // Duplicates are allowed. A Relay added twice receives each event twice.
        listeners.addElement(owner);
    }

    /**
     * Рассылает пареданные событие всем своим слушателям.
     * @param event Событие для многоадресной передачи.  Не может быть null.
     */
    public final void dispatch(Event event) {
        // Listeners are called in the order they were added. An exception from one stops delivery
        // to the rest.
        if (event == null) {
            throw new NullPointerException();
        }
        java.util.Enumeration enumeration = listeners.elements();
        do {
            if (!enumeration.hasMoreElements()) {
                break;
            }
            ((Relay)enumeration.nextElement()).dispatch(event);
        } while (true);
    }
}
