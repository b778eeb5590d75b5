/*
 * Pairs a list of files with an optional orgId as a Payload value whose equality and hash depend
 * on both.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends Payload {
    public final List files;
    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FilesPayload) {
                FilesPayload other = (FilesPayload) obj;
                if (this.files.equals(other.files)) {
                    // orgId may be null, and two null ids count as equal; files is dereferenced
                    // directly, so it must be non-null.
                    if (this.orgId != null ? this.orgId.equals(other.orgId) : other.orgId == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes files and orgId with the constant 1000003 by xor and multiply; a null orgId
        // contributes 0, leaving only the files part.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return StringJoiner.finishWith(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }
}
