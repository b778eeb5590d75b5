package unnamed

/** Which candidates are accepted, and the size that each counts for. */
interface CandidateRules {
    fun isSupported(item: Any?): Boolean

    fun getSize(item: Any?): Int
}
