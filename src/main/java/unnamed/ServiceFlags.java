/*
 * Declares a boolean flag under the key shown, defaulting to true.
 */
package unnamed;

public final class ServiceFlags {
  public static final BooleanFlag stopBundlingFix = FlagFactory.INSTANCE.booleanFlag("measurement.service.fix_stop_bundling_bug", true);
}
