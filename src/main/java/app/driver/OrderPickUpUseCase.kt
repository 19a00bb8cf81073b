/*
 * Turns a pick-up status request into a sealed outcome that callers can switch on.
 * fetchPickUpStatus forwards a StatusTriple to OrderApiService and then folds the Result. A
 * success keeps the server result, while a failure is sorted by exception type and, for
 * ApiException, by error code into an OrderPickUpFailure subtype. Two codes also parse the raw
 * error body for promotion data. The use case keeps no state between calls beyond the injected
 * service.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData
import com.garterio.global.driver.domain.util.ExceptionDataModel
import javax.inject.Inject
import app.driver.DohJsonHolder.json
import app.driver.DohJsonHolder.json as JSON
import kotlinx.serialization.decodeFromString

class OrderPickUpUseCase @Inject constructor(
    private val apiService: OrderApiService,
) {

    suspend fun fetchPickUpStatus(
        statusTriple: StatusTriple,
    ): OrderPickUpOutcome {
        // The arguments are positional: label fills orderNo, count fills status and timestamp
        // fills endTime.
        val result = apiService.fetchPickUpStatus(
            statusTriple.label,
            statusTriple.count,
            statusTriple.timestamp
        )
        // Both branches return an outcome, and the JSON parsing below is wrapped in runCatching,
        // so callers receive an OrderPickUpOutcome rather than an exception.
        return result.fold(
            onSuccess = {
                OrderPickUpOutcome.Success(orderStatusResult = it)
            },
            onFailure = {
                when (it) {
                    is ApiException ->
                        when (it.errorCode) {
                            // Every code in this group maps to ShowErrorAndCloseScreen and carries
                            // the server's code and message.
                            11003,
                            11008,
                            11016,
                            20000,
                            20001,
                            20012,
                            21003,
                            30003,
                            30004,
                            30005,
                            30007,
                            30008
                            -> OrderPickUpOutcome.OrderPickUpFailure.ShowErrorAndCloseScreen(
                                it.errorCode,
                                it.message
                            )

                            // The code is written as a literal rather than read from the
                            // exception, though both equal 20002 in this branch.
                            20002 ->
                                OrderPickUpOutcome.OrderPickUpFailure.ShowGradeDialog(20002)

                            // Carries the same code and message as the first group; only the
                            // subtype differs, and that difference is what lets the caller react
                            // differently.
                            20004,
                            21001,
                            21002,
                            21004,
                            30001,
                            30002,
                            30006
                            ->
                                OrderPickUpOutcome.OrderPickUpFailure.ShowErrorAndNotCloseScreen(
                                    it.errorCode,
                                    it.message
                                )

                            20100 ->
                                OrderPickUpOutcome.OrderPickUpFailure.RejectByCodBalanceNotEnough(
                                    20100
                                )

                            // Parsing runs in two stages. The raw body is decoded as
                            // ExceptionDataModel, and its data is turned back into text with
                            // toString. That text is then decoded as OrderPromotionErrorData. A
                            // failure in either stage becomes null through getOrNull.
                            20011 ->
                            {
                                // The error body carries the promotion data as a nested JSON string
                                runCatching {
                                    json.decodeFromString<ExceptionDataModel>(it.rawBody).data.toString()
                                }.mapCatching { dataStr ->
                                    lazy { JSON }.value.decodeFromString<OrderPromotionErrorData>(
                                        dataStr
                                    )
                                }.getOrNull()
                                    .let { data ->
                                        when (data) {
                                            // Null covers both an unparsable body and data that
                                            // does not match OrderPromotionErrorData; in either
                                            // case the outcome falls back to the plain server
                                            // message.
                                            null -> {
                                                OrderPickUpOutcome.OrderPickUpFailure.ShowOutstandingOrderDialog(
                                                    20011,
                                                    it.message
                                                )
                                            }

                                            else -> {
                                                // data is always non-null in this branch, even
                                                // though the field type allows null.
                                                OrderPickUpOutcome.OrderPickUpFailure.ShowOutstandingOrderDialogNew(
                                                    20011,
                                                    data = data
                                                )
                                            }
                                        }

                                    }
                            }

                            // This uses the same two-stage parse as 20011 but has no fallback: a
                            // failed parse still yields ShowOrderConflictDialogNew with null data.
                            20013 ->
                                runCatching {
                                    json.decodeFromString<ExceptionDataModel>(it.rawBody).data.toString()
                                }.mapCatching { dataStr ->
                                    lazy { JSON }.value.decodeFromString<OrderPromotionErrorData>(
                                        dataStr
                                    )
                                }.getOrNull()
                                    .let { data ->
                                        OrderPickUpOutcome.OrderPickUpFailure.ShowOrderConflictDialogNew(
                                            20013,
                                            data = data
                                        )
                                    }

                            21005 -> {
                                OrderPickUpOutcome.OrderPickUpFailure.ShowPayDepositDialog(21005)
                            }

                            else -> {
                                // For an unlisted API code, the outcome keeps both the code and
                                // the exception so the caller can inspect it.
                                OrderPickUpOutcome.OrderPickUpFailure.OtherException(
                                    it.errorCode,
                                    it
                                )
                            }
                        }

                    is HttpException, is NetworkException -> {
                        // HTTP and network failures are not told apart; both get errorCode -1
                        // rather than a server code.
                        OrderPickUpOutcome.OrderPickUpFailure.RejectByNetworkError(-1)
                    }

                    else -> {
                        // Any other throwable gets errorCode 0 and is kept whole.
                        OrderPickUpOutcome.OrderPickUpFailure.OtherException(0, it)
                    }
                }
            }
        )
    }

    /**
     * Success carries the server result, and every other case is an OrderPickUpFailure, so a when
     * expression needs either these two branches or one branch per failure subtype.
     */
    sealed class OrderPickUpOutcome {
        data class Success(
            val orderStatusResult: OrderPickUpStatusResult,
        ) : OrderPickUpOutcome()

        sealed class OrderPickUpFailure : OrderPickUpOutcome() {
            /**
             * This is the server code for grouped and unlisted ApiException codes, a literal for
             * single-code cases, -1 for transport errors and 0 for other throwables.
             */
            abstract val errorCode: Int

            data class ShowErrorAndCloseScreen(
                override val errorCode: Int,
                val message: String,
            ) : OrderPickUpFailure()

            data class ShowGradeDialog(
                override val errorCode: Int,
            ) : OrderPickUpFailure()

            data class ShowErrorAndNotCloseScreen(
                override val errorCode: Int,
                val message: String,
            ) : OrderPickUpFailure()

            data class RejectByCodBalanceNotEnough(
                override val errorCode: Int,
            ) : OrderPickUpFailure()

            data class ShowOutstandingOrderDialog(
                override val errorCode: Int,
                val message: String,
            ) : OrderPickUpFailure()

            /**
             * fetchPickUpStatus only builds this case with non-null data.
             */
            data class ShowOutstandingOrderDialogNew(
                override val errorCode: Int,
                val data: OrderPromotionErrorData?,
            ) : OrderPickUpFailure()

            /**
             * fetchPickUpStatus builds this case even when parsing fails, so consumers must handle
             * null data.
             */
            data class ShowOrderConflictDialogNew(
                override val errorCode: Int,
                val data: OrderPromotionErrorData?,
            ) : OrderPickUpFailure()

            data class RejectByNetworkError(
                override val errorCode: Int,
            ) : OrderPickUpFailure()

            data class ShowPayDepositDialog(
                override val errorCode: Int,
            ) : OrderPickUpFailure()

            /**
             * Holds the original throwable: an ApiException for unlisted codes, or any other
             * non-transport throwable.
             */
            data class OtherException(
                override val errorCode: Int,
                val exception: Throwable,
            ) : OrderPickUpFailure()

        }
    }

}
