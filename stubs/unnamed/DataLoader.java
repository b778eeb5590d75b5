package unnamed;

/**
 * Stand-in for Glide's ModelLoader as the loader factories here return it; the code calls none of
 * its members.
 */
public interface DataLoader {
}
