package unnamed;

/**
 * Replacement for Glide's package-private EngineJobListener and EngineResource.ResourceListener:
 * what an engine job tells that it finished, was cancelled or released its resource. The code
 * calls none of their members.
 */
public interface PartOption {
}
