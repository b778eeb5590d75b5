/*
 * A value handed to the screen as an effect, naming a connection phase and compared by that phase
 * alone.
 */
package unnamed;

/** An effect for the screen: the connection entered a phase. */
public final class PhaseEffect {
    public final AppPhase phase;

    public PhaseEffect(AppPhase phase) {
        this.phase = phase;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PhaseEffect && ((PhaseEffect) other).phase == phase;
    }

    /**
     * Uses only the phase, so equal effects always hash alike.
     */
    @Override
    public int hashCode() {
        return phase.hashCode();
    }

    @Override
    public String toString() {
        return "PhaseEffect(phase=" + phase + ')';
    }
}
