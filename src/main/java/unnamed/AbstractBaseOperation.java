package unnamed;

public abstract class AbstractBaseOperation extends ReferenceBase implements Invocable {
    protected AbstractBaseOperation() {
        // Every base constructor argument is zero or null.
        super(0, null, null, null, 0);
    }

    public static final int DEFAULT_FLAGS = 0;
}
