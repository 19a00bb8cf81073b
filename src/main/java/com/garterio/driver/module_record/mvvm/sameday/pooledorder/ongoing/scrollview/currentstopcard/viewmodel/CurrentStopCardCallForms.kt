package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel

import app.driver.IconState
import app.driver.StopCardData
import app.driver.TextState
import app.driver.ColoredTextState

/**
 * The scrolling current-stop card's named form of [StopCardData], its fields in the class's order:
 * the stop icon, its title, the address, then the three flags the card's row binds (badge,
 * navigate and call buttons in DeliveryItemAdapter).
 */
internal fun StopCardData(
    icon: IconState,
    location: ColoredTextState,
    address: TextState,
    retryIconVisibility: Boolean,
    hasConnectorLine: Boolean,
    hasTopConnectorLine: Boolean,
) = StopCardData(
    icon = icon, heading = location, body = address, showBadge = retryIconVisibility,
    shouldShowPrimaryButton = hasConnectorLine, shouldShowSecondaryButton = hasTopConnectorLine,
)
