package unnamed

import android.view.View

/** The walk over [root] and all its descendants that a [ViewTreeIterator] yields. */
class ViewTreeWalk(@JvmField val root: View, @JvmField var scope: ViewTreeIterator?, @JvmField val arity: Int)
