package app.driver

import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_home.customview.AdditionalInfoCardView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.layout.PickUpPageAddressCardView
import com.garterio.driver.module_home.layout.PickUpPageSamedayAddressCardView
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo

/**
 * The order-detail builders' call forms of the pick-up cards: their argument names stand, in
 * order, for the cards' fields.
 */

/** vehicleTypeText = reqText, remarkText = priceText, maskedRemarkText = isSelected (the masked-remark tip). */
operator fun PickUpStaticInfoUI.SpecReqPriceData.Companion.invoke(
    specReqPriceItems: List<OrderInfo.SpecReqPriceItem>,
    vehicleTypeText: String,
    remarkText: String,
    maskedRemarkText: Boolean,
    listener: AdditionalInfoCardView.AdditionalInfoViewListener,
) = PickUpStaticInfoUI.SpecReqPriceData(specReqPriceItems, vehicleTypeText, remarkText, maskedRemarkText, listener)

/** statusText = primaryAddress, maskedAddress = isPrimary (the mask banner), isAddressMasked = isEditable. */
operator fun PickUpStaticInfoUI.AddressCardData.Companion.invoke(
    statusText: DisplayState,
    addressList: List<AddressInfo>,
    maskedAddress: Boolean,
    isAddressMasked: Boolean,
    listener: PickUpPageAddressCardView.PickUpAddressListener,
) = PickUpStaticInfoUI.AddressCardData(statusText, addressList, maskedAddress, isAddressMasked, listener)

/** dropOffLabel = header, orderStatusLabel = address, orderScheduleTime = footer. */
operator fun PickUpStaticInfoUI.SamedayAddressData.Companion.invoke(
    addressItems: List<AddressItem>,
    dropOffLabel: String,
    orderStatusLabel: DisplayState,
    orderScheduleTime: String,
    addressSamedayListener: PickUpPageSamedayAddressCardView.PickUpSamedayAddressListener,
) = PickUpStaticInfoUI.SamedayAddressData(addressItems, dropOffLabel, orderStatusLabel, orderScheduleTime, addressSamedayListener)

/**
 * PickUpInfoBuilder's form of a stop row: bottomLine = title, textColor = titleTint, topLine =
 * primaryDetails, emptyLine = secondaryDetails, shouldDrawBottomLine = shouldShowDash,
 * enableBackground = isClickable, mappingHouseNumber = parcelText.
 */
operator fun AddressItem.Companion.invoke(
    id: String,
    bottomLine: String,
    textColor: Int,
    topLine: AddressItem.Text,
    emptyLine: AddressItem.Text,
    icon: AddressItem.Icon,
    label: AddressItem.Label,
    badge: AddressItem.Badge,
    banner: AddressItem.Banner,
    action: AddressItem.Action,
    shouldDrawBottomLine: Boolean,
    tooltip: AddressItem.Tooltip,
    enableBackground: Boolean,
    mappingHouseNumber: AddressItem.Text,
) = AddressItem(
    id, bottomLine, textColor, topLine, emptyLine, icon, label, badge, banner, action,
    shouldDrawBottomLine, tooltip, enableBackground, mappingHouseNumber,
)
