/*
 * Gives each subclass the shared Facade as bus.
 */
package unnamed;

public class BaseComponent
{

    protected Facade bus;

    public BaseComponent()
    {
        bus = Facade.getInstance();
    }
}
