package com.garterio.driver.module_home

import android.os.Looper
import app.driver.AdRepository
import app.driver.AdShowData
import app.driver.ApiResult
import app.driver.DailyGoalData
import app.driver.DailyGoalRepository
import app.driver.DeviceInfoHelper
import app.driver.DriverRemoteDataSource
import app.driver.HomeComponents
import app.driver.InboxData
import app.driver.InboxLatestId
import app.driver.InboxService
import app.driver.ItemPageSource
import app.driver.OrderInfoMapper
import app.driver.PromotionDialogData
import app.driver.PromotionShowTimeRepository
import app.driver.StringTriple
import app.driver.mapOrderInfo
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel
import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J11 the order hall: the view model that the hall's component (HomeComponents) builds feeds what
 * the hall observes from the graph's repositories once the view is ready: the inbox bell, the
 * off-duty goal and banner, the pop-up ad, and (with a saver order loaded) the promotion dialog.
 * The hall itself stops in onCreate at its branch counters (registerLaunchers), so its observers'
 * sources are read here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeHallFeedsTest {
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The real graph with [replace]d repositories; one it can only build over Retrofit is an empty stand-in. */
    private fun appComponent(replace: Map<String, Any>): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replace[method.name] ?: try {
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
        } as AppComponent
    }

    @Test
    fun theBellTheGoalAnAdAndAPromotionReachTheHall() {
        val ad = AdResult(7, "Ad", "https://img", "https://ad", 0, null, null, null, null,
            AdResult.ActionType.ACTION_H5_PAGE, AdResult.Position.ORDERHALL_POP_UP)
        val graph = appComponent(mapOf(
            // The driver saw notification 3; the server's newest is 5.
            "inboxRepository" to object : InboxService by none<InboxService>() {
                override suspend fun fetchInboxItem(deviceId: String) = Result.success(InboxLatestId(-1, 3))
                override suspend fun fetchInboxData(): ApiResult<InboxData> = ApiResult.ApiSuccess(InboxData(InboxLatestId(-1, 5), 0))
            },
            "driverDailyGoalRepository" to object : DailyGoalRepository by none<DailyGoalRepository>() {
                override suspend fun getDailyGoal(): ApiResult<DailyGoalData> = ApiResult.ApiSuccess(DailyGoalData(10, 4, 0, 0, "Keep going",
                    DailyGoalData.Ads(2, "Goal", "https://banner", "https://link", 0, "", "", "", "", 1)))
            },
            "homeServiceRepository" to object : DriverRemoteDataSource by none<DriverRemoteDataSource>() {
                override suspend fun fetchDriverState(): Result<StringTriple> = Result.failure(IllegalStateException("offline"))
            },
            "adRepository" to object : AdRepository {
                override suspend fun fetchAds(args: AdDataArgs) = Result.success(listOf(ad))
                override suspend fun saveShowData(adShowData: AdShowData) = Result.success(Unit)
                override suspend fun loadShowData(): Result<Flow<AdShowData?>> = Result.success(flowOf(null))
            },
            "promotionDialogRepository" to object : ItemPageSource {
                override suspend fun getPage(page: Int) = Result.success<PromotionDialogData?>(PromotionDialogData("Saver", "Cheaper orders"))
            },
            "promotionDialogShowTimesRepository" to object : PromotionShowTimeRepository {
                override suspend fun getPromotionShowTimes() = Result.success(0)
                override suspend fun setPromotionShowTimes(showTimes: Int) = Result.success(Unit)
            },
        ))
        // The inbox is kept per app language, a preference read under a hidden key: its stored value stands here.
        DeviceInfoHelper::class.java.getDeclaredField("cachedIdentifier").apply { isAccessible = true }.set(null, "en")
        val fragment = HomeMainFragment()
        HomeComponents.builder().appComponent(graph).view(fragment).build().inject(fragment)
        val viewModel = fragment.viewModelFactory.create(HomeViewModel::class.java)
        val bell = mutableListOf<Boolean?>()
        val promotions = mutableListOf<PromotionDialogData?>()
        val ads = mutableListOf<AdResult>()
        viewModel.inboxEvent.observeForever { bell += it.consume() }
        viewModel.promotionEvent.observeForever { promotions += it.consume() }
        viewModel.adEvent.observeForever { ads += it }

        viewModel.onViewReady()
        viewModel.cacheOrders(listOf(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", orderPricingModel = 3).mapOrderInfo())))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (promotions.isNotEmpty() && ads.isNotEmpty() && viewModel.statusFlow.value.state != null) return@repeat
            Thread.sleep(50)
        }
        assertEquals(listOf(true), bell)
        assertEquals(listOf(PromotionDialogData("Saver", "Cheaper orders")), promotions)
        assertEquals(listOf(ad), ads)
        val offDuty = viewModel.statusFlow.value.state!!
        assertEquals("4/10", "${offDuty.dailyGoal!!.orderProgress.current}/${offDuty.dailyGoal!!.orderProgress.goal}")
        assertEquals("https://banner", (offDuty.banner as HomeViewModel.OffDutyState.Banner.ImageBanner).imageUrl)
    }
}
