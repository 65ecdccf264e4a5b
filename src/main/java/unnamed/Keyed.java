package unnamed;

/**
 * Something registered under its name, such as a proxy in ProxyRegistry.
 */
public interface Keyed {

    String getName();
}
