/*
 * Suspending local persistence for one DriverAccountInfoData value, with save, load and clear
 * operations.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalStore {
    Object clear(Continuation<? super Unit> continuation);

    Object load(Continuation<? super DriverAccountInfoData> continuation);

    Object save(DriverAccountInfoData driverAccountInfo2, Continuation<? super Unit> continuation);
}
