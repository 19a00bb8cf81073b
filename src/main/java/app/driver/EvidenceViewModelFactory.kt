package app.driver

import javax.inject.Inject
import app.driver.CoroutineContextProvider as CancelOrderUseCase
import app.driver.AdRemoteApi as CancelEvidenceRepository
import app.driver.RideOrderActionService as CancelOrderRhRepository
import app.driver.DriverLogger as AppLogger
import androidx.lifecycle.SavedStateHandle

import com.garterio.driver.module_record.mvvm.order_cacel.vm.RecordCancelOrderEvidenceFragmentViewModel
import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Builds the evidence-upload view model for a cancellation. It reads the chosen reason id from
 * saved state and wraps the order uuid and that reason in a flow-specific submitter. The image
 * helper, resources, logger and permission checker are passed through unchanged.
 */
class EvidenceViewModelFactory @Inject constructor(
    private val orderInfo: OrderInfo,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val imageHelper: EvidenceImageHelper,
    private val cancelOrderRepository: CancelEvidenceRepository,
    private val cancelOrderRhRepository: CancelOrderRhRepository,
    private val stringUseCase: ResourceResolver,
    private val logger: AppLogger,
    private val permissionChecker: PermissionChecker,
    private val locationStore: LocationStore,
) : ViewModelFactory<RecordCancelOrderEvidenceFragmentViewModel> {
    override fun create(savedStateHandle: SavedStateHandle): RecordCancelOrderEvidenceFragmentViewModel {
        // The reason id must be stored under "CANCEL_REASON_ID" before this screen opens. If it is
        // missing, error() throws IllegalStateException.
        val reason = savedStateHandle.get<Int>("CANCEL_REASON_ID") ?: error("Reason id is missing")
        return RecordCancelOrderEvidenceFragmentViewModel(
            dispatcherProvider = cancelOrderUseCase,
            evidenceRepository = imageHelper,
            resourceProvider = stringUseCase,
            logger = logger,
            storagePermissionChecker = permissionChecker,
            evidenceSubmitter = when (orderInfo.orderFlowType) {
                OrderInfo.OrderFlowType.NORMAL_ORDER -> DeliveryEvidenceSubmitter(
                    orderInfo.uuid,
                    reason,
                    cancelOrderRepository,
                    logger
                )
                OrderInfo.OrderFlowType.RIDE_HAILING -> RideEvidenceSubmitter(
                    orderInfo.uuid,
                    reason,
                    cancelOrderRhRepository,
                    locationStore,
                    logger
                )
                OrderInfo.OrderFlowType.UNKNOWN,
                OrderInfo.OrderFlowType.POOLED_ORDER -> {
                    error("Unsupported order flow type")
                }
            },
        )
    }
}
