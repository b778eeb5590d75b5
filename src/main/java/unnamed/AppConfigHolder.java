package unnamed;

/** Where the main screen finds the app's settings store. */
public final class AppConfigHolder {
    public static final AppConfigStore config = AppConfigStore.INSTANCE;

    private AppConfigHolder() {
    }
}
