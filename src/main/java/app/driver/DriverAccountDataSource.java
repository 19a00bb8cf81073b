package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverAccountDataSource {
    /**
     * Suspending fetch of driver account info.
     */
    Object fetch(Continuation<? super DriverAccountInfoData> continuation);
}
