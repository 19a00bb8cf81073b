package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel

import com.garterio.app_common.entity.AddressItem

/**
 * The complete stop list's form of a stop row, in AddressItem's own order: topText = stopId,
 * bottomText = title, addressColorRes = titleTint, distanceText = primaryDetails, etaText =
 * secondaryDetails, showAlternativeBackgroundColor = shouldShowDash, button = parcelText.
 * Kept in this package so it is the only form its caller sees beside the constructor.
 */
internal operator fun AddressItem.Companion.invoke(
    topText: String,
    bottomText: String,
    addressColorRes: Int,
    distanceText: AddressItem.Text,
    etaText: AddressItem.Text,
    icon: AddressItem.Icon,
    label: AddressItem.Label,
    badge: AddressItem.Badge,
    banner: AddressItem.Banner,
    action: AddressItem.Action,
    showAlternativeBackgroundColor: Boolean,
    tooltip: AddressItem.Tooltip,
    isClickable: Boolean,
    button: AddressItem.Text,
) = AddressItem(
    topText, bottomText, addressColorRes, distanceText, etaText, icon, label, badge, banner, action,
    showAlternativeBackgroundColor, tooltip, isClickable, button,
)
