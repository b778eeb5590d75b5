package unnamed

/** A dialog to show the user: its title and its text. */
data class AlertMessage(val title: String, val text: String)
