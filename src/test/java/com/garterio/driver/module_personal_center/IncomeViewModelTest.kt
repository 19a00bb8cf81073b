package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.AppPrefsStore
import app.driver.CoroutineContextProvider
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.StickerCommissionDiscountInfo
import app.driver.StickerDiscountRepository
import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel.StickerBannerEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The income screen's sticker banner: which banner the sticker info and the setting give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomeViewModelTest {

    private val store = AppPrefsStore(RuntimeEnvironment.getApplication())
    private var fetches = 0

    private fun viewModel(info: StickerCommissionDiscountInfo) = IncomeViewModel(
        object : StickerDiscountRepository {
            override suspend fun refresh() {}
            override suspend fun fetchInfo(): Result<StickerCommissionDiscountInfo> {
                fetches++
                return Result.success(info)
            }
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, _, _ -> null } as EventSink,
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
        store,
    )

    private fun info(installed: Boolean, retention: Boolean) =
        StickerCommissionDiscountInfo(true, installed, retention, 10, "https://sticker.center", 5, 60)

    private fun bannerOf(vm: IncomeViewModel): StickerBannerEvent? {
        vm.getStickerCommissionDiscountInfo()
        shadowOf(Looper.getMainLooper()).idle()
        return vm.stickerBanner.value
    }

    @Test
    fun retentionCheckWinsOverInstallBanner() {
        store.setEnableStickerCommissionReductionBanner(true)
        assertEquals(StickerBannerEvent.ShowStickerCheckBanner("https://sticker.center"),
            bannerOf(viewModel(info(installed = false, retention = true))))
        assertEquals(StickerBannerEvent.ShowStickerInstallBanner("https://sticker.center"),
            bannerOf(viewModel(info(installed = false, retention = false))))
        assertNull(bannerOf(viewModel(info(installed = true, retention = false))))
    }

    @Test
    fun bannerSwitchedOffInSettingsFetchesNothing() {
        store.setEnableStickerCommissionReductionBanner(false)
        assertNull(bannerOf(viewModel(info(installed = false, retention = true))))
        assertEquals(0, fetches)
    }
}
