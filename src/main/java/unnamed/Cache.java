package unnamed;

/** A holder of files kept between runs (see {@link CacheFileStore}). */
public interface Cache {
}
