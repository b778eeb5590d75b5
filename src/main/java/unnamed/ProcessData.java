/*
 * Holds a pid and a uuid string with value equality. A second constructor builds it from
 * serializer input after checking a field-presence mask.
 */
package unnamed;

public final class ProcessData {
    public final int pid;
    public final String uuid;
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();

    public ProcessData(int i, String str) {
        this.pid = i;
        this.uuid = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessData)) {
            return false;
        }
        ProcessData processData = (ProcessData) obj;
        if (this.pid != processData.pid) {
            return false;
        }
        return ClientUtils.areEqualNullSafe(this.uuid, processData.uuid);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * pid hash plus the uuid hash, so equal objects hash alike.
        return this.uuid.hashCode() + (Integer.hashCode(this.pid) * 31);
    }

    @Override
    public final String toString() {
        return "ProcessData(pid=" + this.pid + ", uuid=" + this.uuid + ")";
    }

    // Used by the serializer; bit mask i marks which fields were present.
    public ProcessData(int i, int i2, String str) {
        // Both fields are required, so mask 3 covers bits 0 and 1. A mask of 1 reports element 1
        // as missing, and throwMissingFields always throws.
        if (3 != (i & 3)) {
            ViewStyler.throwMissingFields(i, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pid = i2;
        this.uuid = str;
    }
}
