package receipt.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

/**
 * An abstraction that allows to send a receive-receipt.
 */
public interface ReceiptSender {
    /**
     * Sends a receive-receipt for the given topic and user; the outcome is delivered to the
     * completion. A JSONException can be thrown while the payload is handled.
     */
    Object sendReceiveReceipt(String topic, String userId, String jsonPayload, Continuation<? super Unit> completion) throws JSONException;
}
