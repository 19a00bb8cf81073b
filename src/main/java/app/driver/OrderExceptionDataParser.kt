package app.driver

import com.garterio.global.driver.domain.order.CodRestrictionExceptionData
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData
import com.garterio.global.driver.domain.util.ExceptionDataModel
import kotlinx.serialization.decodeFromString

/**
 * Reads the data of an order API error body, as PickUpErrorMapper does: the error envelope first,
 * then its data field as the given type. A malformed body throws; OrderExceptionMapper catches it.
 */
object OrderExceptionDataParser {

    fun parseCodRestriction(rawBody: String): CodRestrictionExceptionData = decodeData(rawBody)

    fun parseOrderPromotionError(rawBody: String): OrderPromotionErrorData? = decodeData(rawBody)

    private inline fun <reified T> decodeData(rawBody: String): T {
        val data = DohJsonHolder.json.decodeFromString<ExceptionDataModel>(rawBody).data.toString()
        return exceptionDataJson.value.decodeFromString<T>(data)
    }
}
