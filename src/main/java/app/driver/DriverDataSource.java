package app.driver;

import app.driver.mhp;

/**
 * Gives both the current value and an observable stream for orders and for states.
 */
public interface DriverDataSource {
    
    AddressPair getCurrentOrder();
    
    OrderDetail getCurrentState();
    
    mhp<AddressPair> observeOrders();
    
    mhp<OrderDetail> observeStates();
}
