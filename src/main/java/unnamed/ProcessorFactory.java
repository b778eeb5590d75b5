/*
 * Creates a processor chosen by kind: 0 gives PrimaryProcessor, any other value gives
 * SecondaryProcessor, and each is handed this factory.
 */
package unnamed;

public final class ProcessorFactory extends Log2 {
    public final int kind;

    public ProcessorFactory(int i) {
        super(0);
        this.kind = i;
    }

    public final Processor create() {
        int i = this.kind;
        return i != 0 ? new SecondaryProcessor(this) : new PrimaryProcessor(this);
    }
}
