/*
 * Builds the static pick-up details card data from an OrderInfo. It makes a vehicle line and a
 * remark rewritten by PickUpTimeFormatter, and passes the special-request price items, masked
 * remark and listener through unchanged.
 */
package app.driver

import com.garterio.driver.module_home.customview.AdditionalInfoCardView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class PickUpStaticInfoMapper
    @Inject
    constructor(
        private val timeFormatter: PickUpTimeFormatter,
    ) {
        fun buildPickUpInfo(
            info: OrderInfo,
            listener: AdditionalInfoCardView.AdditionalInfoViewListener,
        ): PickUpStaticInfoUI.SpecReqPriceData {
            // With a non-blank standarText, the line is the name and standard joined by a colon,
            // so Van and 4.2m give "Van:4.2m". Otherwise it is just the name, or a single space
            // when the name is null.
            val vehicleTypeText =
                if (info.standarText.isBlankOrNull()) {
                    info.vehicleTypeName ?: " "
                } else {
                    "${info.vehicleTypeName}:${info.standarText}"
                }

            val remarkText =
                if (!info.remark.isBlankOrNull()) {
                    timeFormatter
                        .formatDeliveryTime(
                            info.remark,
                        ).trim()
                } else {
                    ""
                }

            return PickUpStaticInfoUI.SpecReqPriceData(
                specReqPriceItems = info.specReqPriceItems,
                vehicleTypeText = vehicleTypeText,
                remarkText = remarkText,
                maskedRemarkText = info.maskedRemark,
                listener = listener,
            )
        }
    }
