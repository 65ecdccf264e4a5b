package unnamed;

/**
 * Прокси данных о предметах, хранящий их в виде Hashtable.
 *
 * @see RegisterItemDataProxyCommand
 */
public final class ItemDataProxy
    extends NamedProxy {

    /**
     * Создает экземпляр Прокси с именем "ItemDataProxy" и пустой Hashtable
     * в качестве данных.
     */
    public ItemDataProxy() {
        // This name is the key under which ProxyRegistry stores the proxy.
        super("ItemDataProxy",new java.util.Hashtable());
    }
}
