package app.driver

import com.garterio.global.driver.remote.dapi.cod.OrderRestrictionRawResponse

fun OrderRestrictionRawResponse.toCodRestriction(): FilterOptions {
    val restrictionData = data
    return if (restrictionData != null) {
        FilterOptions(
            canPickup = restrictionData.canPickup,
            type = restrictionData.type,
            window = FilterOptions.Window2(
                topUpRules = FilterOptions.Window2.Bounds(
                    minTopUpAmountFen = restrictionData.payload?.topUpRules?.minTopUpAmountFen,
                    maxTopUpAmountFen = restrictionData.payload?.topUpRules?.maxTopUpAmountFen,
                    topUpIncrementAmountFen = restrictionData.payload?.topUpRules?.topUpIncrementAmountFen
                ),
                minTopUpFen = restrictionData.payload?.minTopUpFen,
                title = restrictionData.payload?.title,
                content = restrictionData.payload?.content,
            )
        )
    } else {
        FilterOptions(canPickup = null)
    }
}
