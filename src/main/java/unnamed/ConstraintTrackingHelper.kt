package unnamed

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

// Acompanha o rastreamento de restricoes de um trabalho e devolve o codigo do primeiro estado aceito.
object ConstraintTrackingHelper {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

    /**
     * Suspends until the transformed and filtered tracking flow emits, then returns the code of
     * that first status.
     */
    suspend fun awaitTrackingStatus(tracker: WorkConstraintsTracker, spec: WorkSpec) =
        tracker.track(spec).onEach { Logger.get().debug(TAG, "Constraints changed for $spec") }
            .filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason

}
