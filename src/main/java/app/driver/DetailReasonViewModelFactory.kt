/*
 * Builds the view model for the cancel-order detail-reason screen. It hands over the shared
 * dependencies and picks one reason repository based on the order's flow type. Normal orders get
 * the plain repository and ride-hailing orders get the Rh one; any other flow type fails when the
 * view model is created.
 */
package app.driver

import javax.inject.Inject
import app.driver.Triple3Holder as CancelOrderUseCase
import app.driver.CommonConfigStore as CancelOrderStore
import app.driver.ApiStatusChecker as DetailReasonRepository
import app.driver.StatusChecker as DetailReasonRepositoryRh
import androidx.lifecycle.SavedStateHandle

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragmentViewModel
import com.garterio.global.driver.common.entity.OrderInfo

class DetailReasonViewModelFactory @Inject constructor(
    private val orderInfo: OrderInfo,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val cancelOrderStore: CancelOrderStore,
    private val detailReasonRepository: DetailReasonRepository,
    private val detailReasonRepositoryRh: DetailReasonRepositoryRh,
    private val eventTracker: EventSink,
    private val stringUseCase: ResourceResolver,
) : ViewModelFactory<RecordCancelOrderDetailReasonFragmentViewModel> {
    override fun create(savedStateHandle: SavedStateHandle): RecordCancelOrderDetailReasonFragmentViewModel {
        // The arguments are positional, so their order must match the view model's constructor.
        // Note that cancelOrderStore comes before cancelOrderUseCase, which is the reverse of the
        // order the fields are declared in.
        return RecordCancelOrderDetailReasonFragmentViewModel(
            orderInfo,
            cancelOrderStore,
            cancelOrderUseCase,
            when (orderInfo.orderFlowType) {
                OrderInfo.OrderFlowType.NORMAL_ORDER -> detailReasonRepository
                OrderInfo.OrderFlowType.RIDE_HAILING -> detailReasonRepositoryRh
                // UNKNOWN and POOLED_ORDER have no repository, so error() throws
                // IllegalStateException as soon as create runs. This screen must only be opened
                // for normal or ride-hailing orders.
                OrderInfo.OrderFlowType.UNKNOWN,
                OrderInfo.OrderFlowType.POOLED_ORDER -> {
                    error("Unsupported order flow type")
                }
            },
            eventTracker,
            stringUseCase,
        )
    }
}
