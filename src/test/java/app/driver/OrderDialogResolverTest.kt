package app.driver

import android.app.Application
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Order detail: a pooled, negotiated order opens the same-day then the negotiation dialog; each confirmed one stays away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDialogResolverTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A stored yes/no flag; reading it fails when [broken]. */
    private class Flag(var broken: Boolean = false) : DialogEnabledStore, FlagToggleStore {
        var set = false
        override suspend fun isEnabled(): Result<Boolean> =
            if (broken) Result.failure(IllegalStateException("unreadable")) else Result.success(set)
        override suspend fun enable(): Result<Unit> {
            set = true
            return Result.success(Unit)
        }
    }

    private val showTimes = object : SaverDialogShowTimesRepository {
        var times = 0
        override suspend fun getShowTimes(): Result<Int> = Result.success(times)
        override suspend fun setShowTimes(showTimes: Int): Result<Unit> {
            times = showTimes
            return Result.success(Unit)
        }
    }

    @Test
    fun pooledNegotiatedOrderShowsBothDialogsUntilEachIsConfirmed() = runBlocking {
        val negotiation = Flag()
        val sameDay = Flag()
        val resolver = OrderDialogResolver(
            CashOutEligibilityChecker(showTimes),
            SaverDialogShowTimesUseCase(showTimes, none<Logger>()),
            negotiation,
            sameDay,
            ResourceResolver(RuntimeEnvironment.getApplication()),
            none<DriverLogger>(),
            RhOnboardingDialogGate(UiToggleStore(), none<DriverLogger>()),
        )
        val order = OrderInfoMapper.toOrderInfo(
            OrderInfoRawResponse(uuid = "o-1", orderFlowType = 2, orderPricingModel = 4).mapOrderInfo()
        )

        assertEquals(
            listOf(DetailPanelState.Failed, DetailPanelState.Idle),
            resolver.resolveDialogs(order).map { it.orderTypeCheck },
        )

        resolver.handleDialogAction(DetailPanelState.Failed)
        assertEquals(listOf(DetailPanelState.Idle), resolver.resolveDialogs(order).map { it.orderTypeCheck })

        // A negotiation flag that cannot be read hides its dialog rather than showing it again.
        negotiation.broken = true
        assertEquals(emptyList<DialogState.Show>(), resolver.resolveDialogs(order))
    }
}
