/*
 * Callback for a click on one order-hall item, given with its position.
 */
package app.driver;

import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem;

public interface OrderHallItemClickListener {
    void onItemClick(OrderHallOrderItem orderHallOrderItem, int position);
}
