package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DependencyBundle {
    /**
     * The logger is named after LoggedComponent rather than this class.
     */
    public static final Logger LOGGER = Logger.getLogger(LoggedComponent.class.getName());
    public final Executor executor;
    public final Storage storage;
    public final SettingsHolder settings;
    public final Dispatcher primaryDispatcher;
    public final Dispatcher secondaryDispatcher;

    /**
     * Only stores the references. No argument is checked.
     */
    public DependencyBundle(Executor executor, Storage storage, SettingsHolder settings, Dispatcher primaryDispatcher, Dispatcher secondaryDispatcher) {
        this.executor = executor;
        this.storage = storage;
        this.settings = settings;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }

}
