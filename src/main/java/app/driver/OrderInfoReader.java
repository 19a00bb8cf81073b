package app.driver;

import com.garterio.global.driver.common.entity.OrderInfo;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Read side of the stored OrderInfo: a StateFlow plus its current value.
 */
public interface OrderInfoReader {
    
    StateFlow<OrderInfo> orderInfoFlow();
    
    OrderInfo getOrderInfo();
}
