package com.garterio.driver.module_home

import android.app.Application
import app.driver.MaskBottomSheetShowTimesRepository
import app.driver.MaskBottomSheetVisibilityUseCase
import app.driver.Triple3Holder
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteSDKViewModel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route: the masked-address sheet shows for a masked address until it has been shown three times, and not when the count can't be read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveRouteSDKViewModelTest {

    private fun shown(times: Result<Int>, masked: Boolean): Boolean {
        val store = object : MaskBottomSheetShowTimesRepository {
            override suspend fun getShowTimes(): Result<Int> = times
            override suspend fun setShowTimes(showTimes: Int): Result<Unit> = Result.success(Unit)
        }
        val viewModel = DriveRouteSDKViewModel(
            MaskBottomSheetVisibilityUseCase(store),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
        val seen = mutableListOf<Boolean>()
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { viewModel.maskBottomSheetState.collect { seen += it } }
        viewModel.checkMaskBottomSheetShowTimes(masked)
        watcher.cancel()
        return seen.single()
    }

    @Test
    fun theSheetShowsForAMaskedAddressUntilShownThreeTimes() {
        assertEquals(true, shown(Result.success(2), masked = true))
        assertEquals(false, shown(Result.success(3), masked = true))
        assertEquals(false, shown(Result.success(0), masked = false))
        assertEquals(false, shown(Result.failure(IOException("store unreadable")), masked = true))
    }
}
