/*
 * Stores a base URL handed in by the caller and builds a page address from it with currency and
 * city query parameters appended. It also starts a background account-info fetch. buildWebUrl
 * gives null until setBaseUrl has stored a non-null URL.
 */
package com.garterio.app_common.web.membership

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers as AppDispatcherProvider
import app.driver.CommonUrlBuilder
import app.driver.PriceFormatter as CurrencyCodeProvider
import app.driver.DriverAccountService as DriverAccountInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch

class MembershipWebViewModel @Inject constructor(
    private val dispatcherProvider: AppDispatcherProvider,
    private val driverAccountRepository: DriverAccountInteractor,
    private val currencyCodeProvider: CurrencyCodeProvider
) : ViewModel() {
    private var baseUrl: String? = null

    fun setBaseUrl(
        url: String?
    ) {
        baseUrl = url
    }

    fun buildWebUrl(): String? {
        // The local copy shadows the mutable field so that it can be smart-cast to non-null.
        val baseUrl = this.baseUrl ?: return null

        val decorated = CommonUrlBuilder.appendParams(
            baseUrl,
            true
        )

        // Each parameter is joined with a leading ampersand onto the decorated URL. When
        // getAccountInfo returns null or has no cityId, the city value is empty, giving a tail
        // such as &currencyCode=X&cityId=.
        return StringBuilder()
            .append(
                decorated
            )
            .append(
                "&currencyCode=${currencyCodeProvider.getCurrencyCode()}"
            )
            .append(
                "&cityId=${driverAccountRepository.getAccountInfo()?.cityId?.toString().orEmpty()}"
            )
            .toString()
    }

    fun handleCashierOffAction() {
        // The fetch runs on the io dispatcher and is cancelled with viewModelScope. Nothing is
        // returned to the caller here.
        viewModelScope.launch(
            dispatcherProvider.io()
        ) {
            driverAccountRepository.fetchAccountInfo(true)
        }
    }
}
