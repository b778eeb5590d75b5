package unnamed;

/**
 * Stand-in: Glide's Resource under the name the code uses.
 */
public interface ResourceHandle<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
