package app.driver;

import kotlin.coroutines.Continuation;

public interface ConfigSource2 {
    /**
     * Suspending fetch of driver account info.
     */
    Object fetch(Continuation<? super DriverAccountInfo2> continuation);
}
