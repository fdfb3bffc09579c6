/*
 * Defines the rows of the community media list and the views that draw them. Each UiItem pairs a
 * UiItemType, whose ordinal is the view type, with an untyped state object holding the row's
 * content. The holders wrap either a plain view or one of the text views below. Each of those
 * views renders the state handed to it into its own text through bind, update or onClick. The
 * media message view flattens all its fields into one line, and the filter token view lists every
 * filter with its count and brackets the chosen one.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evvebex.R
import com.evvebex.WaTextView

/** The row kinds of the community media list; the ordinal is the view type. */
enum class UiItemType {
    /**
     * UNKNOWN takes ordinal 0, so SECTION_HEADER is view type 1 and VIEW_MORE is 13; reordering or
     * inserting constants changes every view type.
     */
    UNKNOWN, SECTION_HEADER, FILTER_SPACER, HEADER, SUB_HEADER, GROUP, MESSAGE,
    IMAGE, VIDEO, AUDIO, DOCUMENT, FILTER_TOKENS, SPACER, VIEW_MORE,
}

/**
 * Which state class data holds depends on type. As a data class, two items are equal only when
 * both type and data are equal, which is what DiffCallback compares.
 */
data class UiItem(val type: UiItemType, val data: Any)

data class UiStateHeader(val text: CharSequence)

data class UiStateGroup(val name: CharSequence)

data class MessageBody(val text: CharSequence)

data class Message(val body: MessageBody)

data class UiStateMessage(val data: Message)

/**
 * The key is only ever printed through a string template, so any T works; the functions below
 * return the same values as the properties, in call form.
 */
data class UiStateMediaMessage<T>(
    val mediaKey: T,
    val count: Int,
    val tokens: List<String>,
    val primaryFilter: String,
    val secondaryFilter: String?,
    val flag: Boolean,
) {
    fun mediaKey() = mediaKey
    fun count() = count
    fun tokens() = tokens
    fun primaryFilter() = primaryFilter
    fun secondaryFilter() = secondaryFilter
    fun flag() = flag
}

/**
 * Entries show in the map's iteration order; a null filter makes the token view fall back to the
 * default filter it is given.
 */
data class UiStateMediaFilterTokenList(val counts: Map<String, Int>, val filter: String?)

/**
 * The action ViewMoreView runs on each click of the row.
 */
data class UiStateViewMore(val data: () -> Unit)

object MediaFilterDefaults {
    const val DEFAULT = "all"
}

class HeaderViewHolder(view: View) : ViewHolder(view) {
    /**
     * The !! throws while the holder is built if the view has no R.id.title child, so the layout
     * used must contain one.
     */
    val title = view.findViewById<TextView>(R.id.title)!!
}

class SubHeaderViewHolder(view: View) : ViewHolder(view)

class MediaFilterSpacerViewHolder(view: View) : ViewHolder(view)

class SectionViewHolder(view: View) : ViewHolder(view)

class SpacerViewHolder(view: View) : ViewHolder(view)

class GroupViewHolder(val view: GroupView, val listener: MediaListener) : ViewHolder(view)

class MessageViewHolder(val text: WaTextView) : ViewHolder(text)

class MediaMessageViewHolder(val view: MediaMessageView) : ViewHolder(view)

class MediaFilterViewHolder(val view: MediaFilterTokenView) : ViewHolder(view)

class ViewMoreViewHolder(val view: ViewMoreView) : ViewHolder(view)

class GroupView(context: Context) : WaTextView(context) {
    fun bind(group: UiStateGroup, listener: MediaListener) {
        text = group.name
    }
}

class MediaMessageView(context: Context) : WaTextView(context) {
    fun bind(mediaKey: Any?, count: Int, tokens: List<String>, primaryFilter: String, secondaryFilter: String?, flag: Boolean) {
        // A null secondary filter becomes empty but its leading space stays: key "key", count 2,
        // tokens a and b, primary "photos" gives "key (2) a b photos ".
        text = "$mediaKey ($count) ${tokens.joinToString(" ")} $primaryFilter ${secondaryFilter.orEmpty()}"
        // The flag only shows as the view's selected state.
        isSelected = flag
    }
}

/** Shows each filter's count, the chosen filter marked with brackets. */
class MediaFilterTokenView(context: Context) : WaTextView(context) {
    /**
     * Keeps all filter tokens on a single line.
     */
    fun setUp() = setSingleLine()

    fun setLayoutSize(width: Int, height: Int) {
        layoutParams = ViewGroup.LayoutParams(width, height)
    }

    fun update(counts: Map<String, Int>, defaultFilter: String, filter: String?, flag: Boolean) {
        val chosen = filter ?: defaultFilter
        // Entries are joined by two spaces; counts all=5 and photos=2 with filter "photos" give
        // "all 5  [photos 2]". When no name matches, nothing is bracketed, and an empty map gives
        // empty text.
        text = counts.entries.joinToString("  ") { (name, count) -> if (name == chosen) "[$name $count]" else "$name $count" }
    }
}

class ViewMoreView(context: Context) : WaTextView(context) {
    init {
        // The label is set once, at construction, so it survives rebinding.
        setText(R.string.view_more)
    }

    /**
     * setOnClickListener replaces any earlier listener, so binding a new action drops the old one.
     */
    fun onClick(action: () -> Unit) = setOnClickListener { action() }
}
