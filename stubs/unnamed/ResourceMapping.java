package unnamed;

/**
 * Replacement for Glide's package-private ResourceDecoderRegistry.Entry: a decoder registered for
 * a data class (fromClass) and the resource class it decodes to.
 */
public final class ResourceMapping {
    public final Class fromClass;

    public final Class resourceClass;

    public final Object decoder;

    public ResourceMapping(Class fromClass, Class resourceClass, Object decoder) {
        this.fromClass = fromClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
