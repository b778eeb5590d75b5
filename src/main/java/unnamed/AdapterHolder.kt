package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Tells a list's [adapter] which of its rows came and went. */
class AdapterHolder(@JvmField val adapter: RecyclerView.Adapter<*>)

/** [count] rows were inserted at [position]. */
fun RecyclerView.Adapter<*>.notifyInserted(position: Int, count: Int) {
    notifyItemRangeInserted(position, count)
}

/** [count] rows were removed from [position]. */
fun RecyclerView.Adapter<*>.notifyRemoved(position: Int, count: Int) {
    notifyItemRangeRemoved(position, count)
}
