/*
 * Passes the given converter to MapUtil.validate on construction; valueMillis starts at 0.
 */
package unnamed;

public final class ValueHolder2 {
    public long valueMillis;

    public ValueHolder2(ValueConverter valueConverter) {
        MapUtil.validate(valueConverter);
    }
}
