/*
 * Loads the driver's account info in viewModelScope and turns it into an ordered list of program
 * items, which it publishes through programListData. A caller can then use findItemByUrl to match
 * a loaded page URL against that list. It can also use setUrlForOption to route a URL into one of
 * four per-option LiveData streams, keyed by the same optionKey strings the list builder uses.
 */
package com.garterio.app_common.web.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.app_common.entity.ProgramDetailItem
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import app.driver.DriverAccountInfoUseCase
import app.driver.UrlDecorator
import app.driver.dataOrNull
import javax.inject.Inject
import kotlinx.coroutines.launch

class NewsDetailWebViewModel @Inject constructor(
    private val accountRepository: DriverAccountInfoUseCase
) : ViewModel() {

    /**
     * Each mutable field is written only inside this class, and its public property exposes a
     * read-only LiveData view of it.
     */
    private val carStickerLiveData = MutableLiveData<String>()
    val carStickerData: LiveData<String> = carStickerLiveData

    private val driverKitLiveData = MutableLiveData<String>()
    val driverKitData: LiveData<String> = driverKitLiveData

    private val driverMemberLiveData = MutableLiveData<String>()
    val driverMemberData: LiveData<String> = driverMemberLiveData

    private val customerServiceLiveData = MutableLiveData<String>()
    val customerServiceData: LiveData<String> = customerServiceLiveData

    private val programListLiveData = MutableLiveData<List<ProgramDetailItem>>()
    val programListData: LiveData<List<ProgramDetailItem>> = programListLiveData

    /**
     * Each call launches a new coroutine, and the last one to finish sets the list. Assigning
     * value here works because viewModelScope runs on the main dispatcher.
     */
    fun fetchDriverAccountInfo() {
        viewModelScope.launch {
            val input = DriverAccountInfoUseCase.AccountInfoInput(false)
            val result = accountRepository.loadAccountInfo(input)
            // When the result has no data, the list LiveData keeps its earlier value, so observers
            // get no update instead of an empty list.
            result.dataOrNull?.let { info ->
                programListLiveData.value = buildProgramItems(info.driverAccountInfoResult)
            }
        }
    }

    // The membership entry always comes first, followed by the supported program options.
    private fun buildProgramItems(result: DriverAccountInfoResult): ArrayList<ProgramDetailItem> =
        arrayListOf<ProgramDetailItem>().apply {
            // If getInstance returns null, nothing is added, and an empty list is still posted to
            // observers.
            DriverAccountInfo.getInstance(result)?.let { info ->
                add(
                    ProgramDetailItem(
                        info.vipIconUrl,
                        info.vipTitle,
                        1,
                        info.vipPageUrl,
                        0,
                        "DRIVER_MEMEBER",
                        0
                    )
                )
                // A null program leaves only the membership entry in the list. Matching sub-items
                // keep their source order, and duplicates are not removed.
                info.program?.forEach { item ->
                    item.list.forEach { subItem ->
                        if (subItem.optionKey in arrayOf("DRIVERKIT", "CAR_STICKER", "CUSTOMER_SERVICE")) {
                            add(subItem)
                        }
                    }
                }
            }
        }

    // Returns the first item with a non-empty page URL whose normalized form is part of the given URL.
    fun findItemByUrl(
        items: List<ProgramDetailItem>?,
        url: String
    ): ProgramDetailItem? = items?.firstOrNull { item ->
        item.h5Url.isNotEmpty() && url.contains(
            when (item.optionKey) {
                "DRIVER_MEMEBER", "CUSTOMER_SERVICE" -> UrlDecorator.stripFragment(item.h5Url)
                else -> UrlDecorator.stripQuery(item.h5Url)
            }
        )
    }

    /**
     * Any option other than these four keys is ignored. LiveData.setValue must be called on the
     * main thread.
     */
    fun setUrlForOption(option: String, url: String) {
        when (option) {
            "CAR_STICKER" -> carStickerLiveData.value = url
            "DRIVER_MEMEBER" -> driverMemberLiveData.value = url
            "CUSTOMER_SERVICE" -> customerServiceLiveData.value = url
            "DRIVERKIT" -> driverKitLiveData.value = url
        }
    }
}
