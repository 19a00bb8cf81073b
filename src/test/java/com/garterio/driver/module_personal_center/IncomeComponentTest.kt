package com.garterio.driver.module_personal_center

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.IncomeAdapter
import app.driver.TimeProvider
import java.util.Calendar
import com.garterio.lib_common.UncaughtExceptionRule
import org.robolectric.Robolectric
import app.driver.ApiResult
import app.driver.IncomeComponentFactory
import app.driver.IncomeContract
import app.driver.IncomeModel
import app.driver.IncomeStatistic
import app.driver.IncomeStatisticsApi
import com.garterio.driver.module_personal_center.mvp.presenter.IncomeFragmentPresenter
import com.garterio.driver.module_personal_center.mvp.ui.view.IncomeFragment
import com.google.android.material.tabs.TabLayout
import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The income statistics screen: its component injects the fragment over the app's graph, and its presenter
 * loads a range and hands the items to the screen between the screen's own progress calls, whose chart binds them;
 * on the achievements page's income screen a tap on the week and month tabs loads those ranges.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class IncomeComponentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    /** The graph's clock stops at the NTP list's hidden string; a plain calendar stands in. */
    private fun plainClock() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, m, _ ->
        if (m.name == "getCalendar") Calendar.getInstance() else null
    } as TimeProvider

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun componentInjectsTheScreen() {
        val fragment = IncomeFragment()
        IncomeComponentFactory.builder().appComponent(appComponent()).fragment(fragment).build().inject(fragment)
        assertNotNull(fragment.priceTransformer)
        assertNotNull(fragment.currentTimeProvider)
        assertTrue(fragment.viewModelFactory.create(IncomeViewModel::class.java) is IncomeViewModel)
    }

    @Test
    fun presenterShowsTheLoadedItemsBetweenTheScreensProgressCalls() {
        val item = IncomeStatistic.Item(1_700_000_000_000L, 5, 4, 80, 1200L, 700L, 500L, 0L)
        val calls = mutableListOf<String>()
        val view = object : IncomeContract.IncomeView {
            override fun showProgress() { calls += "showProgress" }
            override fun hideProgress() { calls += "hideProgress" }
            override fun showMessage(message: String?) {}
            override fun getHostActivity(): Activity? = null
            override fun showIncomeList(list: List<IncomeStatistic.Item>) { calls += "list:${list.size}" }
            override fun addSubscription(subscription: Disposable) { calls += "subscription" }
        }
        var requestedType = -1
        val presenter = IncomeFragmentPresenter(IncomeModel(), view).apply {
            ioScheduler = Schedulers.trampoline()
            androidScheduler = Schedulers.trampoline()
            incomeStatisticRepository = object : IncomeStatisticsApi {
                override fun fetchIncomeStatistics(type: Int): Single<ApiResult<IncomeStatistic>> {
                    requestedType = type
                    return Single.just(ApiResult.ApiSuccess(IncomeStatistic(listOf(item), emptyList())))
                }
            }
        }

        presenter.loadIncome(2)

        assertEquals(2, requestedType)
        assertEquals(listOf("showProgress", "hideProgress", "list:1", "subscription"), calls)
    }

    /** The income chart in a plain screen, over the graph with a plain calendar for its clock, bound to two days' rows. */
    private fun chartOfTwoDays(): RecyclerView {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val graph = appComponent()
        val clock = plainClock()
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
                if (method.name == "currentTimeProvider") clock else method.invoke(graph, *(args ?: emptyArray()))
            })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chart = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false) }
        host.setContentView(chart)
        IncomeAdapter(host, chart).also { chart.adapter = it }.setData(listOf(IncomeStatistic.Item(1_700_000_000L, 5, 4, 80, 1200L, 700L, 500L, 0L),
            IncomeStatistic.Item(1_700_086_400L, 2, 2, 100, 600L, 600L, 0L, 0L)), 1)
        return chart
    }

    /**
     * The income chart binds a row, its bar as tall as the row's share of the highest income. The graph's
     * clock stops at the NTP list's hidden string; a plain calendar stands in.
     */
    @Test
    fun theIncomeChartBindsARow() {
        val chart = chartOfTwoDays()
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1080, 1920)

        val full = chart.resources.getDimensionPixelSize(R.dimen.personal_income_bar_max_high)
        val bars = (0..1).map { chart.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.barView).layoutParams.height }
        assertEquals(listOf(full, full / 2), bars)
    }

    /** A tapped bar's date turns bold, and the bar tapped before it goes back to normal. */
    @Test
    fun onlyTheTappedBarsDateIsBold() {
        val chart = chartOfTwoDays()
        fun row(position: Int) = chart.findViewHolderForAdapterPosition(position)!!.itemView
        fun layout() {
            chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            chart.layout(0, 0, 1080, 1920)
        }

        layout()
        row(1).performClick()
        layout()
        row(0).performClick()
        layout()

        assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL), (0..1).map { row(it).findViewById<TextView>(R.id.tv_day).typeface.style })
    }

    @Test
    fun theWeekAndMonthTabsLoadTheirRanges() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val graph = appComponent()
        val clock = plainClock()
        val requested = mutableListOf<Int>()
        val income = object : IncomeStatisticsApi {
            override fun fetchIncomeStatistics(type: Int): Single<ApiResult<IncomeStatistic>> {
                synchronized(requested) { requested += type }
                return Single.just(ApiResult.ApiSuccess(IncomeStatistic(emptyList(), emptyList())))
            }
        }
        val given = mapOf("currentTimeProvider" to clock, "incomeStatisticRepository" to income)
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
                given[method.name] ?: method.invoke(graph, *(args ?: emptyArray()))
            })
        // The achievements page stops in attachBaseContext (the locale's hidden-string decode): a plain host holds
        // its income fragment, placed as the page places it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val page = controller.setup().get()
        page.supportFragmentManager.beginTransaction().replace(android.R.id.content, IncomeFragment()).commitNow()
        fun waitForLoads(count: Int) {
            val deadline = System.currentTimeMillis() + 10_000
            while (synchronized(requested) { requested.size } < count && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        waitForLoads(1)
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        tapAtMiddle(tabs.getTabAt(1)!!.view)
        waitForLoads(2)
        tapAtMiddle(tabs.getTabAt(2)!!.view)
        waitForLoads(3)
        assertEquals(listOf(1, 2, 3), synchronized(requested) { requested.toList() })
    }
}
