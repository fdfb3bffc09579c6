package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evvebex.R
import com.evvebex.WaTextView

class CommunityMediaAdapter(
    val listener: MediaListener,
) : RecyclerView.Adapter<ViewHolder>() {
    // Stable ids are switched on before the item state is attached to this adapter.
    init {
        setHasStableIds(true)
    }

    val state = AdapterState(DiffCallback(0), this)

    override fun getItemCount() = state.items.size

    /**
     * Ids come from the item's hashCode, so equal items share an id and any change to an item's
     * content gives it a new id.
     */
    override fun getItemId(position: Int) = state.items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so the numbered branches in onCreateViewHolder depend
        // on the enum's declaration order.
        return (state.items[position] as UiItem).type.ordinal
    }

    /**
     * Every type reached here must have a branch; an unmatched type throws instead of falling
     * back.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder = when (i) {
        3 -> HeaderViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.community_media_header))
        4 -> SubHeaderViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filter_header))
        2 -> MediaFilterSpacerViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filters_header))
        1 -> SectionViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filter_group_header))
        // A zero-height, full-width placeholder.
        12 -> SpacerViewHolder(Views.placeholder(viewGroup).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })
        5 -> GroupViewHolder(GroupView(viewGroup.context), listener)
        6 -> MessageViewHolder(WaTextView(viewGroup.context))
        // These four view types all use the same holder and the same bind.
        7, 8, 9, 10 -> MediaMessageViewHolder(MediaMessageView(viewGroup.context))
        11 -> MediaFilterViewHolder(MediaFilterTokenView(viewGroup.context).also {
            it.setUp()
            it.setLayoutSize(-1, -2)
        })
        13 -> ViewMoreViewHolder(ViewMoreView(viewGroup.context))
        else -> error("Unknown view type")
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // Every item must be a UiItem whose data class matches the holder chosen for its view
        // type; otherwise the casts below fail.
        val data = (state.items[i] as UiItem).data
        // Holders not listed here bind nothing.
        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.title.text = (data as UiStateHeader).text
            is GroupViewHolder -> viewHolder.view.bind(
                data as UiStateGroup,
                viewHolder.listener,
            )

            is MessageViewHolder -> viewHolder.text.text =
                (data as UiStateMessage).data.body.text

            is MediaMessageViewHolder -> (data as UiStateMediaMessage<*>).run {
                viewHolder.view.bind(
                    mediaKey(),
                    count(),
                    tokens(),
                    primaryFilter(),
                    secondaryFilter(),
                    flag()
                )
            }

            is MediaFilterViewHolder -> (data as UiStateMediaFilterTokenList).run {
                viewHolder.view.update(
                    counts,
                    MediaFilterDefaults.DEFAULT,
                    filter,
                    false
                )
            }

            is ViewMoreViewHolder -> {
                viewHolder.view.onClick((data as UiStateViewMore).data)
            }
        }
    }
}
