/*
 * A single-method supplier whose get returns a bare Object, so callers cast the result.
 */
package unnamed;

public interface Provider2 {

    Object get();
}
