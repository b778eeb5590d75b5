/*
 * Callback for changes to an index, a count, and an index paired with a fractional scroll offset.
 */
package unnamed;

public interface IntEventListener {
    void onIndexChanged(int i);

    void onCountChanged(int i);

    void onOffsetChanged(int i, float scrollOffset);
}
