package com.garterio.driver.module_home

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.driver.ARouterInitializer
import app.driver.DaggerHomeOrderDetailComponent
import app.driver.DefaultPriceFormatter
import app.driver.DeviceAppConfig
import app.driver.DriverBackendApi
import app.driver.DriverOffBoardingGateway
import app.driver.DriverOrderApi
import app.driver.JsonHelper
import app.driver.RemoteDriverOffBoardingDataSourceImpl
import app.driver.OnboardingApi
import app.driver.OnboardingRepositoryImpl
import app.driver.OnboardingStatusRepository
import com.garterio.global.driver.remote.dapi.onboarding.OnboardingStatusRawResponse
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.OrderRepositoryFactory
import app.driver.RemoteOrderDataSourceImpl
import app.driver.RequestProvider
import app.driver.RouteDistanceRepository
import app.driver.SphericalDistanceCalculator
import app.driver.SystemTimeProvider
import app.driver.Ticker
import app.driver.Triple3Holder
import app.driver.ViewState
import app.driver.ViewStateSource
import app.driver.mapOrderInfo
import butterknife.ButterKnife
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.OrderDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.AddressRawInfo
import com.garterio.global.driver.remote.dapi.order.OrderPKSignPickUpRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderPickUpStatusRawResponse
import com.garterio.global.driver.remote.dapi.order.SignQuitRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The order hall's order detail as a test opens it: its view model as the screen's component
 * (DaggerHomeOrderDetailComponent) builds it over a recording order API, and the screen's own members
 * that take each output. The screen cannot be started (attachBaseContext stops at the locale's hidden
 * string), so a test hands each output to the member its observer in setUpObservers calls; the screen
 * is made as onCreate makes it up to that stop: injected, its layout bound, its view model set (which
 * loads the order), its fragments and lifecycle STARTED.
 */
abstract class HomeOrderDetailScreenFixture {
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    protected val calls = mutableListOf<Pair<String, List<Any?>>>()
    protected var refusal: Exception? = null
    protected var view: Result<ViewState> = Result.success(ViewState.Allowed)
    /** The pk queue's status the order API answers with (2: the driver is in it), its header, and its refusal when one is set. */
    protected var pkStatus = 2
    protected var pkHeader = "In the queue"
    protected var statusRefusal: Exception? = null
    /** The order the hall hands on and the order API answers with. */
    protected var detail = OrderInfoRawResponse(uuid = "o-9", vehicleId = 4, addrInfo = listOf(AddressRawInfo(), AddressRawInfo(), AddressRawInfo()))

    private val recorded = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOrderApi::class.java)) { _, m, a ->
        calls += m.name to a!!.dropLast(1)
        when (m.name) {
            "getOrderDetail" -> OrderDetailRawResponse(data = OrderDetailRawResponse.RawData(detail))
            // A pk order's queue: the driver is in it ([pkStatus]) and may quit; its sign-up closes an hour into uptime.
            "getSignPickupStatus" -> OrderPickUpStatusRawResponse(data = OrderPickUpStatusRawResponse.RawData(pkOrderStatus = pkStatus,
                defaultSignDuration = 60, pickupType = 2, signEndTime = 3600, pkOrderStatusMessage = "The order is yours", canQuitPk = true,
                statusText = OrderPickUpStatusRawResponse.RawData.PkSignPickupStatusRawText(header = pkHeader)))
            "signPickup" -> OrderPKSignPickUpRawResponse()
            "signQuit" -> SignQuitRawResponse(rawData = SignQuitRawResponse.RawData(
                SignQuitRawResponse.WinDriverSelectionRecommendation("https://sticker", 3600)))
            else -> DapiResponse.EmptyData()
        }
    } as DriverOrderApi

    /** The order API: it records each call; the pickups are refused with [refusal], the queue's answer with [statusRefusal], when set. */
    private val api = object : DriverOrderApi by recorded {
        override suspend fun pickUp(args: String): DapiResponse.EmptyData =
            recorded.pickUp(args).also { refusal?.let { throw it } }

        override suspend fun signPickup(fields: Map<String, Any>) =
            recorded.signPickup(fields).also { refusal?.let { throw it } }

        override suspend fun getSignPickupStatus(args: String) =
            recorded.getSignPickupStatus(args).also { statusRefusal?.let { throw it } }
    }

    /** The offboarding API (the withdrawal's cancel): it records each call. */
    private val offboarding = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverBackendApi::class.java)) { _, m, a ->
        calls += m.name to a!!.dropLast(1)
        DapiResponse.EmptyData()
    } as DriverBackendApi

    /** Graph members a test gives in place of the real ones, by their name in the graph. */
    protected val replaced = mutableMapOf<String, Any>()

    /** The pickup distances the hall measured, kept by order (the remote measures are Retrofit's: only the local one runs here). */
    protected val distances = RouteDistanceRepository(none(), none(), SphericalDistanceCalculator(
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)))

    /** The real graph with the order API's repository, the offboarding's and onboarding's, the view check, the hall's [distances] and the [replaced]; a member it can only build over Retrofit is an empty stand-in (its texts empty, its numbers zero). */
    private fun graph(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val orders: OrderApiService = OrderRepositoryFactory.newInstance(
            RemoteOrderDataSourceImpl.create({ api }, { dispatchers }, RequestProvider.getInstance()).get(),
            none(), CoroutineScope(Dispatchers.Unconfined), none(), none(), none())
        // The view check answers on a later turn of the main loop, as the network does: the screen observes by then.
        val views = object : ViewStateSource {
            override suspend fun fetchViewState(orderUuid: String) = view.also { yield() }
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replaced[method.name] ?: when (method.name) {
                "orderRepository" -> orders
                "driverOffBoardingRepository" -> DriverOffBoardingGateway(RemoteDriverOffBoardingDataSourceImpl(offboarding, dispatchers, JsonHelper()))
                // The onboarding status the withdrawal's cancel fetches again: the server's default one, none stored.
                "driverOnboardingRepository" -> OnboardingRepositoryImpl(none(), OnboardingStatusRepository(object : OnboardingApi {
                    override suspend fun getOnboardingStatus() = OnboardingStatusRawResponse()
                }, dispatchers))
                "canViewOrderRepository" -> views
                "orderPickUpDistanceRepository" -> distances
                // The app's time reads the NTP clock, whose start stops at its hidden server list: the device's clock stands in.
                "currentTimeProvider" -> SystemTimeProvider(object : Ticker {
                    override val timestamp get() = SystemClock.uptimeMillis()
                })
                // No currency stored: amounts are hundredths.
                "priceTransformer" -> DefaultPriceFormatter(none())
                else -> try {
                    method.invoke(real, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                        when (m.returnType) {
                            Flow::class.java -> emptyFlow<Any>()
                            String::class.java -> ""
                            Long::class.javaPrimitiveType -> 0L
                            Boolean::class.javaPrimitiveType -> false
                            else -> null
                        }
                    }
                    else unsafe.allocateInstance(method.returnType)
                }
            }
        } as AppComponent
        // The distance helper the factory makes injects itself from the application's graph: it is this one.
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), graph)
        return graph
    }

    protected lateinit var layout: View

    /** The screen as onCreate makes it, up to where a test can go (see the class comment), over the hall's order [detail]. */
    protected fun screen(): HomeOrderDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val graph = graph()
        val screen = HomeOrderDetailActivity()
        // Activity.attach stops in attachBaseContext at the locale's hidden string, the base context set;
        // the application it would set next is set here.
        runCatching { screen.attachBaseContext(app) }
        android.app.Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(screen, app)
        // The layout onCreate sets, in the screen's own context and the manifest's theme (the screen has no window to take it), bound by its ButterKnife binding.
        screen.theme.applyStyle(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar, true)
        layout = LayoutInflater.from(screen).inflate(R.layout.home_activity_order_detail, null)
        ButterKnife.bind(screen, layout)
        DaggerHomeOrderDetailComponent.builder().appComponent(graph).activityModule(ActivityModule(screen)).build().inject(screen)
        val order = OrderInfoMapper.toOrderInfo(detail.mapOrderInfo())
        val viewModel = screen.viewModelFactory.createViewModel(SavedStateHandle(mapOf("order_info" to order)))
        HomeOrderDetailActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.set(screen, viewModel)
        // Its fragments move with it to STARTED; with no window, a dialog takes the application's window manager.
        android.app.Activity::class.java.getDeclaredField("mWindowManager").apply { isAccessible = true }
            .set(screen, app.getSystemService(Context.WINDOW_SERVICE))
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(screen) as FragmentController
        fragments.attachHost(null)
        fragments.dispatchCreate()
        fragments.dispatchActivityCreated()
        fragments.dispatchStart()
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        return screen
    }

    protected val HomeOrderDetailActivity.model: HomeOrderDetailViewModel
        get() = HomeOrderDetailActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(this) as HomeOrderDetailViewModel

    protected inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    protected fun <T> collect(flow: Flow<T>): MutableList<T> = mutableListOf<T>().also { into ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { into += it } }
    }

    protected fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Idles until [done], for work the graph's dispatchers run off the main thread (the account's refresh). */
    protected fun idleUntil(done: () -> Boolean) = repeat(50) { if (!done()) idle() }
}
