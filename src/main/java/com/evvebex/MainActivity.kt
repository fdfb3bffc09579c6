/*
 * Builds a vertical layout holding two lists: the community media adapter on top and the event
 * adapter below. The activity hands itself to both adapters as their MediaListener. Resume and
 * pause are forwarded to the message status handler as RESUMED and PAUSED chat states. The single
 * options menu item opens the About dialog.
 */
package com.evvebex

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatState
import app.adapter.ChatStateNotifier
import app.adapter.CommunityMediaAdapter
import app.adapter.EventInfoAndResponsesAdapter
import app.adapter.MediaListener
import app.adapter.MessageSender
import app.adapter.MessageStatusHandler
import app.adapter.MessageStore
import app.adapter.StateChangeInfo
import com.evvebex.yo.more.AboutDialogHost

/** The start: the community media list over the event list, message status handling and the About dialog. */
class MainActivity : Activity(), MediaListener {
    val mediaAdapter = CommunityMediaAdapter(this)
    val eventAdapter = EventInfoAndResponsesAdapter(this)
    val store = MessageStore()
    /**
     * One store goes to both the handler and the sender, so a message the sender removes is gone
     * for the handler as well.
     */
    val handler = MessageStatusHandler(ChatStateNotifier(), store, MessageSender(store))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            for (list in listOf(mediaAdapter, eventAdapter)) {
                addView(RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    // Each list gets height 0 and weight 1, so the two split the layout's height
                    // equally.
                    adapter = list
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // RESUMED is sent after super.onResume and PAUSED before super.onPause, so status handling
        // runs only while the activity is resumed.
        handler.onChatStateChanged(ChatState.RESUMED, StateChangeInfo())
    }

    override fun onPause() {
        handler.onChatStateChanged(ChatState.PAUSED, StateChangeInfo())
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The only menu item; onOptionsItemSelected does not check which item was picked.
        menu.add(R.string.about)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The about_url string is the text the dialog shows and the URL its open button acts on.
        AboutDialogHost(this, getString(R.string.about_url)).show()
        return true
    }
}
