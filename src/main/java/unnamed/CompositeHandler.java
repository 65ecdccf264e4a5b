package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class CompositeHandler extends BaseComponent implements EventHandler
{

  private Vector handlers = null;

  public CompositeHandler()
  {
    handlers = new Vector();
    // Called from the constructor, before subclass fields are initialised. That is why
    // StartupCommand keeps its classes in static fields.
    registerHandlers();
  }

  protected void registerHandlers()
  {
  }

  protected final void addHandler(Class cls)
  {
    handlers.addElement(cls);
  }

  /**
   * Each registered class gets a fresh instance for every event, in registration order. Classes
   * that cannot be instantiated are skipped silently.
   */
  public final void handle(Event e)
  {
    Enumeration enumeration = handlers.elements();
    while(enumeration.hasMoreElements())
    {
      Class cls = (Class)enumeration.nextElement();
      try
      {
        EventHandler handler = (EventHandler)cls.newInstance();
        handler.handle(e);
      }
      catch(IllegalAccessException ex)
      {
        continue;
      }
      catch(InstantiationException ex)
      {
        continue;
      }
    }
  }
}
