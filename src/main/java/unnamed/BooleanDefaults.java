/*
 * Holds one shared SelectionItem wrapping Boolean.FALSE, built once when the class loads.
 */
package unnamed;

public abstract class BooleanDefaults {
    public static final SelectionItem FALSE_VALUE = new SelectionItem(Boolean.FALSE);
}
