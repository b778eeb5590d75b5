/*
 * Pairs a ComponentSource with DefaultDispatcherSupplier.INSTANCE as its dispatcher; callers
 * choose only the source.
 */
package unnamed;

final public class ComponentHolder {
    public final ComponentSource source;
    public final ValueFactory dispatcher;

    public ComponentHolder(ComponentSource component) {
        DefaultDispatcherSupplier defaultDispatch = DefaultDispatcherSupplier.INSTANCE;
        this.source = component;
        this.dispatcher = defaultDispatch;
    }
}
