package app.driver

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.DcrmWebConf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The common config fetched at launch is kept in the common config store, where screens read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetCommonConfigUseCaseTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun useCase(store: CommonConfigStore) = SetCommonConfigUseCase(
        store,
        object : ChannelCallback by unused() {
            override fun onResult(success: Boolean, token: String, sessionId: String) {
                calls += "dcrm $success $token"
            }
        },
        object : OrderFilterDataSource by unused() {
            override suspend fun saveToggles(isFilterOpen: Boolean, isDistrictFilterOpen: Boolean) {
                calls += "filter $isFilterOpen $isDistrictFilterOpen"
            }
        },
        object : DriverLogger by unused() {
            override fun warn(tag: String, throwable: Throwable?, message: String?) {
                calls += "warn $message"
            }
        }
    )

    private fun config(topUp: Boolean) = CommonConfigData(
        null, DcrmWebConf(true, "https://dcrm.test", "https://help.test"), topUp, true, false,
        CommonConfigData.PolicyAgreeConfig(true, 5),
        CommonConfigData.AndroidRefactorFeatureFlagConf(false),
        CommonConfigData.ScheduledOrderConf(1800), true, false, false,
        CommonConfigData.VehicleChangeConf(true, "https://vehicle.test"), 30, false, false,
        CommonConfigData.InfractionAppeal(true), false, false,
        CommonConfigData.HCaptcha(listOf("login"), "site-key"),
        CommonConfigData.ABTest(false, false), false, false, false, false, false,
        CommonConfigData.OrderDistanceTimeInfo(
            rideDisplay = CommonConfigData.OrderDistanceTimeInfo.Display(distance = false, time = true),
            deliveryDisplay = CommonConfigData.OrderDistanceTimeInfo.Display(distance = true, time = false)
        ),
        CommonConfigData.PhoneNumberMasking(
            CommonConfigData.PhoneNumberMasking.Info(true, false),
            CommonConfigData.PhoneNumberMasking.Info(true, false)
        ),
        false, false, false, false
    )

    @Test
    fun savedSettingsAreReadBackByTheirReadersAfterARestart() = runBlocking {
        useCase(AppPrefsStore(context)).setCommonConfig(config(topUp = true))

        val store = AppPrefsStore(context)
        assertTrue(store.isTopUpEnabled())
        assertTrue(store.isNormalOrderDistanceEnabled())
        assertFalse(store.isNormalOrderEtaEnabled())
        assertFalse(store.isRideHailingDistanceEnabled())
        assertTrue(store.isRideHailingEtaEnabled())
        assertEquals(listOf("dcrm true https://dcrm.test", "filter true false"), calls)
    }

    @Test
    fun aFailingWriteIsLoggedAndSkipsTheRest() = runBlocking {
        val failing = object : CommonConfigStore by AppPrefsStore(context) {
            override fun setVehicleChangeEnabled(value: Boolean) = throw IllegalStateException("disk full")
        }
        useCase(failing).setCommonConfig(config(topUp = true))

        assertTrue(AppPrefsStore(context).isTopUpEnabled())
        assertEquals(listOf("warn Failed to set common config data"), calls)
    }
}
