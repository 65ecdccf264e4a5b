package unnamed;

/**
 * Singleton map from a proxy's name to the proxy.
 */
public final class ProxyRegistry {
    private static ProxyRegistry instance=null;
    private java.util.Hashtable items=null;

    /**
     * Protected конструктор. Запрещает оздание собственных исполняемых
     * экземпляров ProxyRegistry.
     */
    protected ProxyRegistry() {
        // The constructor also sets the static instance, so whichever object is built last becomes
        // the one getInstance returns.
        instance=this;
        items=new java.util.Hashtable();
    }

    /**
     * Возвращает единственный экземпляр ProxyRegistry.
     *
     * @return ссылка на ProxyRegistry.
     */
    public static synchronized ProxyRegistry getInstance() {
        if ( instance==null ) {
            instance=new ProxyRegistry();
        }
        return instance;
    }

    /**
     * Регистрация прокси в реестре под его именем.
     *
     * @param proxy ссылка на Proxy.
     */
    public final void register(Keyed proxy) {
        // A proxy with an already used name replaces the earlier one.
        items.put(proxy.getName(),proxy);
    }
}
