/*
 * Holds state for the order edit detail screen: a LiveData for the order, a scrolling flag kept in
 * a StateFlow, and a bottom sheet state derived from that flag. Scrolling updates and the
 * banner-close write each run in viewModelScope on the provided coroutine context.
 */
package com.garterio.driver.module_record.mvvm.orderedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.ValueProvider
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class OrderEditDetailViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineContextProvider,
    private val repository: ValueProvider
) : ViewModel() {

    private val orderInfoMutableLiveData: MutableLiveData<OrderInfo> = MutableLiveData()
    /**
     * Gives the internal getter a fixed JVM name instead of a mangled one.
     */
    @get:JvmName("getOrderInfoLiveData")
    internal val orderInfoLiveData: LiveData<OrderInfo> = orderInfoMutableLiveData

    /**
     * Starts as false, so bottomSheetState first yields STATE_EXPANDED; setting the same value
     * again emits nothing new.
     */
    private val pageScrollingMutable = MutableStateFlow(false)
    val pageScrolling: StateFlow<Boolean> = pageScrollingMutable.asStateFlow()

    /** The bottom sheet collapses while the page scrolls and expands again once it is idle. */
    val bottomSheetState: Flow<Int> = pageScrolling.map { scrolling ->
        if (scrolling) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
    }


    internal fun setPageScrolling(isScrolling: Boolean) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            pageScrollingMutable.emit(isScrolling)
        }
    }

    /**
     * The UUID is written from viewModelScope, so the write is dropped if the ViewModel is cleared
     * before it runs.
     */
    fun onCashPaymentStopEditBannerClose(orderUuid: String) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            repository.storeValue(orderUuid)
        }
    }
}
