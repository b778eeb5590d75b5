/*
 * A singleton option value with no settings: every NoneValue equals every other, and all share one
 * constant hash.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class NoneValue implements OptionSet {
    public static final NoneValue INSTANCE = new NoneValue();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NoneValue)) {
            return false;
        }
        // Each Objects.equals(null, null) is true, so any NoneValue reaching this line returns
        // true.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
