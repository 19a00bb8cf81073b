package app.driver

import android.app.Application
import com.ellenia.post.drive.watch.DriveWatchManager
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.login.LoginState
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker.SafetyCheckParams
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The one-order slot of the ride-hailing safety check: who may start and when the slot is freed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetyCheckerImplTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val slot = SingleValueStore()
    private var fetches = 0
    private var config: Result<OrderConfigResult?> = Result.success(OrderConfigResult(null))

    private val orderApi = object : RideOrderActionService by unused() {
        override suspend fun fetchOrderDetail(orderNo: String): Result<OrderConfigResult?> {
            fetches++
            return config
        }
    }

    private val checker = SafetyCheckerImpl(
        RuntimeEnvironment.getApplication(),
        scope,
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
        slot,
        orderApi,
        unused<TimeProvider>(),
        unused<DriverLogger>(),
        object : LoginStateProvider {
            override val loginState = MutableStateFlow(LoginState.INIT)
        },
        DriveWatchManager(),
        SafetyEventReporter(unused())
    )

    private val params = SafetyCheckParams("order-1", 0L, LatLng(1.0, 2.0), LatLng(1.5, 2.5))

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun orderWithoutSafetySettingOrFailedFetchFreesTheSlot() {
        checker.startSafetyCheck(params)
        assertEquals(1, fetches)
        assertNull(runBlocking { slot.getValue() })

        config = Result.failure(IllegalStateException("offline"))
        checker.startSafetyCheck(params)
        assertEquals(2, fetches)
        assertNull(runBlocking { slot.getValue() })
    }

    @Test
    fun aSecondOrderIsIgnoredWhileAnotherHoldsTheSlot() {
        runBlocking { slot.putIfAbsent("order-0") }

        checker.startSafetyCheck(params)

        assertEquals(0, fetches)
        assertEquals("order-0", runBlocking { slot.getValue() })
    }
}
