/*
 * Models the rows of the event screen and the views that show them. Each ItemEntry subclass fixes
 * its view type, from 1 to 4, and carries the text its view displays. Each holder builds its own
 * view from a Context, and DefaultViewHolder holds only an empty placeholder. The plurals helper
 * formats a quantity string, passing the count as every one of its format arguments.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evvebex.WaTextView
import kotlinx.coroutines.MainScope

object ViewTypes {
    /**
     * None of the four row subclasses uses 0; they take 1 to 4.
     */
    const val DEFAULT = 0
}

/** A row of the event screen; [type] is its view type. */
open class ItemEntry(val type: Int)

data class UserItem(val name: CharSequence) : ItemEntry(1)

data class HeaderItem(val title: CharSequence, val count: Int) : ItemEntry(2)

data class EventNameAndDescription(val data: CharSequence, val extra: CharSequence) : ItemEntry(3)

data class EventAdditionalInfo(val data: CharSequence) : ItemEntry(4)

/** The quantity string [id] for [count], with count given as each of its [formatArgs] arguments. */
fun Context.plurals(formatArgs: Int, count: Int, id: Int): String =
    resources.getQuantityString(id, count, *Array(formatArgs) { count })

class UserViewHolder(context: Context) : ViewHolder(EventResponseUserView(context))

class ResponseHeaderViewHolder(context: Context) : ViewHolder(EventResponseHeaderView(context))

class AdditionalInfoViewHolder(context: Context) : ViewHolder(EventAdditionalInfoView(context))

class NameAndDescriptionViewHolder(context: Context) : ViewHolder(EventDetailsView(context))

class DefaultViewHolder(parent: ViewGroup) : ViewHolder(Views.placeholder(parent))

class EventResponseUserView(context: Context) : WaTextView(context) {
    // A main-thread scope that stays active until it is cancelled; EventInfoTest expects it to be
    // inactive once the row has been rebound.
    val scope = MainScope()

    fun bind(listener: MediaListener, item: UserItem) {
        text = item.name
    }
}

class EventResponseHeaderView(context: Context) : LinearLayout(context) {
    /**
     * Added before countView, so in the default horizontal LinearLayout the title sits first and
     * the count follows it.
     */
    val titleView = WaTextView(context).also { addView(it) }
    val countView = WaTextView(context).also { addView(it) }
}

class EventAdditionalInfoView(context: Context) : WaTextView(context) {
    fun bind(data: CharSequence) {
        text = data
    }
}

/** The event's name and its description. */
class EventDetailsView(context: Context) : WaTextView(context) {
    fun bind(name: CharSequence, listener: MediaListener, description: CharSequence) {
        // Name and description go on separate lines, e.g. "Party\nAt noon".
        text = "$name\n$description"
    }
}
