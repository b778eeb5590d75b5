/*
 * Colour value holding one packed argb int, with -256 as the default.
 */
package unnamed;

public final class DefaultTint extends BaseColor {
    public final int argb;

    public DefaultTint(int i) {
        this.argb = i;
    }

    public DefaultTint() {
        this(-256);
    }
}
