package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel

import app.driver.OrderLabels
import com.garterio.app_common.entity.AddressItem

/**
 * The completed order's form of a stop row, in AddressItem's own order: primarySubtitle = stopId,
 * titleTextColor = titleTint, statusTitle = primaryDetails, statusSubtitle = secondaryDetails,
 * dividerVisibility = shouldShowDash, primarySubtitleIsVisible = isClickable, takenOverText = parcelText.
 */
internal operator fun AddressItem.Companion.invoke(
    primarySubtitle: String,
    title: String,
    titleTextColor: Int,
    statusTitle: AddressItem.Text,
    statusSubtitle: AddressItem.Text,
    icon: AddressItem.Icon,
    label: AddressItem.Label,
    badge: AddressItem.Badge,
    banner: AddressItem.Banner,
    action: AddressItem.Action,
    dividerVisibility: Boolean,
    tooltip: AddressItem.Tooltip,
    primarySubtitleIsVisible: Boolean,
    takenOverText: AddressItem.Text,
) = AddressItem(
    primarySubtitle, title, titleTextColor, statusTitle, statusSubtitle, icon, label, badge, banner, action,
    dividerVisibility, tooltip, primarySubtitleIsVisible, takenOverText,
)

/** The labels the completed order reads as properties. */
internal val OrderLabels.cancelLabel: String get() = getCancelLabel()
internal val OrderLabels.completeLabel: String get() = getCompleteLabel()
internal val OrderLabels.dropOffLabel: String get() = getDropOffLabel()
internal val OrderLabels.dropOffFailedLabel: String get() = getDropOffFailedLabel()
internal val OrderLabels.helpLabel: String get() = getHelpLabel()
internal val OrderLabels.photoTitle: String get() = getPhotoTitle()
internal val OrderLabels.pickedUpLabel: String get() = getPickedUpLabel()
internal val OrderLabels.pickUpFailedLabel: String get() = getPickUpFailedLabel()
internal val OrderLabels.pickUpLabel: String get() = getPickUpLabel()
