/*
 * Abstract source of a config selector, published under a shared attribute key.
 */
package unnamed;

public abstract class ConfigSelectorAttr {
    public static final AttributeKey CONFIG_SELECTOR_KEY = new AttributeKey("internal:io.grpc.config-selector", 0);

    public abstract TypedHolder2 getConfigSelector();
}
