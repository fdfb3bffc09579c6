/*
 * Shows event details and the responses to them from a mutable `items` list. Each position's view
 * type is the `type` of its `ItemEntry`, and the numeric codes 1 to 4 map to user, response
 * header, name-and-description and additional-info holders. Binding casts the item to the class
 * its holder expects, so an entry's type code and its class must agree. `items` is a public
 * mutable property, and this adapter sends no change notifications itself. When a user row is
 * recycled, its view's coroutine context is cancelled.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evvebex.R
import kotlinx.coroutines.cancel

class EventInfoAndResponsesAdapter(
    val listener: MediaListener,
) : RecyclerView.Adapter<ViewHolder>() {
    var items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    // Positions without an entry fall back to the default view type.
    override fun getItemViewType(position: Int): Int =
        (items.getOrNull(position) as ItemEntry?)?.type ?: ViewTypes.DEFAULT

    /**
     * Any code other than 1 to 4 gets a `DefaultViewHolder`.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        1 -> UserViewHolder(viewGroup.context)
        2 -> ResponseHeaderViewHolder(viewGroup.context)
        4 -> AdditionalInfoViewHolder(viewGroup.context)
        3 -> NameAndDescriptionViewHolder(viewGroup.context)
        else -> DefaultViewHolder(viewGroup)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
    ) {
        // A `DefaultViewHolder` falls through every branch and is never bound.
        if (viewHolder is UserViewHolder) {
            val item = items[position] as UserItem
            (viewHolder.itemView as EventResponseUserView).bind(this.listener, item)
        } else if (viewHolder is ResponseHeaderViewHolder) {
            val title = (items[position] as HeaderItem).title
            val count = (items[position] as HeaderItem).count

            (viewHolder.itemView as EventResponseHeaderView).also {
                it.titleView.text = title
                // The count sets the plural form of the header text; for example, a count of 1
                // picks the singular resource string.
                it.countView.text = it.context.plurals(1, count, R.plurals.event_responses_header_count)
            }
        } else if (viewHolder is AdditionalInfoViewHolder) {
            val data = (items[position] as EventAdditionalInfo).data
            (viewHolder.itemView as EventAdditionalInfoView).bind(data)
        } else if (viewHolder is NameAndDescriptionViewHolder) {
            val item = items[position] as EventNameAndDescription
            (viewHolder.itemView as EventDetailsView)
                .bind(item.data, this.listener, item.extra)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is UserViewHolder) {
            (holder.itemView as EventResponseUserView).scope.coroutineContext.cancel()
        }
    }
}
