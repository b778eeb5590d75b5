package unnamed;

/** Replacement for gRPC's NameResolver.Listener2 as its DNS resolver copy calls it: told each outcome. */
public interface ResolutionListener {
    void onResult(ResolutionOutcome outcome);
}
