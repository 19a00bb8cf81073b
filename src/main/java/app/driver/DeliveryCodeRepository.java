/*
 * Suspending store of verified integer delivery codes for each order string: read the set, add one
 * code, or clear all codes.
 */
package app.driver;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeliveryCodeRepository {
    Object getVerifiedCodes(String orderId, Continuation<? super Set<Integer>> continuation);

    Object addVerifiedCode(String orderId, int code, Continuation<? super Unit> continuation);

    Object clearVerifiedCodes(String orderId, Continuation<? super Unit> continuation);
}
