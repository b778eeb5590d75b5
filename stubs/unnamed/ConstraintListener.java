package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replacement for the listener type of WorkManager's internal network constraint tracking (a
 * function of the constraints' state): the key under which a listener stands in
 * {@link SharedNetworkCallback#listeners}, told each new state.
 */
public interface ConstraintListener extends Function1<Object, Unit> {
}
