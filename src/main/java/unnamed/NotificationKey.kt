package unnamed

/** Identifies the settings a notification channel was made with; a different key makes the channel again. */
data class NotificationKey(val version: Int)
