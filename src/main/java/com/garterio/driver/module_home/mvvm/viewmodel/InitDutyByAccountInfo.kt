/*
 * Sets the home screen's starting duty status from driver account info, using the cached info if
 * there is any and otherwise loading it with a forced refresh, then shows the loaded content if
 * asked.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.DriverAccountInfoUseCase.AccountInfoInput
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult

internal suspend fun HomeViewModel.initDutyByAccountInfo(showContent: Boolean) {
    // Use the cached account info if present, otherwise fetch it
    val driverAccountInfoResult: DriverAccountInfoResult? = cachedDriverAccountInfo ?: accountInfoUseCase.loadAccountInfo(
        AccountInfoInput(forceRefresh = true)
    ).getDataOrNull()?.driverAccountInfoResult

    if (driverAccountInfoResult != null) {
        // A forced-offline account is set off duty whatever onDuty() reports.
        if (driverAccountInfoResult.forceOffline()) {
            setDutyStatus(isOnDuty = false, isInitStatus = true)
        } else {
            getLogger().debug(String.format("initDutyByAccountInfo update duty %s", driverAccountInfoResult.onDuty()))
            setDutyStatus(isOnDuty = driverAccountInfoResult.onDuty(), isInitStatus = true)
        }
    } else {
        // No info was cached and the load returned no data, so duty defaults to off and, unlike
        // the other two branches, isInitStatus is false.
        setDutyStatus(isOnDuty = false, isInitStatus = false)
    }

    if (showContent) {
        showLoadedContent()
    }
}
