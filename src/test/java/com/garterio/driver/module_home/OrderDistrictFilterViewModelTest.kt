package com.garterio.driver.module_home

import android.app.Application
import android.os.Looper
import app.driver.DriverAccountService
import app.driver.EventSink
import app.driver.FilterSectionsRepository
import app.driver.FilterSectionsUseCase
import app.driver.DriverLogger
import app.driver.OrderFilterDataSource
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.UiToggleStore
import app.driver.Visibility
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.OrderFilter
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Order-hall filter: applying with no district chosen saves every district of the loaded sections. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDistrictFilterViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val settings = OrderFilter.BackendFilterSettings(null, 0, 1, true, null, 0, null)
    private val saved = mutableListOf<OrderFilter.AppliedFilter>()

    private val store = object : OrderFilterDataSource {
        override fun getConfig(): OrderFilter.Config = error("not used")
        override suspend fun setRadius(radius: Int) = Unit
        override suspend fun saveBackendFilter(driverFid: String, backendFilter: OrderFilter.BackendFilterSettings) = Unit
        override suspend fun saveAppliedFilter(driverFid: String, appliedFilter: OrderFilter.AppliedFilter) {
            saved += appliedFilter
        }
        override suspend fun saveToggles(isFilterOpen: Boolean, isDistrictFilterOpen: Boolean) = Unit
        override fun getDriverData(): StateFlow<OrderFilter.DriverData> =
            MutableStateFlow(OrderFilter.DriverData("fid-1", settings, null))
    }

    private var fetched = false
    private val sections = object : FilterSectionsRepository {
        override fun clearCache() = Unit
        override suspend fun fetchSections(): Result<List<Section<ProvinceData, DistrictData>>> {
            fetched = true
            return Result.success(
                listOf(
                    Section(
                        ProvinceData("p1", "North"),
                        listOf(DistrictData(listOf("d1", "d2"), "One"), DistrictData(listOf("d3"), "Three")),
                    ),
                ),
            )
        }
    }

    @Test
    fun applyingWithNothingChosenSavesAllDistrictsOfTheLoadedSections() {
        GlobalUtils.init(RuntimeEnvironment.getApplication())
        val inline = Dispatchers.Unconfined
        val dispatchers = Triple3Holder(inline, inline, inline)
        val viewModel = OrderDistrictFilterViewModel(
            FilterSectionsUseCase(dispatchers, sections),
            sections,
            store,
            none<EventSink>(),
            none<DriverLogger>(),
            UiToggleStore(),
            none<CommonConfigStore>(),
            none<DriverAccountService>(),
            dispatchers,
        )
        // The sections load after the new-badge flag is read from the data store.
        val deadline = System.currentTimeMillis() + 10_000
        while (!fetched && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Visibility.Hidden, viewModel.applyState.value!!.applyText)

        viewModel.onFinishPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, saved.size)
        assertEquals(listOf("d1", "d2", "d3"), saved[0].schedulePickUp)
        assertEquals(emptyList<String>(), saved[0].immediatePickUp)
        assertEquals(Visibility.Visible(1), viewModel.applyState.value!!.applyText)
    }
}
