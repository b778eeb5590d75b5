package unnamed;

/** The crash reporter as the app's calls reach it: they go to its controller (handler). */
public final class CrashReporterCore {
    public final CrashReporterController handler;

    public CrashReporterCore(CrashReporterController handler) {
        this.handler = handler;
    }
}
