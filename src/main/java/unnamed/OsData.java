/*
 * Holds only an isRooted flag; the release and codename it reports come from Build.VERSION on each
 * call. Since equals reads the same Build values on both sides, two instances in one process are
 * equal exactly when their flags match.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        // Construction fails if Build reports a null release or codename.
        if (osRelease == null) {
            ErrorThrower.reportMissingView("Null osRelease");
            throw null;
        } else if (osCodeName != null) {
            this.isRooted = isRooted;
        } else {
            ErrorThrower.reportMissingView("Null osCodeName");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            if (Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.isRooted == osData.isRooted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003;
        // 1231 and 1237 are the Boolean.hashCode values for true and false, XORed into the
        // combined release and codename hash.
        return (this.isRooted ? 1231 : 1237) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted="
                + this.isRooted + "}";
    }
}
