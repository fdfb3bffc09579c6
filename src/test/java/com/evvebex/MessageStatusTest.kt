/*
 * Drives the activity's MessageStatusHandler through its ChatStateNotifier and records what it
 * posts on its error and success channels. One test checks the string resources and retry flag
 * each failure maps to, by exception type and status. It also checks that nothing is posted once
 * the message has left the store. The other test checks that sent events pass through, that a
 * COMPLETED status removes the message, and that pausing stops all posting.
 */
package com.evvebex

import app.adapter.Message
import app.adapter.MessageBody
import app.adapter.MessageFailedEvent
import app.adapter.MessageKey
import app.adapter.MessageSentEvent
import app.adapter.MessageStatus
import app.adapter.NetworkException
import app.adapter.RateLimitException
import app.adapter.ServerException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageStatusTest {
    /**
     * setup() takes the activity through onResume, so status handling is already on.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val handler = controller.get().handler
    val key = MessageKey("m")
    val events = ArrayList<Any>()

    init {
        handler.errorChannel.observers += { events += it }
        handler.successChannel.observers += { events += it }
        // Events are expected only while the message is in the store, as the last check of
        // failuresPickTheirTexts shows.
        handler.store.messages[key] = Message(MessageBody("Hi"))
    }

    fun failure(status: Int?, e: Throwable): List<Any> {
        events.clear()
        handler.notifier.onMessageFailed(key, status, e)
        return events.toList()
    }

    /**
     * The ticket text defaults to the error text, and a failure counts as retryable unless stated
     * otherwise.
     */
    fun failed(status: Int?, error: Int, ticket: Int = error, retryable: Boolean = true) =
        listOf(MessageFailedEvent(key, status, error, ticket, retryable))

    @Test
    fun failuresPickTheirTexts() {
        assertEquals(failed(0, R.string.str08ae, R.string.str0a7a), failure(0, ServerException()))
        // A NetworkException with code 419 and a null status maps to a text of its own and is not
        // retryable.
        assertEquals(failed(null, R.string.str1168, retryable = false), failure(null, NetworkException(419)))
        assertEquals(failed(1, R.string.str2c2b, retryable = false), failure(1, NetworkException(500)))
        val texts = listOf(R.string.str18be, R.string.str2c2b, R.string.str1162, R.string.str2c16, R.string.str2df1, R.string.str2c52)
        // A plain Exception picks its text by status, from 0 to 5, and stays retryable.
        for (status in 0..5) assertEquals(failed(status, texts[status]), failure(status, Exception()))
        assertEquals(failed(3, R.string.str2c16, R.string.str21a0), failure(3, RateLimitException()))
        handler.store.messages.clear()
        assertEquals(emptyList<Any>(), failure(0, ServerException()))
    }

    @Test
    fun completedMessagesLeaveTheStoreAndPauseStopsHandling() {
        handler.notifier.onMessageSent(key, 0)
        handler.notifier.onMessageSent(key, MessageStatus.COMPLETED)
        assertEquals(listOf(MessageSentEvent(key, 0), MessageSentEvent(key, MessageStatus.COMPLETED)), events)
        // The COMPLETED event removed the message, so a later failure posts nothing.
        assertEquals(emptyList<Any>(), failure(0, ServerException()))
        // Pausing sends PAUSED to the handler, after which sent events are no longer posted.
        controller.pause()
        handler.notifier.onMessageSent(key, 0)
        assertEquals(emptyList<Any>(), events)
    }
}
