package com.garterio.global.driver.domain.promotion_dialog

import kotlinx.serialization.Serializable

/**
 * The promotion a pick-up error refers to, decoded from the error body's data; the order screen
 * shows its title (or a generic text) and description.
 */
@Serializable
data class OrderPromotionErrorData(
    val promotion: Promotion = Promotion(),
) {
    @Serializable
    data class Promotion(
        val title: String? = null,
        val description: String? = null,
    )
}
