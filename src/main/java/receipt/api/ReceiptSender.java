package receipt.api;

import async.Completion;
import common.Signal;

import org.json.JSONException;

/**
 * An abstraction that allows to send a receive-receipt.
 */
public interface ReceiptSender {
    /**
     * Sends a receive-receipt for the given topic and user; the outcome is delivered to the
     * completion. A JSONException can be thrown while the payload is handled.
     */
    Object sendReceiveReceipt(String topic, String userId, String jsonPayload, Completion<? super Signal> completion) throws JSONException;
}
