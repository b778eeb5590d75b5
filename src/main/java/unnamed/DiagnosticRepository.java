package unnamed;

import android.util.Base64;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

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

    /** The configs the config list offers, as the configs' store holds them. */
    public final List<TunnelSettings> configs() {
        return repository.getConfigs();
    }

    /** The configs as the page reads them: a JSON array of ProtocolUtils.toJson's objects. */
    public static String configsJson(List<TunnelSettings> configs) {
        List<String> items = new ArrayList<>();
        for (TunnelSettings config : configs) {
            items.add(ProtocolUtils.toJson(config));
        }
        return "[" + String.join(",", items) + "]";
    }

    public final String configsJson() {
        return configsJson(configs());
    }

    public final String configsJson(int categoryId) {
        List<TunnelSettings> list = new ArrayList<>();
        for (TunnelSettings config : configs()) {
            if (config.getCategoryId() == categoryId) {
                list.add(config);
            }
        }
        return configsJson(list);
    }

    /** The categories of the configs' store, as JSON ("[]" while there are none). */
    public final String categoriesJson() {
        return new Gson().toJson(repository.getCategories());
    }

    /** The selected config's entry in the config list, or null. */
    public final TunnelSettings selectedConfig() {
        StoredConfig selected = repository.selected();
        return selected == null ? null : selected.tunnel();
    }

    /** The selected config's category, as JSON; null when none is selected or its category is unknown. */
    public final String selectedCategoryJson() {
        for (Category category : repository.getCategories()) {
            if (category.getId() == selectedCategoryId()) {
                return new Gson().toJson(category);
            }
        }
        return null;
    }

    public final int selectedCategoryId() {
        TunnelSettings selected = selectedConfig();
        return selected == null ? -1 : selected.getCategoryId();
    }

    public final String selectedConfigJson() {
        TunnelSettings selected = selectedConfig();
        return selected == null ? null : ProtocolUtils.toJson(selected);
    }

    public final String defaultConfigJson() {
        List<TunnelSettings> list = configs();
        return list.isEmpty() ? null : ProtocolUtils.toJson(list.get(0));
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
