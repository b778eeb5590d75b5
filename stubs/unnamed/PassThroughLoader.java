package unnamed;

/**
 * Stand-in for Glide's UnitModelLoader: hands the model on as its own data.
 */
public final class PassThroughLoader implements DataLoader {
    public final int kind;

    public PassThroughLoader(int kind) {
        this.kind = kind;
    }
}
