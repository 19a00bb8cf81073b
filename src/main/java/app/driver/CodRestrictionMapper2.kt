/*
 * Converts a raw COD order restriction reply into FilterOptions. canPickup becomes enabled and
 * type becomes the label. The payload's top-up rules fill the window bounds as minimum, maximum
 * and increment. minTopUpFen fills the timestamp, and title and content fill the two labels.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.cod.OrderRestrictionRawResponse

fun OrderRestrictionRawResponse.toCodRestriction(): FilterOptions {
    val restrictionData = data
    return if (restrictionData != null) {
        // A missing payload or rule set leaves the matching nested fields null instead of failing.
        FilterOptions(
            enabled = restrictionData.canPickup,
            label = restrictionData.type,
            window = FilterOptions.Window(
                bounds = FilterOptions.Window.Bounds(
                    first = restrictionData.payload?.topUpRules?.minTopUpAmountFen,
                    second = restrictionData.payload?.topUpRules?.maxTopUpAmountFen,
                    third = restrictionData.payload?.topUpRules?.topUpIncrementAmountFen
                ),
                timestamp = restrictionData.payload?.minTopUpFen,
                firstLabel = restrictionData.payload?.title,
                secondLabel = restrictionData.payload?.content,
            )
        )
    } else {
        // With no data at all, only enabled is passed, as null, and every other field keeps its
        // constructor default.
        FilterOptions(enabled = null)
    }
}
