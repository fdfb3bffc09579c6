package com.evvebex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** List [index] of the activity, laid out anew tall enough for every row. */
fun MainActivity.list(index: Int): RecyclerView {
    val list = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(index) as RecyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 5000)
    return list
}

/** The start: `mvn -B test -Dtest=StartTest` launches the app under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsBothLists() {
        val activity = start()
        assertEquals(activity.mediaAdapter, activity.list(0).adapter)
        assertEquals(activity.eventAdapter, activity.list(1).adapter)
        assertTrue(activity.list(0).isShown && activity.list(1).isShown)
    }
}
