/*
 * Contract for creating a value and testing a character-sequence region.
 */
package unnamed;

public interface RegionMatcher {
    Object create();
    boolean matchRegion(CharSequence charSequence, int index, int length, b03 visitor);
}
