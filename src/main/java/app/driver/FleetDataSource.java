package app.driver;

import kotlin.coroutines.Continuation;

public interface FleetDataSource {
    /**
     * Suspending flag check by key, and a load of the latest vehicle pairing data.
     */
    Object isEnabled(String str, Continuation<? super Boolean> continuation);

    Object load(Continuation<? super LatestVehiclePairingDataResponse> continuation);
}
