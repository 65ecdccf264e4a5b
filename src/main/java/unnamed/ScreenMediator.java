/*
 * Named mediator base: a null name becomes "Mediator", and there are no commands.
 */
package unnamed;

public class ScreenMediator extends BaseComponent
    implements Mediator
{

    private String name = null;

    public ScreenMediator(String mediatorName, Object obj)
    {
        if(mediatorName != null)
        {
            name = mediatorName;
        }
        else
        {
            name = "Mediator";
        }
    }

    public final String getName()
    {
        return name;
    }

    public void handle(Event e)
    {
    }

    /**
     * EventBus.register reads this array's length, so a registered subclass must return an array,
     * which may be empty.
     */
    public String[] getCommands()
    {
        return null;
    }
}
