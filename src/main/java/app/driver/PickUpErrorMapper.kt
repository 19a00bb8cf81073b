/*
 * Turns the outcome of a pick-up request into a PickUpResult that callers can branch on.
 * requestPickUp calls fetchOrderSummary on the injected OrderApiService and folds the returned
 * Result. A success value is wrapped in Success, and a failure goes through mapError. mapError
 * sets plain HTTP, network and other non-API throwables apart, then routes an ApiException by its
 * numeric errorCode to a specific Failure subtype. For a few codes it also reads the exception's
 * raw body with decodeExceptionData to attach a structured payload.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.order.CodRestrictionExceptionData
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData
import com.garterio.global.driver.domain.util.ExceptionDataModel
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PickUpErrorMapper @Inject constructor(
    private val repository: OrderApiService
) {
    suspend fun requestPickUp(args: OrderPKPickupArgs): PickUpResult {
        return repository.fetchOrderSummary(args)
            .fold(
                onSuccess = { PickUpResult.Success(it) },
                onFailure = { it.mapError() }
            )
    }

    private fun Throwable.mapError(): PickUpResult.Failure {
        // Throwables that are not ApiException carry no server code, so they get fixed codes: -1
        // for HTTP and network failures and 0 for anything else.
        if (this !is ApiException) {
            return when (this) {
                is HttpException, is NetworkException -> PickUpResult.Failure.RejectByNetworkError(-1)
                else -> PickUpResult.Failure.OtherException(0, this)
            }
        }
        val code = this.errorCode
        // Codes are matched exactly, and one Failure type can serve several unrelated codes. A new
        // code must go into the branch whose behaviour it needs, or it falls to OtherException,
        // which keeps the original exception.
        return when (code) {
            11003, 11008, 11016 ->
                PickUpResult.Failure.ShowErrorAndCloseScreen(code, message!!)
            20004 ->
                PickUpResult.Failure.ShowErrorAndNotCloseScreen(code, message!!)
            20025 -> PickUpResult.Failure.ShowDriverOnBoardingRestriction(code)
            20032 -> PickUpResult.Failure.ShowCompleteAccountDialog(code)
            // The raw body must decode to the CodPayload subtype before CodRestrictionMapper can
            // build a restriction state. A null result or any other subtype falls back to showing
            // the message without closing the screen.
            51001 -> {
                val exceptionData = rawBody.decodeExceptionData<CodRestrictionExceptionData>()
                if (exceptionData is CodRestrictionExceptionData.CodPayload) {
                    PickUpResult.Failure.RejectByCodRestriction(code, CodRestrictionMapper.toRestrictionState(exceptionData))
                } else {
                    PickUpResult.Failure.ShowErrorAndNotCloseScreen(code, message!!)
                }
            }
            // The boolean fills isFleetDriver: it is false for 20017 and true for 20018.
            20017 -> PickUpResult.Failure.InvoiceError(code, false)
            20018 -> PickUpResult.Failure.InvoiceError(code, true)
            20028 ->
                PickUpResult.Failure.RejectByNegativeBalance(code, message!!)
            20029 -> PickUpResult.Failure.ShowAccountRestrictedDialog(code)
            20000, 20001 ->
                PickUpResult.Failure.ShowErrorAndCloseScreen(code, message!!)
            20002 -> PickUpResult.Failure.ShowGradeDialog(code)
            // A decodable promotion payload selects the newer dialog. When decoding returns null,
            // the older dialog with the server message is used instead.
            20011 -> {
                val promErrData = rawBody.decodeExceptionData<OrderPromotionErrorData>()
                if (promErrData == null) {
                    PickUpResult.Failure.ShowOutstandingOrderDialog(code, message!!)
                } else {
                    PickUpResult.Failure.ShowOutstandingOrderDialogNew(code, promErrData)
                }
            }
            20012 ->
                PickUpResult.Failure.ShowErrorAndCloseScreen(code, message!!)
            // Unlike 20011, a failed decode is not replaced with another type here. The conflict
            // dialog is built with a null payload, which its nullable data field allows.
            20013 -> {
                val promErrData = rawBody.decodeExceptionData<OrderPromotionErrorData>()
                PickUpResult.Failure.ShowOrderConflictDialogNew(code, promErrData)
            }
            21001, 21002, 21004 ->
                PickUpResult.Failure.ShowErrorAndNotCloseScreen(code, message!!)
            21003 ->
                PickUpResult.Failure.ShowErrorAndCloseScreen(code, message!!)
            21005 -> PickUpResult.Failure.ShowPayDepositDialog(code)
            30001, 30002, 30006 ->
                PickUpResult.Failure.ShowErrorAndNotCloseScreen(code, message!!)
            30003, 30004, 30005, 30007, 30008 ->
                PickUpResult.Failure.ShowErrorAndCloseScreen(code, message!!)
            else -> PickUpResult.Failure.OtherException(code, this)
        }
    }

    // Reads the error envelope, then decodes its data payload as T; null when either step fails.
    private inline fun <reified T> String.decodeExceptionData(): T? {
        return try {
            // The envelope's data field is turned back into text so that the second Json instance
            // can parse it as T. Any throwable from either parse is caught below and gives null.
            val exceptionData = DohJsonHolder.json.decodeFromString<ExceptionDataModel>(this).data.toString()
            exceptionDataJson.value.decodeFromString<T>(exceptionData)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Every Failure exposes errorCode, so a caller can read the code without first matching the
     * subtype.
     */
    sealed class PickUpResult {
        data class Success(val pickUpResult: OrderPKSignPickUpResult) : PickUpResult()
        sealed class Failure : PickUpResult() {
            abstract val errorCode: Int

            data class OtherException(
                override val errorCode: Int,
                val exception: Throwable
            ) : Failure()

            data class RejectByCodRestriction(
                override val errorCode: Int,
                val exceptionData: CodTakingResponse
            ) : Failure()

            data class RejectByNegativeBalance(
                override val errorCode: Int,
                val message: String
            ) : Failure()

            /**
             * In this mapper it is created only with -1, for HTTP and network exceptions.
             */
            data class RejectByNetworkError(
                override val errorCode: Int
            ) : Failure()

            data class ShowErrorAndCloseScreen(
                override val errorCode: Int,
                val message: String
            ) : Failure()

            data class ShowErrorAndNotCloseScreen(
                override val errorCode: Int,
                val message: String
            ) : Failure()

            data class ShowGradeDialog(
                override val errorCode: Int
            ) : Failure()

            data class ShowAccountRestrictedDialog(
                override val errorCode: Int
            ) : Failure()

            data class ShowCompleteAccountDialog(
                override val errorCode: Int
            ) : Failure()

            data class ShowDriverOnBoardingRestriction(
                override val errorCode: Int
            ) : Failure()

            data class ShowOrderConflictDialogNew(
                override val errorCode: Int,
                val data: OrderPromotionErrorData?
            ) : Failure()

            data class ShowOutstandingOrderDialog(
                override val errorCode: Int,
                val message: String
            ) : Failure()

            data class ShowOutstandingOrderDialogNew(
                override val errorCode: Int,
                val data: OrderPromotionErrorData?,
            ) : Failure()

            /**
             * Shared by codes 20017 and 20018, which differ only in the flag.
             */
            data class InvoiceError(
                override val errorCode: Int,
                val isFleetDriver: Boolean
            ) : Failure()

            data class ShowPayDepositDialog(
                override val errorCode: Int
            ) : Failure()
        }
    }
}
