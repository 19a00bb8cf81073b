package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentPushGateway {
    /**
     * Suspend function; completes with Unit once the push finishes.
     */
    Object push(String jobId, int driverId, String invoiceJson, int pushType, Continuation<? super Unit> continuation);
}
