/*
 * Keeps the latest OrderInfo in a single MutableStateFlow and serves as both reader and writer.
 * saveOrderInfo emits into that flow, while orderInfoFlow and getOrderInfo expose a read-only view
 * and its current value. A StateFlow holds only one value, so each save replaces the previous one.
 */
package app.driver;

import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.di.scope.ActivityScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import javax.inject.Inject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

@ActivityScope
public final class OrderInfoStore implements OrderInfoReader, OrderInfoWriter {

    /**
     * Starts as null, so getOrderInfo returns null until the first save.
     */
    private final MutableStateFlow<OrderInfo> orderInfoState = StateFlowKt.MutableStateFlow(null);

    @Inject
    public OrderInfoStore() {
    }

    @Override
    public StateFlow<OrderInfo> orderInfoFlow() {
        // Hands out the state through FlowKt.asStateFlow rather than the mutable field itself, so readers
        // cannot emit.
        return FlowKt.asStateFlow(orderInfoState);
    }

    @Override
    public OrderInfo getOrderInfo() {
        return orderInfoFlow().getValue();
    }

    @Override
    public Object saveOrderInfo(OrderInfo info, Continuation<? super Unit> continuation) {
        Object emit = orderInfoState.emit(info, continuation);
        // Passes the suspended marker through so the caller suspends; otherwise it reports
        // completion with Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
