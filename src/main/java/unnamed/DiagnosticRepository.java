package unnamed;

import android.util.Base64;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * What the page's config functions (DtSetConfig, DtGetSelectedConfigId, DtExecuteDialogConfig, ...)
 * work on: the config view model and the configs' store.
 */
public final class DiagnosticRepository {
    public final SessionController configState;
    /** The same view model, as the dialog request reaches it. */
    public final SessionController state;
    public final ConfigRepository repository;

    public DiagnosticRepository(SessionController configViewModel, ConfigRepository repository) {
        this.configState = configViewModel;
        this.state = configViewModel;
        this.repository = repository;
    }

    /** The configs the config model holds (empty until they are loaded). */
    public final List<StoredConfig> configs() {
        Object value = configState.configs.getValue();
        List<StoredConfig> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List) value) {
                if (item instanceof StoredConfig) {
                    list.add((StoredConfig) item);
                }
            }
        }
        return list;
    }

    /** One config as the page reads it: id, name, mode and description. */
    public static JSONObject configJson(StoredConfig config) {
        try {
            VpnConfig settings = config.settings();
            return new JSONObject()
                    .put("id", config.id())
                    .put("name", settings.name)
                    .put("mode", settings.mode)
                    .put("description", config.description());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final String configsJson() {
        JSONArray array = new JSONArray();
        for (StoredConfig config : configs()) {
            array.put(configJson(config));
        }
        return array.toString();
    }

    /** The configs carry no category, so every category lists all of them. */
    public final String configsJson(int categoryId) {
        return configsJson();
    }

    /** The categories the config model holds, as JSON ("[]" while there are none). */
    public final String categoriesJson() {
        Object categories = configState.categories.get();
        return categories == null ? "[]" : new Gson().toJson(categories);
    }

    /** No category is selected: the selection is a config's, and configs carry no category. */
    public final String selectedCategoryJson() {
        return null;
    }

    public final int selectedCategoryId() {
        return -1;
    }

    public final String selectedConfigJson() {
        Object selected = configState.selectedConfig.getValue();
        return selected instanceof StoredConfig ? configJson((StoredConfig) selected).toString() : null;
    }

    public final String defaultConfigJson() {
        List<StoredConfig> list = configs();
        return list.isEmpty() ? null : configJson(list.get(0)).toString();
    }

    /** The version of the configs this device holds (0 before they were first fetched). */
    public final long localConfigVersion() {
        return repository.version;
    }

    /** The endpoints the VPN start hands to the service. */
    public final int endpointCount() {
        EndpointRepository endpoints = KoinJavaComponent.get(EndpointRepository.class);
        return endpoints.list(false).size();
    }

    /** The key offline configs are encrypted to, Base64 (URL-safe, unpadded, one line). */
    public final String importPublicKey() {
        byte[] encoded = new ImportKeyProvider().getPublicKey().getEncoded();
        return Base64.encodeToString(encoded, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Opens the config dialog. */
    public final void openDialog() {
        state.selection.postValue(null);
    }
}
