package vpn.mz.app.br;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.koin.java.KoinJavaComponent;
import unnamed.ConfigActions;
import unnamed.ConfigRepository;
import unnamed.ImportResult;
import unnamed.ImportedConfig;
import unnamed.SessionController;

/**
 * Hands a config bundle's JSON to the step that follows a passed offline-config verification
 * (ConfigActions case 3, as SessionController.submit runs it), as the host's -Dhost.configs does.
 */
public final class ImportedBundle {
    /** The test bundle (configs/bundle.json) with its SSH port 2222 and VLESS port 10086 swapped for these. */
    public static String text(int sshPort, int vlessPort) throws Exception {
        try (InputStream in = ImportedBundle.class.getResourceAsStream("/configs/bundle.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace(": 2222", ": " + sshPort).replace(":10086", ":" + vlessPort);
        }
    }

    public static SessionController imported(String json) {
        SessionController configs = KoinJavaComponent.get(SessionController.class);
        new ConfigActions(configs, 3).invoke(new ImportResult(new ImportedConfig(0, json), null));
        return configs;
    }

    /** Imports the bundle and makes the config list's choice of the config with this id. */
    public static void chosen(String json, long id) {
        imported(json).select(KoinJavaComponent.<ConfigRepository>get(ConfigRepository.class).getStored().get(id).tunnel());
    }
}
