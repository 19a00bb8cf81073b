/*
 * Single-method callback that takes an OrderInfo, so it can be written as a lambda.
 */
package app.driver;

import com.garterio.global.driver.common.entity.OrderInfo;

public interface OnOrderSelected {
    void onOrderSelected(OrderInfo orderInfo);
}
