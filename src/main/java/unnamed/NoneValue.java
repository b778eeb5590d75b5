package unnamed;

import java.util.Arrays;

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
        return EqualityChecks.equal(null, null) && EqualityChecks.equal(null, null) && EqualityChecks.equal(null, null) && EqualityChecks.equal(null, null) && EqualityChecks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
