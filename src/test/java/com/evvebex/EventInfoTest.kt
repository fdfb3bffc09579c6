/*
 * Fills the event adapter with one row of each kind plus an ItemEntry of type 9. It checks the
 * text each row shows and that type 9 gets the placeholder holder. After new header and user data
 * are rebound, it checks the rows show the new text and that the earlier user view's coroutine
 * scope is no longer active.
 */
package com.evvebex

import android.widget.TextView
import app.adapter.DefaultViewHolder
import app.adapter.EventAdditionalInfo
import app.adapter.EventNameAndDescription
import app.adapter.EventResponseHeaderView
import app.adapter.EventResponseUserView
import app.adapter.HeaderItem
import app.adapter.ItemEntry
import app.adapter.UserItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventInfoTest {
    @Test
    fun rowsShowTheirItemsAndRecycledUserRowsWorkAgain() {
        val activity = start()
        val adapter = activity.eventAdapter
        // The list is changed directly, so notifyDataSetChanged is needed before the rows update.
        adapter.items.addAll(listOf(EventNameAndDescription("Party", "At noon"), EventAdditionalInfo("Bring food"), HeaderItem("Going", 1), UserItem("Ann"), ItemEntry(9)))
        adapter.notifyDataSetChanged()
        var list = activity.list(1)
        assertEquals("Party\nAt noon", (list.getChildAt(0) as TextView).text.toString())
        assertEquals("Bring food", (list.getChildAt(1) as TextView).text.toString())
        val header = list.getChildAt(2) as EventResponseHeaderView
        // Header title and count joined by a space; a count of 1 renders as "1 response".
        assertEquals("Going 1 response", "${header.titleView.text} ${header.countView.text}")
        assertTrue(list.getChildViewHolder(list.getChildAt(4)) is DefaultViewHolder)
        val ann = list.getChildAt(3) as EventResponseUserView
        assertEquals("Ann", ann.text.toString())

        adapter.items[2] = HeaderItem("Going", 3)
        adapter.items[3] = UserItem("Bob")
        adapter.notifyDataSetChanged()
        // list(1) measures and lays the list out again, which rebinds the rows to the changed
        // items.
        list = activity.list(1)
        // The Job in the earlier user view's MainScope must have been cancelled by the rebinding.
        assertFalse(ann.scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
        assertEquals("3 responses", (list.getChildAt(2) as EventResponseHeaderView).countView.text.toString())
        assertEquals("Bob", (list.getChildAt(3) as EventResponseUserView).text.toString())
    }
}
