/*
 * Holds two pieces of in-memory state for one activity scope, an OrderDetail and an AddressPair,
 * each in its own MutableStateFlow that starts as null. Readers get either a read-only StateFlow
 * view or the current value. The two saveStatus overloads are suspending calls that push a new
 * value, which each collector of the matching flow then sees.
 */
package app.driver;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@ActivityScope
public final class DriverStatusStore implements DriverDataSource, OrderStatusWriter {
    /**
     * Starts as null, so getCurrentState returns null until the OrderDetail overload of saveStatus
     * has run.
     */
    private final MutableStateFlow<OrderDetail> statusState = StateFlowKt.MutableStateFlow(null);
    private final StateFlow<OrderDetail> statusFlow = FlowKt.asStateFlow(statusState);
    private final MutableStateFlow<AddressPair> infoState = StateFlowKt.MutableStateFlow(null);
    private final StateFlow<AddressPair> infoFlow = FlowKt.asStateFlow(infoState);
    
    @Inject
    public DriverStatusStore() {
    }
    
    @Override
    public StateFlow<AddressPair> observeOrders() {
        // This is the AddressPair flow, fed by the AddressPair overload of saveStatus.
        return this.infoFlow;
    }
    
    @Override
    public OrderDetail getCurrentState() {
        return this.statusState.getValue();
    }
    
    @Override
    public StateFlow<OrderDetail> observeStates() {
        return this.statusFlow;
    }
    
    @Override
    public AddressPair getCurrentOrder() {
        return this.infoState.getValue();
    }
    
    @Override
    public Object saveStatus(AddressPair value, Continuation<? super Unit> $completion) {
        Object result = this.infoState.emit(value, $completion);
        // Follows the suspend calling convention: if emit suspends, the marker is passed up so the
        // caller resumes later; otherwise Unit signals completion.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
    
    @Override
    public Object saveStatus(OrderDetail value, Continuation<? super Unit> $completion) {
        Object result = this.statusState.emit(value, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
