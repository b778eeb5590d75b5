/*
 * Zero-argument Kotlin function that returns whatever ValueHolder3.load gives. It calls load again
 * on each invoke and stores no result.
 */
package unnamed;

public final class SourceSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, and any int is accepted.
     */
    public final int variant;
    public final ValueHolder3 source;

    public SourceSupplier(ValueHolder3 valueHolder3, int i) {
        this.variant = i;
        this.source = valueHolder3;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ValueHolder3 valueHolder3 = this.source;
        // every variant loads from the same source
        switch (i) {
            case 0:
                return valueHolder3.load();
            default:
                return valueHolder3.load();
        }
    }
}
