/*
 * A value record for one exception in a report, holding its type, an optional reason, stack
 * frames, an optional nested cause and an overflow count. equals, hashCode and toString all cover
 * the same five fields. The cause is compared through its own equals, so chains of causes compare
 * deeply.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends ExceptionData {
    public final String type;
    public final String reason;
    public final List frames;
    public final ExceptionData causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, List frames, ExceptionData causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExceptionData) {
            ExceptionInfo that = (ExceptionInfo) (ExceptionData)obj;
            // type and frames are compared directly and so must not be null. reason and causedBy
            // may be null, and a null value matches only another null.
            return this.type.equals(that.type)
                    && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
                    && this.frames.equals(that.frames)
                    && (this.causedBy == null ? that.causedBy == null : this.causedBy.equals(that.causedBy))
                    && this.overflowCount == that.overflowCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the running value is multiplied by 1000003. A null reason or
        // cause contributes 0, which matches how equals treats nulls.
        int h = (this.type.hashCode() ^ 1000003) * 1000003;
        String reason = this.reason;
        h = (h ^ (reason == null ? 0 : reason.hashCode())) * 1000003;
        h ^= this.frames.hashCode();
        h *= 1000003;
        ExceptionData causedBy = this.causedBy;
        h = (h ^ (causedBy == null ? 0 : causedBy.hashCode())) * 1000003;
        return h ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        return "Exception{type=" + this.type + ", reason=" + this.reason + ", frames=" + this.frames + ", causedBy=" + this.causedBy + ", overflowCount=" + this.overflowCount + "}";
    }
}
