/*
 * Gives the current order and the order detail both as one-off snapshots and as observable
 * StateFlows.
 */
package app.driver;

import kotlinx.coroutines.flow.StateFlow;

public interface DriverDataSource {
    
    AddressPair getCurrentOrder();
    
    OrderDetail getCurrentState();
    
    StateFlow<AddressPair> observeOrders();
    
    StateFlow<OrderDetail> observeStates();
}
