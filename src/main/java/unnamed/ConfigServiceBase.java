package unnamed;

/**
 * Base type of the config service interfaces; it declares no members.
 */
public interface ConfigServiceBase {
}
