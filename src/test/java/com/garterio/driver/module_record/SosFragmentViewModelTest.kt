package com.garterio.driver.module_record

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.DriverLocationUpdater
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.LocationStore
import app.driver.DriverLogger
import app.driver.MapControlDelegate
import app.driver.MapSdkInitializer
import app.driver.OrderInfoMapper
import app.driver.PhoneDialer
import app.driver.RegionRepository
import app.driver.ResourceResolver
import app.driver.SosAddressResolver
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.ellenia.post.map.common.IAnalyDelegate
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosModule
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.UncaughtExceptionRule
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SOS: the button names the country's hotline; sliding it dials that number, reports the order and sends the
 * location with the address the program's geocoder finds (the device's, as the manifest gives no Google key).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SosFragmentViewModelTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun slidingDialsTheHotlineReportsTheOrderAndSendsTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        // The map SDK starts with the app (StartupSequence); its base delegate stops at the NTP list's hidden string.
        val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ -> if (m.name == "getAppSource") 9 else null } as IBaseDelegate
        MapSdkInitializer(app, quiet<IAnalyDelegate>(), base, MapControlDelegate()).initialize()
        val sent = mutableListOf<EventDescriptor>()
        val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, m, args ->
            if (m.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
            null
        } as EventSink
        val region = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegionRepository::class.java)) { _, m, _ ->
            if (m.name == "getCountryData") CountryData(countryId = 1, hotlineNumber = "999") else null
        } as RegionRepository
        val here = LatLng(1.5, 2.5)
        val location = object : LocationStore {
            override suspend fun updateLocation(latLng: LatLng) = Unit
            override fun getLocation() = here
        }
        val reported = mutableListOf<Triple<LatLng?, String?, String>>()
        val updater = object : DriverLocationUpdater {
            override suspend fun updateLocation(locationEntity: LatLng?, currentAddress: String?, uuid: String): Result<Unit> {
                reported += Triple(locationEntity, currentAddress, uuid)
                return Result.success(Unit)
            }
        }
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-4").mapOrderInfo())
        val viewModel = SosFragmentViewModel(
            SavedStateHandle(mapOf("SOS_ORDER_INFO" to order)), updater,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            location, region, sink, PhoneDialer(app), ResourceResolver(app),
            SosAddressResolver(quiet<DriverLogger>(), SosModule().provideGeocodeSearch()), quiet<DriverLogger>()
        )

        assertEquals(app.getString(R.string.emergency_page_button_text, "999"), viewModel.address.value)

        viewModel.slideEmergencyButton()

        assertEquals("tel:999", shadowOf(app).nextStartedActivity.data.toString())
        assertEquals("emergency_call_slided", sent.single().eventName)
        assertEquals("o-4", sent.single().eventData["order_id"])
        repeat(100) { if (reported.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The device's geocoder knows no address here, so the location goes out without one.
        assertEquals(Triple(here, null, "o-4"), reported.single())
    }
}
