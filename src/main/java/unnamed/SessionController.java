package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

/**
 * The config view model of the main screen, the config dialogs and the offline config import: the
 * selected config and the list of configs, the pending offline import and its state, and the
 * session slots the merged tasks read and write (editor, store, source, state).
 */
public final class SessionController extends ViewModel {
    /** The configs' store; the selection is kept there, where the VPN starter reads it. */
    public final ConfigRepository repository;
    public final VpnStarter starter;

    public final State selectedConfig = new State();
    /** The config selected in the config list (a TunnelSettings), as the config dialog and the page's bridges read it. */
    public final MutableLiveData selectedSettings = new MutableLiveData();
    /** Asks for the config dialog: each emission opens it. */
    public final MutableLiveData selection = new MutableLiveData();
    public final MutableLiveData configs = new MutableLiveData();
    /** What the config dialog lists: a {@link SessionConfig} of the categories and configs. */
    public final MutableLiveData options = new MutableLiveData();
    /** Tells the config dialog to dismiss itself (a value of true). */
    public final MutableLiveData dismissEvent = new MutableLiveData();
    /** Tells the config dialog to close, as a cancel (a value of true). */
    public final MutableLiveData closeEvent = new MutableLiveData();
    /** The pending offline import: its text, or null when there is none. */
    public final MutableLiveData importState = new MutableLiveData();
    public final MutableLiveData progressState = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData resultState = new MutableLiveData();
    public final MutableLiveData importSource = new MutableLiveData();
    public final MutableLiveData messages = new MutableLiveData();

    public final Slot activeFlag = new Slot();
    public final Slot pendingResult = new Slot();
    /** The text of the import being edited. */
    public final Slot editor = new Slot();
    public final Slot store = new Slot();
    public final Slot source = new Slot();
    /** The selected config, as the merged tasks snapshot it. */
    public final Slot state = new Slot();
    public final Slot config = new Slot();
    public final Slot categories = new Slot();
    public final Slot importTask = new Slot();
    /** Told of each state snapshot; it shows the value as the selected config. */
    public final Listener listener = new Listener() {
        @Override
        public void onState(Object value) {
            selectedConfig.postValue(value);
        }
    };

    public SessionController(Object repository, VpnStarter starter) {
        // The selection lives in the app's one configs' store, where the VPN starter reads it.
        this.repository = repository instanceof ConfigRepository ? (ConfigRepository) repository : KoinJavaComponent.<ConfigRepository>get(ConfigRepository.class);
        this.starter = starter;
        this.source.set(this.repository.current());
    }

    /** Keeps the app's built-in bundle (ConfigBundleLoader), if it opens, and lists the configs. */
    public final void loadCachedBundle() {
        store(KoinJavaComponent.<ConfigBundleLoader>get(ConfigBundleLoader.class).getBundle());
    }

    /** Puts a bundle's configs, categories and endpoints in the stores (none: keeps theirs) and lists the configs. */
    public final void store(BundleResult bundle) {
        if (bundle != null) {
            repository.store(bundle.configs, bundle.categories);
            starter.getEndpoints().setEndpoints(bundle.endpoints);
        }
        configs.postValue(new ArrayList(repository.getStored().values()));
        options.postValue(new SessionConfig(repository.getCategories(), repository.getConfigs()));
    }

    /** Publishes the config that is selected in the store. */
    public final void loadSelectedConfig() {
        StoredConfig current = repository.selected();
        source.set(current);
        state.set(current);
        selectedConfig.postValue(current);
    }

    public final void refresh() {
        loadCachedBundle();
        loadSelectedConfig();
    }

    /** Selects a config: the store keeps it and the screen shows it. */
    public final void select(Object item) {
        if (item instanceof TunnelSettings) {
            selectedSettings.postValue(item);
            // The config list's choice: its StoredConfig is what the VPN start and the tile read.
            repository.select(((TunnelSettings) item).getId());
        }
        if (item instanceof StoredConfig) {
            repository.setSelectedConfig((StoredConfig) item);
        }
        state.set(item);
        selectedConfig.postValue(item);
    }

    /** Keeps the store's selection in line with a state the tasks applied. */
    public final void applyState(Object value) {
        if (value instanceof StoredConfig) {
            repository.setSelectedConfig((StoredConfig) value);
        }
    }

    public final void applyConfig(Object appConfig) {
        config.set(appConfig);
    }

    /** An offline config handed to the app, waiting for the user to confirm its import. */
    public final void setPendingImport(String payload) {
        editor.update(payload);
        importSource.postValue(payload);
        importState.postValue(payload);
    }

    /**
     * Imports the offline config of the request (its text, else the pending import's) off the main
     * thread, showing progress while it runs. ConfigImporter checks the config's signature, recipient
     * and expiry; ConfigActions then stores what it carries (kind 3) or reports the failure (kind 4).
     */
    public final void submit(SessionRequest request) {
        Object pending = request.value != null ? request.value : editor.get();
        activeFlag.set(Boolean.TRUE);
        UiUtils.emit(progressState, Boolean.TRUE);
        Thread task = new Thread(() -> {
            try {
                ImportedConfig imported = new ConfigImporter(new ImportKeyProvider()).importConfig((String) pending);
                new ConfigActions(this, 3).invoke(new ImportResult(imported, null));
            } catch (Throwable e) {
                new ConfigActions(this, 4).invoke(e);
            } finally {
                activeFlag.set(Boolean.FALSE);
                UiUtils.emit(progressState, Boolean.FALSE);
            }
        }, "config-import");
        importTask.set(task);
        task.start();
    }

    /** A live value that can also be read at once (current). */
    public static final class State extends MutableLiveData {
        public Object current() {
            return getValue();
        }
    }

    /** Told of each state a snapshot reports. */
    public interface Listener {
        void onState(Object value);
    }

    /** One value, and whether it changed since it was last taken. */
    public static final class Slot {
        private Object value;
        private boolean changed;

        public synchronized Object read() {
            return value;
        }

        public synchronized Object get() {
            return value;
        }

        public synchronized Object current() {
            return value;
        }

        public synchronized Object snapshot() {
            return value;
        }

        public synchronized void write(Object newValue) {
            set(newValue);
        }

        public synchronized void update(Object newValue) {
            set(newValue);
        }

        public synchronized void set(Object newValue) {
            changed = changed || !java.util.Objects.equals(value, newValue);
            value = newValue;
        }

        /** The value and its changed flag; a consuming snapshot clears the flag. */
        public synchronized Snapshot snapshot(boolean consume) {
            Snapshot snapshot = new Snapshot(value, changed);
            if (consume) {
                changed = false;
            }
            return snapshot;
        }

        public Snapshot load(boolean consume) {
            return snapshot(consume);
        }
    }

    public static final class Snapshot {
        public final Object value;
        public final Object state;
        public final boolean changed;

        public Snapshot(Object value, boolean changed) {
            this.value = value;
            this.state = value;
            this.changed = changed;
        }
    }
}
