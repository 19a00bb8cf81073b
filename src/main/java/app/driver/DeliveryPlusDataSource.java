/*
 * Suspending save of a delivery mode that is passed as a plain int.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeliveryPlusDataSource {
    Object saveDeliveryMode(int deliveryMode, Continuation<? super Unit> continuation);
}
