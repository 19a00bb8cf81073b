package app.driver

import app.driver.OrderPickUpUseCase.OrderPickUpOutcome
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome.OrderPickUpFailure
import app.driver.PickUpPollingPolicy.PollingDecision
import com.garterio.global.driver.common.entity.OrderInfo.PickUpType
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult.PkOrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** When the pick-up status poller asks again, and after how long. */
class PickUpPollingPolicyTest {

    private val policy = PickUpPollingPolicy()

    private fun status(type: PickUpType, pkStatus: PkOrderStatus, interval: Int) = OrderPickUpOutcome.Success(
        OrderPickUpStatusResult(
            pkOrderStatus = pkStatus,
            defaultSignDuration = 0,
            pickupType = type,
            signEndTime = 0L,
            pkOrderStatusMessage = "",
            pollingInterval = interval,
            driverCount = 0,
            canQuitPk = false,
            statusText = OrderPickUpStatusResult.PkSignPickupStatusText("", "", ""),
        )
    )

    @Test
    fun aPkPickUpStillOpenPollsAtItsIntervalOrTheDefault() {
        assertEquals(PollingDecision.Continue(3000), policy.toPollingDecision(status(PickUpType.PK, PkOrderStatus.DRIVER_ENROLLED, 3000)))
        assertEquals(PollingDecision.Continue(1000), policy.toPollingDecision(status(PickUpType.PK, PkOrderStatus.NOT_STARTED, 0)))
    }

    @Test
    fun aDecidedOrNormalPickUpStopsPolling() {
        assertEquals(PollingDecision.Stop, policy.toPollingDecision(status(PickUpType.PK, PkOrderStatus.DRIVER_GOT_ORDER, 3000)))
        assertEquals(PollingDecision.Stop, policy.toPollingDecision(status(PickUpType.NORMAL, PkOrderStatus.NOT_STARTED, 3000)))
    }

    @Test
    fun onlyALowCodBalanceKeepsPollingAfterAFailure() {
        assertEquals(PollingDecision.Continue(1000), policy.toPollingDecision(OrderPickUpFailure.RejectByCodBalanceNotEnough(21001)))
        assertEquals(PollingDecision.Stop, policy.toPollingDecision(OrderPickUpFailure.RejectByNetworkError(-1)))
    }
}
