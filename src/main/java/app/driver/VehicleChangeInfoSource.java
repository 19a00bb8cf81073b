package app.driver;

import kotlin.coroutines.Continuation;

public interface VehicleChangeInfoSource {
    /**
     * Both fetches suspend and take no arguments.
     */
    Object fetchHistory(Continuation<? super VehicleChangeInfoResponse> continuation);
    Object fetchHistoryPage(Continuation<? super VehicleChangeInfoResponse.VehicleDataInfo> continuation);
}
