/*
 * One-method contract for anything that reports its size as an int.
 */
package unnamed;

public interface Sizable {
    int size();
}
