/*
 * Builds one item of every row kind except UNKNOWN and sets them on the activity's media adapter.
 * One test checks the text each row shows and that the view-more row runs its action. The other
 * checks that item IDs follow content rather than object identity, and that view type 0 is
 * rejected.
 */
package com.evvebex

import android.widget.TextView
import app.adapter.Message
import app.adapter.MessageBody
import app.adapter.UiItem
import app.adapter.UiItemType
import app.adapter.UiStateGroup
import app.adapter.UiStateHeader
import app.adapter.UiStateMediaFilterTokenList
import app.adapter.UiStateMediaMessage
import app.adapter.UiStateMessage
import app.adapter.UiStateViewMore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityMediaTest {
    var clicks = 0
    /**
     * drop(1) skips UNKNOWN, leaving 13 items; kinds without their own state get a media message.
     */
    val items = UiItemType.values().drop(1).map { type ->
        UiItem(type, when (type) {
            UiItemType.HEADER -> UiStateHeader("Title")
            UiItemType.GROUP -> UiStateGroup("Group")
            UiItemType.MESSAGE -> UiStateMessage(Message(MessageBody("Hello")))
            UiItemType.FILTER_TOKENS -> UiStateMediaFilterTokenList(mapOf("all" to 5, "photos" to 2), "photos")
            UiItemType.VIEW_MORE -> UiStateViewMore { clicks++ }
            else -> UiStateMediaMessage("key", 2, listOf("a", "b"), "photos", null, false)
        })
    }

    @Test
    fun everyTypeGetsItsRowAndViewMoreRunsItsAction() {
        val activity = start()
        activity.mediaAdapter.state.items = items
        val list = activity.list(0)
        // list(0) lays the list out 5000 pixels tall, enough for all 13 rows to be created.
        assertEquals(13, list.childCount)
        val texts = (0 until 13).map { (list.getChildAt(it) as? TextView)?.text?.toString() }
        // Row positions follow enum order without UNKNOWN: HEADER is 2, GROUP 4, MESSAGE 5, IMAGE
        // to DOCUMENT 6 to 9, FILTER_TOKENS 10 and VIEW_MORE 12.
        assertEquals(listOf("Title", "Group", "Hello"), listOf(texts[2], texts[4], texts[5]))
        // The trailing space comes from the null secondary filter.
        assertEquals(List(4) { "key (2) a b photos " }, texts.subList(6, 10))
        assertEquals("all 5  [photos 2]", texts[10])
        list.getChildAt(12).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun idsFollowContentAndOrdinalZeroThrows() {
        val activity = start()
        val adapter = activity.mediaAdapter
        adapter.state.items = items
        val ids = items.indices.map(adapter::getItemId)
        // Equal copies must keep every ID, so IDs depend on content, not on object identity.
        adapter.state.items = items.map { it.copy() }
        assertEquals(ids, items.indices.map(adapter::getItemId))
        // Changing only the header's text must change the ID at its position, 2.
        adapter.state.items = items.map { if (it.type == UiItemType.HEADER) it.copy(data = UiStateHeader("Other")) else it }
        assertNotEquals(ids[2], adapter.getItemId(2))
        // View type 0 is UNKNOWN's ordinal.
        val error = assertThrows(IllegalStateException::class.java) { adapter.onCreateViewHolder(activity.list(0), 0) }
        assertEquals("Unknown view type", error.message)
    }
}
