/*
 * Turns chat lifecycle and message-outcome callbacks into events. The handler subscribes itself to
 * the notifier only while the chat is resumed. For a failure, it maps the exception and status
 * code to two string resource ids and publishes them on the error channel. It posts sent statuses
 * on a separate success channel and forwards completed messages to the sender. The store is only
 * consulted to ignore failures for ids it returns null for.
 */
package app.adapter;

import com.evvebex.R;

/**
 * Handles the outcome of message operations: publishes a {@link MessageFailedEvent} when an
 * operation fails and a {@link MessageSentEvent} when it reports a status.
 */
public class MessageStatusHandler extends BaseComponent implements StateChangeListener, MessageErrorListener {
    public final ChatStateNotifier notifier;
    public final MessageStore store;
    public final MessageSender sender;
    public final EventChannel errorChannel;
    public final EventChannel successChannel;

    public MessageStatusHandler(ChatStateNotifier notifier, MessageStore store, MessageSender sender) {
        super();
        ParamChecks.checkParametersNotNull(store, sender, notifier);
        this.store = store;
        this.sender = sender;
        this.notifier = notifier;
        // Each handler owns two distinct channels, so failure subscribers and success subscribers
        // receive only their own event type.
        this.errorChannel = EventChannelFactory.create();
        this.successChannel = EventChannelFactory.create();
    }

    /**
     * Registers this handler with the notifier when RESUMED is entered
     * and unregisters it when PAUSED is entered.
     */
    @Override
    public void onChatStateChanged(ChatState state, StateChangeInfo info) {
        ParamChecks.checkParameterNotNull(state, 1);
        switch (state) {
            case RESUMED:
                notifier.addListener(this);
                break;
            case PAUSED:
                notifier.removeListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Called when an operation on a message fails. Picks the string resources that describe
     * the error and publishes them via a {@link MessageFailedEvent}.
     */
    @Override
    public void onMessageFailed(MessageKey id, Integer status, Throwable e) {
        if (store.getMessage(id) == null) {
            return;
        }

        // Only a NetworkException makes the failure non-retryable; any other throwable, including
        // a null one, counts as retryable.
        boolean isRetryable = !(e instanceof NetworkException);
        boolean isServerError = e instanceof ServerException;
        boolean isRateLimited = e instanceof RateLimitException;

        int errorResId;
        int ticketResId;

        // Server errors use fixed resources whatever the status; every other path sets the ticket
        // resource equal to the error resource unless rate limiting overrides it.
        if (isServerError) {
            errorResId = R.string.str08ae;
            ticketResId = R.string.str0a7a;
        } else {
            if (e instanceof NetworkException && ((HttpException) e).code == 419) {
                errorResId = R.string.str1168;
            } else {
                // Status is unboxed here, so it must be non-null on this path; for example, status
                // 3 gives str2c16 for both ids, and values outside 0–4 fall to str2c52.
                switch (status.intValue()) {
                    case 0:
                        errorResId = R.string.str18be;
                        break;
                    case 1:
                        errorResId = R.string.str2c2b;
                        break;
                    case 2:
                        errorResId = R.string.str1162;
                        break;
                    case 3:
                        errorResId = R.string.str2c16;
                        break;
                    case 4:
                        errorResId = R.string.str2df1;
                        break;
                    default:
                        errorResId = R.string.str2c52;
                        break;
                }
            }

            ticketResId = errorResId;

            // Rate limiting replaces only the ticket resource, keeping the status-based error
            // text.
            if (isRateLimited) {
                ticketResId = R.string.str21a0;
            }
        }

        errorChannel.post(
            new MessageFailedEvent(id, status, errorResId, ticketResId, isRetryable)
        );
    }

    @Override
    public void onMessageSent(MessageKey id, Integer status) {
        // The success event is posted for every status before COMPLETED is handed to the sender.
        successChannel.post(new MessageSentEvent(id, status));
        if (status == MessageStatus.COMPLETED) {
            sender.handleCompleted(id);
        }
    }

}
