package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** The listener that the list screens hand on to the views they bind. */
interface MediaListener

/**
 * The items that an adapter shows. Giving it a new list diffs the old one against it through the
 * callback and dispatches the updates to the adapter.
 */
class AdapterState<T : Any>(val callback: DiffUtil.ItemCallback<T>, val adapter: RecyclerView.Adapter<*>) {
    var items: List<T> = emptyList()
        set(value) {
            val old = field
            field = value
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = value.size
                override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o], value[n])
                override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o], value[n])
            }).dispatchUpdatesTo(adapter)
        }
}

/** Items are values: equal items are the same item with the same content. [kind] names the list served. */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

object Views {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup, layout: Int): View = inflater.inflate(layout, parent, false)

    fun placeholder(parent: ViewGroup) = View(parent.context)
}

val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(context)
