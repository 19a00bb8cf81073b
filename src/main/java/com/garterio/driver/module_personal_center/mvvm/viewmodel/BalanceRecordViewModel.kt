/*
 * Backs the balance record list. It derives whether order details are enabled from the fetched
 * delivery mode, builds paged record flows, and tracks whether the list has items. The mode is
 * fetched on the dispatcherProvider context and posted into deliveryMode, which feeds
 * orderDetailEnabled.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.driver.BalanceRecord
import app.driver.BalanceRecordPagingSource
import app.driver.DeliveryModeRepository
import app.driver.PriceTransformer
import app.driver.CoroutineContextProvider as Triple3Holder
import app.driver.DriverWalletRepository
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.global.driver.common.enums.DeliveryMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class BalanceRecordViewModel @Inject constructor(
    private val recordRepository: DriverWalletRepository,
    private val deliveryModeRepository: DeliveryModeRepository,
    private val dispatcherProvider: Triple3Holder,
    private val recordCache: PriceTransformer
) : ViewModel() {

    private val deliveryMode = MutableLiveData<DeliveryMode>()

    // Order details are disabled in PLUS delivery mode
    val orderDetailEnabled = MediatorLiveData<Boolean>().apply {
        // orderDetailEnabled holds no value until initDeliveryMode posts a mode.
        addSource(deliveryMode) { mode ->
            setValue(mode != DeliveryMode.PLUS)
        }
    }

    fun initDeliveryMode() {
        viewModelScope.launch(dispatcherProvider.provideContext()) {
            val result = deliveryModeRepository.fetchDeliveryMode()
            val mode = result.getOrNull()
            // A failed or null fetch falls back to NORMAL, which makes orderDetailEnabled true.
            // postValue is used because the coroutine may run off the main thread.
            deliveryMode.postValue(mode ?: DeliveryMode.NORMAL)
        }
    }

    /**
     * Each call creates a new Pager, so callers should keep the returned flow. The factory makes a
     * fresh paging source on every invalidation.
     */
    fun getBalanceRecordList(type: BalanceRecordType, pageSize: Int): Flow<PagingData<BalanceRecord>> {
        return Pager(
            PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                BalanceRecordPagingSource(type, pageSize, recordRepository, recordCache)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Starts true before any count is reported. For example, a count of 0 posts false and a count
     * of 5 posts true.
     */
    private val hasItemsState = MutableLiveData<Boolean>(true)
    val hasItems: LiveData<Boolean> = hasItemsState

    fun updateHasItems(count: Int) {
        if (count > 0) {
            hasItemsState.postValue(true)
        } else {
            hasItemsState.postValue(false)
        }
    }

}
