/*
 * Decides which sticker banner the income screen shows and reports when a banner is opened. The
 * load runs on the IO context and stops early if stickers are off in settings, the fetch fails, or
 * enabledSticker is false. Otherwise it posts a check banner when a retention check is required,
 * else an install banner when no sticker is installed. Results are posted from a background
 * thread. The wrapper methods map the screen's names onto these calls.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.EventSink
import app.driver.CommonConfigStore
import app.driver.StickerDiscountRepository
import app.driver.TrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class IncomeViewModel @Inject constructor(
    private val stickerDiscountRepository: StickerDiscountRepository,
    private val eventSink: EventSink,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val settingsStore: CommonConfigStore,
) : ViewModel() {
    private val _stickerBanner = MutableLiveData<StickerBannerEvent>()
    val stickerBanner: LiveData<StickerBannerEvent> get() = _stickerBanner

    fun getStickerCommissionDiscountInfo() {
        viewModelScope.launch(coroutineContextProvider.ioContext) {
            // The settings gate comes first, so no request is made while the feature is off.
            if (!settingsStore.isStickerEnabled()) return@launch
            // getOrNull turns a failure into null, so a failed fetch shows no banner and no error.
            val info = stickerDiscountRepository.fetchInfo().getOrNull() ?: return@launch
            val enabled = info.enabledSticker
            val installed = info.installedSticker
            val requireRetention = info.requireRetentionCheck
            val url = info.stickerCenterUrl
            if (!enabled) return@launch

            // Retention wins over installation. With requireRetention true and installed false,
            // the check banner shows. With requireRetention false and installed true, no banner is
            // posted.
            if (requireRetention) {
                // postValue is needed off the main thread. Posts made in quick succession may
                // merge, so the observer can see only the last one.
                _stickerBanner.postValue(StickerBannerEvent.ShowStickerCheckBanner(url))
            } else if (!installed) {
                _stickerBanner.postValue(StickerBannerEvent.ShowStickerInstallBanner(url))
            }
        }
    }

    fun trackStickerAcquisitionBanner() {
        // app.driver.StickerBannerEvent is a separate type from the nested StickerBannerEvent
        // below, so the full name keeps them apart. Both trackers tag their event with
        // "income_stats".
        eventSink.sendDescribedEvent(
            app.driver.StickerBannerEvent.IncomeStatisticsStickerAcquisitionBanner("income_stats")
        )
    }

    fun trackStickerRetentionBanner() {
        eventSink.sendDescribedEvent(
            app.driver.StickerBannerEvent.IncomeStatisticsStickerRetentionBanner("income_stats")
        )
    }

    /** The banner events under the name the income screen observes. */
    fun bannerEvents(): LiveData<StickerBannerEvent> = stickerBanner

    /** The screen's load of the banner: the sticker discount info. */
    fun loadBanners() = getStickerCommissionDiscountInfo()

    /** The retention (check) banner was opened. */
    fun onStickerBannerOpened() = trackStickerRetentionBanner()

    /** The acquisition (install) banner was opened. */
    fun onNonStickerBannerOpened() = trackStickerAcquisitionBanner()

    /**
     * Each banner carries the stickerCenterUrl from the fetched info as its link.
     */
    sealed class StickerBannerEvent {
        data class ShowStickerCheckBanner(val link: String) : StickerBannerEvent()
        data class ShowStickerInstallBanner(val link: String) : StickerBannerEvent()
    }
}
