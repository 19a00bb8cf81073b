package com.ellenia.post.mb.global_order

import android.app.Activity
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.driver.AppContext
import app.driver.BaseDelegateManager
import app.driver.HttpClientFactory
import app.driver.MapControlDelegate
import app.driver.MapSdkInitializer
import com.ellenia.post.map.DeliveryMapView
import com.ellenia.post.map.common.IAnalyDelegate
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.map.common.model.MapType
import com.ellenia.post.mb.api.MapBusinessFactory
import com.ellenia.post.mb.global_order.model.OrderInfo
import com.ellenia.post.mb.global_order.model.PoiItem
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption
import com.ellenia.post.route.model.RouteResult
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order map as the route preview and in-order navigation open it (source 9): once the map is ready,
 * the order's drawing strategy asks the route to the stop and reports its distance and time to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MapOrderBusinessTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    /** Google's map engine (Play services), which does not run here: each call answers an empty value. */
    private fun engine(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when {
            m.returnType == IObjectWrapper::class.java -> ObjectWrapper.wrap(Point())
            m.returnType.isInterface -> engine(m.returnType)
            m.returnType.isPrimitive && m.returnType != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(m.returnType, 1), 0)
            else -> null
        }
    }

    private fun <T> quiet(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.name) { "getAppSource" -> 9; "getApiUrlSuffix" -> "driver-app.example"; else -> null }
    })

    /** Opens the order map of a [bizLine] order, readies it, and gives the paths asked and the distance and time reported. */
    private fun readyMap(bizLine: String): Pair<List<String>, List<Pair<String, String>>> {
        val app = RuntimeEnvironment.getApplication()
        // The app's start, once a process: the map SDK (its base delegate stops at the NTP list's hidden string) and the
        // Paladin context.
        val base = quiet(IBaseDelegate::class.java)
        MapSdkInitializer(app, quiet(IAnalyDelegate::class.java), base, MapControlDelegate()).initialize()
        // The SDK starts once a process and keeps the first starter's base delegate: this test's takes its place.
        BaseDelegateManager.getInstance().init(app, base)
        AppContext.setup(app, AppContext.config(), null)
        // The map API answers every route request with a route of 1200 m and 300 s; what is asked is kept as host and path.
        val asked = CopyOnWriteArrayList<String>()
        val client = HttpClientFactory::class.java.getDeclaredField("client").apply { isAccessible = true }
        client.set(null, OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.run { host + encodedPath }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"ret":0,"data":{"polyline":"_p~iF~ps|U_ulLnnqC","distance":"1200","duration":"300"}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        // What MapsInitializer does once the engine has loaded: the camera and icon factories get its delegates.
        CameraUpdateFactory.zza(engine(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        BitmapDescriptorFactory.zza(engine(zzi::class.java) as zzi)

        val reported = mutableListOf<Pair<String, String>>()
        val listener = object : IOrderBusinessListener {
            override fun onRouteSearchFinished(errorCode: Int, routeResult: RouteResult?) {}
            override fun onDriverLocationUpdated(errorCode: Int, isOnService: Boolean, inNode: Int) {}
            override fun onTimeAndDistanceUpdated(distance: String, time: String) { reported += distance to time }
        }
        val stop = PoiItem().latLng(LatLng(1.1, 2.1))
        val order = OrderInfo("D-1", PoiItem().latLng(LatLng(1.0, 2.0)), listOf(stop)).orderUuid("u-1").inNode(1)
            .setBizLine(bizLine).frameCityId("7").setPlanType("0").setOrderVehicleId("5").setRideEtaShow(true).setRideEdaShow(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        val business = MapBusinessFactory.createApi(activity, 9, IMapOrderBusiness::class.java)
        business.init(MapOrderBusinessOption.Builder().appSource(9).mapType(MapType.MAP_TYPE_GG).driverSource(0).orderInfo(order).build(), listener, null)
        business.onCreate(container, null, null)
        business.setOrderStatus(1, stop)
        business.onStart()
        business.onResume()

        // Google's map view hands its map to the callback once it has loaded.
        val mapView = generateSequence<View>(container) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<DeliveryMapView>().first()
        val callback = DeliveryMapView::class.java.getDeclaredField("mapDelegate").apply { isAccessible = true }.get(mapView)
        (callback as OnMapReadyCallback).onMapReady(GoogleMap(engine(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        repeat(100) { if (reported.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        client.set(null, null)
        return asked to reported
    }

    @Test
    fun aReadyDeliveryMapAsksItsRouteAndReportsDistanceAndTime() {
        val (asked, reported) = readyMap("DELIVERY")
        assertTrue(asked.toString(), asked.any { it.endsWith("map/plan/v1") })
        assertEquals(listOf("1200" to "300"), reported)
    }

    @Test
    fun aReadyRideMapAsksTheRideRouteAndReportsDistanceAndTime() {
        val (asked, reported) = readyMap("RIDE")
        assertTrue(asked.toString(), asked.any { it.endsWith("map/ride/plan/v1") })
        assertEquals(listOf("1200" to "300"), reported)
    }
}
