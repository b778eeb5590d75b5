package unnamed

/** A config category: its id, title, sort order and colour (a colour string, may be empty). */
data class Category(
    val id: Int,
    val title: String,
    val sorter: Int,
    val color: String?,
)
