package app.driver;

import com.garterio.global.driver.common.entity.OrderInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Write side of the stored OrderInfo; saveOrderInfo completes with Unit or returns the suspended
 * marker.
 */
public interface OrderInfoWriter {
    
    Object saveOrderInfo(OrderInfo info, Continuation<? super Unit> continuation);
}
