package unnamed;

import java.util.List;

/**
 * Turns the "configs" array of a config bundle, given as JSON text, into the app's config list.
 */
public interface ConfigParser {
    List parseConfigs(String json);
}
