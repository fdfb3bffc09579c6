/*
 * Shows a mixed list of community media rows: headers, groups, text messages, media messages,
 * filter tokens and "view more" entries, all read from the item list held in `AdapterState`. Each
 * item is cast to `UiItem`, and the ordinal of its type serves as the RecyclerView view type.
 * `onCreateViewHolder` maps each ordinal to a holder class, and `onBindViewHolder` then picks the
 * branch by holder class and casts the item's data to the matching `UiState` type. So an item's
 * type and its data class must agree, or binding throws `ClassCastException`.
 */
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

    /**
     * Every position-based override below indexes `state.items`, so positions here are positions
     * in that list.
     */
    val state = AdapterState(DiffCallback(0), this)

    override fun getItemCount() = state.items.size

    /**
     * The id is the item's `hashCode` widened to `Long`, so equal items get the same id.
     */
    override fun getItemId(position: Int) = state.items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // View types depend on enum order; `onCreateViewHolder` uses the same ordinals, so the two
        // stay consistent.
        return (state.items[position] as UiItem).type.ordinal
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        UiItemType.HEADER.ordinal -> HeaderViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.community_media_header))
        UiItemType.SUB_HEADER.ordinal -> SubHeaderViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filter_header))
        UiItemType.FILTER_SPACER.ordinal -> MediaFilterSpacerViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filters_header))
        UiItemType.SECTION_HEADER.ordinal -> SectionViewHolder(Views.inflate(viewGroup.inflater, viewGroup, R.layout.media_filter_group_header))
        // The spacer is a placeholder view at full width and zero height.
        UiItemType.SPACER.ordinal -> SpacerViewHolder(Views.placeholder(viewGroup).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })
        UiItemType.GROUP.ordinal -> GroupViewHolder(GroupView(viewGroup.context), listener)
        UiItemType.MESSAGE.ordinal -> MessageViewHolder(WaTextView(viewGroup.context))
        // Image, video, audio and document items share one holder; `onBindViewHolder` passes the
        // data's own values, and no per-type branch exists here.
        UiItemType.IMAGE.ordinal, UiItemType.VIDEO.ordinal, UiItemType.AUDIO.ordinal, UiItemType.DOCUMENT.ordinal ->
            MediaMessageViewHolder(MediaMessageView(viewGroup.context))
        UiItemType.FILTER_TOKENS.ordinal -> MediaFilterViewHolder(MediaFilterTokenView(viewGroup.context).also {
            it.setUp()
            it.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        UiItemType.VIEW_MORE.ordinal -> ViewMoreViewHolder(ViewMoreView(viewGroup.context))
        else -> error("Unknown view type")
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = (state.items[position] as UiItem).data
        // Sub-header, filter spacer, section header and spacer holders have no branch, so they
        // keep whatever their inflated layout shows.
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
                // The `false` argument and `MediaFilterDefaults.DEFAULT` are the same for every
                // row; only `counts` and `filter` come from the item.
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
