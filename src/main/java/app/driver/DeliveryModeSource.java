/*
 * Suspending store for a DeliveryMode: saveMode and clearMode complete with Unit, and loadMode
 * yields the stored mode through its Continuation.
 */
package app.driver;

import com.garterio.global.driver.common.enums.DeliveryMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeliveryModeSource {
    Object saveMode(DeliveryMode deliveryMode, Continuation<? super Unit> continuation);

    Object clearMode(Continuation<? super Unit> continuation);

    Object loadMode(Continuation<? super DeliveryMode> continuation);
}
