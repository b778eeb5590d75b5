/*
 * A ValueResolver whose resolve ignores the context and returns the object fixed at construction;
 * it also carries an int tag.
 */
package unnamed;

public final class FixedValue implements ValueResolver
{
    public final int tag;
    public final Object value;
    
    public FixedValue(final int tag, final Object value) {
        this.tag = tag;
        this.value = value;
    }
    
    @Override
    public final Object resolve(final ResolveContext context) {
        final int tag = this.tag;
        return this.value;
    }
}
