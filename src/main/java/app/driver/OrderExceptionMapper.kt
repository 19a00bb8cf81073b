package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.order.CodRestrictionExceptionData
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData

/**
 * Submits an order request through [OrderApiService] and maps [ApiException] error codes
 * to typed [ErrorOutcome] values.
 */
class OrderExceptionMapper @Inject constructor(
    private val orderService: OrderApiService
) {

    /**
     * Represents the outcome of [execute], tagged with the error code it stands for.
     */
    sealed class ErrorOutcome(val errorCode: Int) {
        /**
         * Success carries 0, which is not a server error code; it only marks the no-error outcome.
         */
        object Success : ErrorOutcome(0)
        object OrderNotFound : ErrorOutcome(20001)
        object ForbiddenOrder : ErrorOutcome(20002)
        class GenericError(val message: String) : ErrorOutcome(25001)
        object OrderRejected : ErrorOutcome(20025)
        class ServerMessageError(val message: String) : ErrorOutcome(20028)
        object OrderLocked : ErrorOutcome(20032)
        object ExpiredOrder : ErrorOutcome(20018)
        object RestrictedOrder : ErrorOutcome(20017)
        object UnavailableOrder : ErrorOutcome(21001)

        object CodError : ErrorOutcome(20029)
        class CodRestrictionPayload(val payload: CodTakingResponse) : ErrorOutcome(51001)

        object PromotionEmpty : ErrorOutcome(20011)
        object PromotionNotFound : ErrorOutcome(20013)
        object PromotionUnavailable : ErrorOutcome(20012)
        /**
         * This shares 20011 with PromotionEmpty, so errorCode alone cannot tell them apart.
         * Callers must match on the type.
         */
        class PromotionError(val data: OrderPromotionErrorData?) : ErrorOutcome(20011)
        /**
         * This shares 20013 with PromotionNotFound; only the type shows whether promotion data was
         * parsed.
         */
        class PromotionData(val data: OrderPromotionErrorData?) : ErrorOutcome(20013)
    }

    /**
     * Submits the request via [OrderApiService.submitOrderFeedback] and returns structured
     * [ErrorOutcome] values.
     *
     * @return [Result.success] with [ErrorOutcome.Success] or the mapped error variant,
     *   or [Result.failure] if the error is not an [ApiException] or its code is not mapped.
     */
    suspend fun execute(args: OrderNormalPickupArgs): Result<ErrorOutcome> {
        val feedbackResult = orderService.submitOrderFeedback(args)
        // The returns inside this inline lambda leave execute itself, so the Success line below
        // runs only when the submission did not fail.
        feedbackResult.getOrElse { error ->
            if (error !is ApiException) {
                // Non-API failures are passed through unchanged instead of being mapped to an
                // outcome.
                return Result.failure(error)
            }
            return mapApiException(error)
        }
        return Result.success(ErrorOutcome.Success)
    }

    /**
     * Maps an [ApiException] to a specific [ErrorOutcome] variant based on its error code.
     * For 51001, 20011 and 20013 the raw response body is parsed for extra data.
     */
    private fun mapApiException(exception: ApiException): Result<ErrorOutcome> {
        val code = exception.errorCode

        return when (code) {
            20001 -> Result.success(ErrorOutcome.OrderNotFound)
            20002 -> Result.success(ErrorOutcome.ForbiddenOrder)
            25001 -> Result.success(ErrorOutcome.GenericError(exception.message))
            20025 -> Result.success(ErrorOutcome.OrderRejected)
            20028 -> Result.success(ErrorOutcome.ServerMessageError(exception.message))
            20032 -> Result.success(ErrorOutcome.OrderLocked)
            20018 -> Result.success(ErrorOutcome.ExpiredOrder)
            20017 -> Result.success(ErrorOutcome.RestrictedOrder)
            21001 -> Result.success(ErrorOutcome.UnavailableOrder)
            20029 -> Result.success(ErrorOutcome.CodError)
            // A parse exception, or a result that is not CodPayload, falls back to GenericError
            // with the exception message. A malformed body therefore never turns into a failure.
            51001 -> {
                (runCatching { OrderExceptionDataParser.parseCodRestriction(exception.rawBody) }
                    .getOrNull() as? CodRestrictionExceptionData.CodPayload)
                    ?.let { Result.success(ErrorOutcome.CodRestrictionPayload(CodRestrictionMapper.toRestrictionState(it))) }
                    ?: Result.success(ErrorOutcome.GenericError(exception.message))
            }
            20011 -> {
                // runCatching swallows parser errors. Both an exception and a null result fall
                // back to PromotionEmpty.
                runCatching { OrderExceptionDataParser.parseOrderPromotionError(exception.rawBody) }
                    .getOrNull()
                    ?.let { Result.success(ErrorOutcome.PromotionError(it)) }
                    ?: Result.success(ErrorOutcome.PromotionEmpty)
            }
            20012 -> Result.success(ErrorOutcome.PromotionUnavailable)
            20013 -> {
                // The same body parser is used as for 20011, but the outcomes differ:
                // PromotionData on success, PromotionNotFound when parsing fails or yields null.
                runCatching { OrderExceptionDataParser.parseOrderPromotionError(exception.rawBody) }
                    .getOrNull()
                    ?.let { Result.success(ErrorOutcome.PromotionData(it)) }
                    ?: Result.success(ErrorOutcome.PromotionNotFound)
            }
            else -> Result.failure(exception)
        }
    }

    companion object
}
