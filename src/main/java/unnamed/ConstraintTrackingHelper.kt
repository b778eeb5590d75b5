package unnamed

// Acompanha o rastreamento de restricoes de um trabalho e devolve o codigo do primeiro estado aceito.
object ConstraintTrackingHelper {
    val TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

    /**
     * Suspends until the transformed and filtered tracking flow emits, then returns the code of
     * that first status.
     */
    suspend fun awaitTrackingStatus(tracker: ConstraintTracker, spec: WorkSpecEntry) =
        (FlowTerminals.first(FlowFilter(0, FlowTransform(tracker.track(spec), SpecStateCallback(spec, null, 0), 5))) as ConstraintStatus).code

}
