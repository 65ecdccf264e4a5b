package unnamed;

import java.util.Vector;

/**
 * Такой простой класс, как Relay, которыйй не имеет внутри никакой
 * логики. Он просто "ретранслирует" события установленному слушателю.
 *
 * @see ListenerList
 */
public class Relay {

    /**
     * Любой класс реализующий EventListener (по умолчанию).
     */
    private EventListener listener;

    /**
     * Конструктор. Простой конструктор, который ничего не делает.
     */
    public Relay() {
    }

    /**
     * Разделение строки на составляющие с указанием разделителя split на несколько строк
     * @param s Строка, которую следует разбить на несколько
     * @param delims Разделитель
     * @return массив элементов строк
     */
    public static String[] split(String s, String delims) {
        // Both arguments are trimmed and the delimiter is appended so the last piece is captured.
        // For example, split(" 30, 10 ", ",") gives {"30", "10"}, while "30,,10" gives {"30", "",
        // "10"} and "30,10," ends with an extra "". A null argument gives an empty array.
        Vector substrings = new Vector();
        // Пропустить, если строка null
        if (s != null && delims != null) {
            delims = delims.trim();
            s = s.trim();
            // добавим разделитель к концу списка для
            // добавления последнего элемента
            s += delims;
            // пока строка не разбиты на элементы
            while (s.indexOf(delims) != -1) {
                // добавить первый элемент строки
                substrings.addElement(s.substring(0, s.indexOf(delims)).trim());
                // вырезать первый элемент, чтобы продолжить разбивку
                s = s.substring(s.indexOf(delims) + 1);
            }
        }
        String stringArray[] = new String[substrings.size()];
        // перенесем подстроки в массив
        for (int i = 0; i < substrings.size(); i++) {
            stringArray[i] = (String) substrings.elementAt(i);
        }
        // вернем массив
        return stringArray;
    }

    /**
     * Передает событие установленному слушателю.
     *
     * @param event Событие, которое нужно передать.
     */
    public void dispatch(Event event) {
        // получим установленного слушателя
        EventListener listener = getListener();
        // Вызовем обработку события
        listener.handle(event);
    }

    /**
     * Конструктор (параметризованный). Устанавливает слушателя; второй
     * параметр не используется.
     *
     * @param handler Локальный распределитель событий
     * @param context Контекст выполнения.
     */
    public Relay(EventListener handler, Object context) {
        // The context argument is ignored; only the handler is kept.
        setListener(handler);
    }

    /**
     * Устанавливает распределяемый обработчик событий.
     *
     * @param l обработчик событий.
     */
    public void setListener(EventListener l) {
        // The no-argument constructor leaves the listener null, and dispatch calls it without a
        // check. setListener must therefore run before the first dispatch.
        listener = l;
    }

    /**
     * Получить обработчик событий.
     *
     * @return распределяемый обработчик событий для вызова.
     */
    public EventListener getListener() {
        return listener;
    }
}
