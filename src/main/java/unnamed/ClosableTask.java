/*
 * Marker interface that extends BaseTask and adds no members of its own.
 */
package unnamed;

public interface ClosableTask extends BaseTask { }
