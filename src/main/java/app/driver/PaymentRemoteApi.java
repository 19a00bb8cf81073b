/*
 * Suspending payment calls that sign, prepare, query and unsign contracts, fetch entry config and
 * card lists, and top up a wallet. Each result comes back through the trailing Continuation, and
 * unsignContract is the only one that completes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentRemoteApi {
    Object signContract(String userId, String orderType, String orderId, String tripId, String receiptNo, Continuation<? super PaymentSignDataResponse> continuation);

    Object fetchEntryConfig(int orderType, String orderId, Continuation<? super PaymentEntryConfigDataResponse> continuation);

    /**
     * amount is a long, and the position travels as separate lat and lng doubles rather than a
     * LatLng.
     */
    Object topUp(long amount, int walletType, String driverId, double lat, double lng, Continuation<? super PaymentDriverTopUpDataResponse> continuation);

    Object querySign(String driverId, String timestamp, Continuation<? super PaymentQueryDataResponse> continuation);

    Object unsignContract(String body, String userId, String source, Continuation<? super Unit> continuation);

    Object fetchCardList(int orderType, String orderId, int type, Continuation<? super PaymentCardListDataResponse> continuation);

    Object prepareSign(String userId, String orderType, String orderId, Continuation<? super PaymentPrepareDataResponse> continuation);
}
