package app.driver;

import com.garterio.global.driver.common.entity.OrderInfo;

import app.driver.mhp;

/**
 * Read side of the order info store; getOrderInfo may return null before anything is saved.
 */
public interface OrderInfoReader {
    
    mhp<OrderInfo> orderInfoFlow();
    
    OrderInfo getOrderInfo();
}
