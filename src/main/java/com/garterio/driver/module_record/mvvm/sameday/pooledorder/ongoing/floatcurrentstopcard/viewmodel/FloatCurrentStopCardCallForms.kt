package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel

import app.driver.IconState
import app.driver.StopCardData
import app.driver.TextState
import app.driver.ColoredTextState

/**
 * The floating current-stop card's named form of [StopCardData]: the stop icon and title, the address, the
 * loading badge, and whether the call and navigate buttons show (navigate is the card's primary
 * button, call its secondary one, as DeliveryItemAdapter binds them).
 */
internal fun StopCardData(
    iconState: IconState,
    title: ColoredTextState,
    address: TextState,
    isLoading: Boolean,
    canCall: Boolean,
    canNavigate: Boolean,
) = StopCardData(
    icon = iconState, heading = title, body = address, showBadge = isLoading,
    shouldShowPrimaryButton = canNavigate, shouldShowSecondaryButton = canCall,
)
