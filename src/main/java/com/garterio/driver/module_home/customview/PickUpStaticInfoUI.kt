package com.garterio.driver.module_home.customview

import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_home.layout.PickUpPageAddressCardView
import com.garterio.driver.module_home.layout.PickUpPageSamedayAddressCardView
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import app.driver.DisplayState
import app.driver.ItemInfoPanel

/**
 * The subtypes are closed, so a when over this class can be exhaustive without an else branch.
 */
sealed class PickUpStaticInfoUI {

    data class SpecReqPriceData(
        val specReqPriceItems: List<OrderInfo.SpecReqPriceItem>,
        val reqText: String,
        val priceText: String,
        val isSelected: Boolean,
        val additionalInfo: AdditionalInfoCardView.AdditionalInfoViewListener
    ) : PickUpStaticInfoUI()
    {
        /** Holds the builders' call forms (PickUpStaticInfoForms.kt). */
        companion object;
    }

    data class DeliveryItemData(
        val deliveryItem: ItemInfoPanel
    ) : PickUpStaticInfoUI()


    data class LongHaulAdvantageBannerData(
        val bannerText: String
    ) : PickUpStaticInfoUI()

    /**
     * addressInfos are the order's stops (OrderInfo.addrInfo), one row each. The listener
     * is part of equals and hashCode, so a new listener instance makes the item unequal.
     */
    data class AddressCardData(
        val primaryAddress: DisplayState,
        val addressInfos: List<AddressInfo>,
        val isPrimary: Boolean,
        val isEditable: Boolean,
        val cardListener: PickUpPageAddressCardView.PickUpAddressListener
    ) : PickUpStaticInfoUI()
    {
        /** Holds the builders' call forms (PickUpStaticInfoForms.kt). */
        companion object;
    }

    /**
     * Equality includes onClick, and Kotlin lambdas compare by reference, so two otherwise
     * identical items built with fresh lambdas are never equal.
     */
    data class OrderPriceData(
        val isEnabled: Boolean,
        val payType: PayType,
        val isLoading: Boolean,
        val title: String,
        val subtitle: String,
        val onClick: () -> Unit
    ) : PickUpStaticInfoUI() {
        /**
         * Only two payment kinds exist, so a new kind needs a new constant here.
         */
        enum class PayType {
            CASH, CREDIT
        }
    }

    data class SamedayAddressData(
        val addressItems: List<AddressItem>,
        val header: String,
        val address: DisplayState,
        val footer: String,
        val cardListener: PickUpPageSamedayAddressCardView.PickUpSamedayAddressListener
    ) : PickUpStaticInfoUI()
    {
        /** Holds the builders' call forms (PickUpStaticInfoForms.kt). */
        companion object;
    }
}
