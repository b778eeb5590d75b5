package unnamed

import androidx.cardview.widget.CardView

/** The menu dialog's views that its theme colours: the card that holds the whole dialog. */
class MenuDialog(@JvmField val card: CardView)
