package com.garterio.driver.module_record

import android.app.Application
import app.driver.OrderDetailQuery
import app.driver.PooledOrderMasterViewModelFactory
import app.driver.RefreshStateHolder
import app.driver.Triple3Holder
import app.driver.UploadFailure
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening a pooled order loads it once; a missing uuid or a failed load asks the screens to refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderMasterViewModelTest {

    private val queried = mutableListOf<String>()

    private fun open(uuid: String?, answer: UploadFailure): Int {
        val state = RefreshStateHolder()
        val loading = mutableListOf<Boolean>()
        var refreshes = 0
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { state.refreshSignal.collect { refreshes++ } }
        watcher.launch { state.isLoading.collect { loading += it } }
        val query = object : OrderDetailQuery {
            override suspend fun queryOrderDetail(p0: String): UploadFailure {
                queried += p0
                return answer
            }
        }
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        PooledOrderMasterViewModelFactory.create({ dispatchers }, { query }, { state })
            .createViewModel()
            .initPooledOrder(uuid)
        watcher.cancel()
        assertFalse(state.isLoading.value)
        return refreshes
    }

    @Test
    fun onlyAMissingUuidOrAFailedLoadAsksForARefresh() {
        assertEquals(0, open("p-1", UploadFailure.Unknown))
        assertEquals(1, open("p-2", UploadFailure.Failure(IOException("offline"))))
        assertEquals(1, open("", UploadFailure.Unknown))
        assertEquals(1, open(null, UploadFailure.Unknown))
        assertEquals(listOf("p-1", "p-2"), queried)
    }
}
