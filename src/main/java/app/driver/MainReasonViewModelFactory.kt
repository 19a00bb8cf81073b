/*
 * Builds the view model for the main cancel-reason screen. It passes through the order, context
 * provider, event sink and resource resolver, and chooses the reason repository by the order's
 * flow type. Only normal and ride-hailing orders are supported.
 */
package app.driver

import javax.inject.Inject
import app.driver.Triple3Holder as CancelOrderUseCase
import app.driver.RemoteAdStatusRepository as CancelOrderRepository
import app.driver.AdStatusRepository as CancelOrderRepositoryRh
import androidx.lifecycle.SavedStateHandle

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragmentViewModel
import com.garterio.global.driver.common.entity.OrderInfo

class MainReasonViewModelFactory @Inject constructor(
    private val orderInfo: OrderInfo,
    private val cancelOrderRepository: CancelOrderRepository,
    private val cancelOrderRepositoryRh: CancelOrderRepositoryRh,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val eventSink: EventSink,
    private val resourceResolver: ResourceResolver,
) : ViewModelFactory<RecordCancelOrderMainReasonFragmentViewModel> {
    override fun create(savedStateHandle: SavedStateHandle): RecordCancelOrderMainReasonFragmentViewModel {
        return RecordCancelOrderMainReasonFragmentViewModel(
            contextProvider = cancelOrderUseCase,
            orderInfo = orderInfo,
            cancelReasonRepository = when (orderInfo.orderFlowType) {
                OrderInfo.OrderFlowType.NORMAL_ORDER -> cancelOrderRepository
                OrderInfo.OrderFlowType.RIDE_HAILING -> cancelOrderRepositoryRh
                OrderInfo.OrderFlowType.UNKNOWN,
                OrderInfo.OrderFlowType.POOLED_ORDER -> {
                    error("Unsupported order flow type")
                }
            },
            analytics = eventSink,
            resourceProvider = resourceResolver,
        )
    }
}
