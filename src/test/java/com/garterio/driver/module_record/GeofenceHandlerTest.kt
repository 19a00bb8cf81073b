package com.garterio.driver.module_record

import android.app.Application
import android.content.Context
import android.location.LocationManager
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.LocationEnabledChecker
import app.driver.GeofenceAction
import app.driver.LocationStore
import app.driver.UserProperty
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler.StopType
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pick-up slide is stopped, and the far-location dialog reported, when the driver is away from the stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceHandlerTest {

    private val stop = LatLng(3.1390, 101.6869)
    private var driverAt: LatLng? = null
    private val sent = mutableListOf<EventDescriptor>()

    private val handler = GeofenceHandler(
        LocationEnabledChecker(),
        object : LocationStore {
            override suspend fun updateLocation(latLng: LatLng) {}
            override fun getLocation(): LatLng? = driverAt
        },
        object : EventSink {
            override fun sendEventName(name: String) {}
            override fun setValue(value: Any, idempotent: Boolean) {}
            override fun flush() {}
            override fun sendEvent(event: UserProperty) {}
            override fun sendDescribedEvent(desc: EventDescriptor) {
                sent += desc
            }
        }
    )

    @Before
    fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        GlobalUtils.init(app)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun order(checkEnabled: Boolean): OrderInfo {
        val raw = OrderInfoRawResponse(uuid = "o-9", addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo(name = "pick-up")))
        val info = OrderInfoMapper.toOrderInfo(raw.mapOrderInfo())
        // The configured radius is in hundredths of a metre: 25000 is 250 m.
        return info.copy(geofenceCheck = OrderInfo.GeofenceCheck(checkEnabled, 25_000, false, 0))
    }

    private fun check(info: OrderInfo, checkLocation: Boolean = true): GeofenceAction {
        val address: AddressInfo = info.addrInfo.single().copy(latLng = stop)
        return handler.checkGeofence(info, StopType.PICK_UP, address, checkLocation)
    }

    @Test
    fun aDriverNearTheStopProceedsAndOneFarAwayIsStopped() {
        driverAt = LatLng(stop.latitude + 0.0009, stop.longitude) // about 100 m
        assertEquals(GeofenceAction.Proceed, check(order(true)))
        assertTrue(sent.isEmpty())

        driverAt = LatLng(stop.latitude + 0.01, stop.longitude) // about 1.1 km
        assertEquals(GeofenceAction.Skip, check(order(true)))
        val event = sent.single()
        assertEquals("far_location_dialog_viewed", event.eventName)
        assertEquals("Outside geofence", event.eventData["far_location_reason"])
        assertEquals("pick_up", event.eventData["order_stop_point"])
        assertEquals("o-9", event.eventData["order_id"])
    }

    @Test
    fun aDisabledCheckAlwaysProceedsAndAMissingPermissionIsNamed() {
        driverAt = null
        assertEquals(GeofenceAction.Proceed, check(order(false)))
        assertTrue(sent.isEmpty())

        driverAt = LatLng(stop.latitude, stop.longitude)
        assertEquals(GeofenceAction.Skip, check(order(true), checkLocation = false))
        assertEquals("Permission", sent.single().eventData["far_location_reason"])
    }
}
