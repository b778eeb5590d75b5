package unnamed;

/**
 * Stand-in for Flogger's LogSite: where a log statement is (class, method, line); NONE is the
 * site that is not known.
 */
public abstract class SourceLocation {
    public static final SourceLocation NONE = new SourceLocation() {
        @Override
        public String className() {
            return "<unknown class>";
        }

        @Override
        public String methodName() {
            return "<unknown method>";
        }

        @Override
        public int lineNumber() {
            return 0;
        }
    };

    public abstract String className();

    public abstract String methodName();

    public abstract int lineNumber();
}
