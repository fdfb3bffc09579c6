package app.adapter

open class BaseComponent

/** Chat screen states; RESUMED and PAUSED start and stop message status handling. */
enum class ChatState { CREATED, STARTED, RESUMED, PAUSED }

class StateChangeInfo

fun interface StateChangeListener {
    fun onChatStateChanged(state: ChatState, info: StateChangeInfo)
}

interface MessageErrorListener {
    fun onMessageFailed(id: MessageKey, status: Int?, e: Throwable)

    fun onMessageSent(id: MessageKey, status: Int?)
}

/** Hands each message outcome on to the listeners registered at that moment. */
class ChatStateNotifier : MessageErrorListener {
    val listeners = LinkedHashSet<MessageErrorListener>()

    fun addListener(listener: MessageErrorListener) = listeners.add(listener)

    fun removeListener(listener: MessageErrorListener) = listeners.remove(listener)

    override fun onMessageFailed(id: MessageKey, status: Int?, e: Throwable) =
        listeners.toList().forEach { it.onMessageFailed(id, status, e) }

    override fun onMessageSent(id: MessageKey, status: Int?) =
        listeners.toList().forEach { it.onMessageSent(id, status) }
}

data class MessageKey(val id: String)

/** The messages that operations still run on, by key. */
class MessageStore {
    val messages = HashMap<MessageKey, Message>()

    fun getMessage(key: MessageKey) = messages[key]
}

class MessageSender(val store: MessageStore) {
    /** The sender is done with the message, so it leaves the store. */
    fun handleCompleted(key: MessageKey) {
        store.messages.remove(key)
    }
}

/** Hands each posted event to its observers. */
class EventChannel {
    val observers = ArrayList<(Any) -> Unit>()

    fun post(event: Any) = observers.forEach { it(event) }
}

object EventChannelFactory {
    @JvmStatic
    fun create() = EventChannel()
}

object ParamChecks {
    @JvmStatic
    fun checkParametersNotNull(vararg values: Any?) = values.forEachIndexed { i, value -> checkParameterNotNull(value, i) }

    @JvmStatic
    fun checkParameterNotNull(value: Any?, index: Int) {
        if (value == null) throw NullPointerException("Parameter $index is null")
    }
}

open class HttpException(@JvmField val code: Int) : Exception()

class NetworkException(code: Int) : HttpException(code)

class ServerException : Exception()

class RateLimitException : Exception()

data class MessageFailedEvent(val id: MessageKey, val status: Int?, val errorResId: Int, val ticketResId: Int, val retryable: Boolean)

data class MessageSentEvent(val id: MessageKey, val status: Int?)

object MessageStatus {
    const val COMPLETED = 1
}
