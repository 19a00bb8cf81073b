/*
 * Maps a duty to a flag updater call, ON clearing and OFF resetting, and logs a failure without
 * rethrowing.
 */
package com.garterio.driver.main.viewmodel

import com.garterio.global.driver.common.enums.DriverDuty

internal suspend fun MainActivityViewModel.applyDriveDuty(duty: DriverDuty) {
    when (duty) {
        DriverDuty.ON -> flagUpdater.clear()
        DriverDuty.OFF -> flagUpdater.reset()
    }.onFailure { logger.e(it, "Set duty failed") }
}
