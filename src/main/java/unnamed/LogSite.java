/*
 * Base for describing a log call site. Subclasses supply class, method, line and file name, and
 * toString renders them as LogSite{ class=..., method=..., line=... }. It appends file and
 * filePath only when they are non-null.
 */
package unnamed;

public abstract class LogSite implements LogSiteInfo {
    public static final StackFinder stackFinder = new StackFinder();

    /**
     * The default null means toString omits filePath unless a subclass overrides this method.
     */
    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogSite{ ");
        sb.append("class=").append(this.getClassName());
        sb.append(", method=").append(this.getMethodName());
        sb.append(", line=").append(this.getLineNumber());
        if (this.getFileName() != null) {
            sb.append(", file=").append(this.getFileName());
        }
        if (this.getFilePath() != null) {
            sb.append(", filePath=").append(this.getFilePath());
        }
        sb.append(" }");
        return sb.toString();
    }

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();

    public abstract String getFileName();
}
