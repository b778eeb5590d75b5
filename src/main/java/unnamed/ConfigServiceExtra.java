/*
 * Adds no members of its own; it only extends ConfigServiceBase.
 */
package unnamed;

public interface ConfigServiceExtra extends ConfigServiceBase {
}
