/*
 * Supplies a Channel to callers through a single getter method.
 */
package unnamed;

public interface ChannelSource {
    Channel getChannel();
}
