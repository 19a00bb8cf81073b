package app.driver

import com.garterio.global.driver.data.filter.OrderFilterRepo
import com.garterio.global.driver.domain.filter.OrderFilter
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order filter switches: loaded at start, changed by the driver, written back (or logged). */
class DriverFilterManagerTest {

    private val errors = mutableListOf<String>()
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, method, args ->
        if (method.name == "error") errors += args.last().toString()
        null
    } as DriverLogger

    private class Store(var switches: OrderFilterRepo.OrderSwitches?, val saveResult: Result<Unit>) : OrderFilterStore {
        val saved = mutableListOf<OrderFilterRepo.OrderSwitches>()
        override suspend fun loadFilter() = switches
        override suspend fun saveFilter(orderSwitches: OrderFilterRepo.OrderSwitches): Result<Unit> {
            saved += orderSwitches
            return saveResult
        }
        override suspend fun deleteFilter(key: String): Result<Unit> = Result.success(Unit)
        override suspend fun loadFilterPreset(key: String): OrderFilterRepo.FilterQuery? = null
        override suspend fun saveFilterPreset(filterQuery: OrderFilterRepo.FilterQuery): Result<Unit> = Result.success(Unit)
    }

    private fun manager(store: Store): DriverFilterManager {
        val inline = Dispatchers.Unconfined
        return DriverFilterManager(store, CoroutineScope(inline), Triple3Holder(inline, inline, inline), logger)
    }

    @Test
    fun storedSwitchesAreLoadedAndTogglesWrittenBack() = runBlocking {
        val store = Store(OrderFilterRepo.OrderSwitches(true, false, mapOf(1 to true)), Result.success(Unit))
        val filters = manager(store)
        assertEquals(OrderFilter.Config(true, false, mapOf(1 to true)), filters.getConfig())

        filters.saveToggles(filterOpen = false, districtFilterOpen = true)
        assertEquals(OrderFilter.Config(false, true, mapOf(1 to true)), filters.getConfig())
        assertEquals(listOf(Triple(false, true, mapOf(1 to true))), store.saved.map { Triple(it.pickUpFirst, it.dropOffFirst, it.dayLimits) })
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun aRadiusMarksItsTooltipAndTheFirstOneAndFailuresAreLogged() = runBlocking {
        val store = Store(null, Result.failure(IllegalStateException("disk full")))
        val filters = manager(store)
        assertEquals(OrderFilter.Config(false, false, emptyMap()), filters.getConfig())

        filters.setRadius(5)
        assertEquals(mapOf(3 to true, 5 to true), filters.getConfig().filterTooltipsShowedMap)
        assertEquals(listOf("Failed to set filter config: disk full"), errors)
    }
}
