package app.driver;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteRecordServiceDataSource {
    /**
     * Suspend functions; each result arrives through the continuation.
     */
    Object submitReceipt(String jobId, String studentId, List<String> notes, Continuation<? super Unit> continuation);
    Object fetchStatus(String jobId, Continuation<? super OrderCancelReasonListDataResponse> continuation);
    /**
     * billType and invoiceJson are passed through as given.
     */
    Object fetchPayments(String jobId, int billType, String invoiceJson, List<String> notes, Continuation<? super RejectOrderDataResponse> continuation);
    Object fetchGroup(String jobId, int customerId, String groupId, Continuation<? super RateUserDataResponse> continuation);
    Object fetchSummary(String orderId, Continuation<? super WasherStatusDataResponse> continuation);
}
