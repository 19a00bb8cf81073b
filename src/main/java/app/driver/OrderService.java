package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderService {
	/**
	 * Suspending calls: the stop id saved for an order, and saving one.
	 */
	Object getStopId(String orderUuid, Continuation<? super String> continuation);

	Object saveCurrentStop(String orderUuid, String stopId, Continuation<? super Unit> continuation);
}
