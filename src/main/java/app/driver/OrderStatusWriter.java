package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Two saveStatus overloads, chosen at compile time by argument type: OrderDetail or AddressPair.
 */
public interface OrderStatusWriter {
    
    Object saveStatus(OrderDetail state, Continuation<? super Unit> continuation);
    
    Object saveStatus(AddressPair order, Continuation<? super Unit> continuation);
}
