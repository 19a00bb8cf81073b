/*
 * Polls the payment status service for one order and turns each response into a pending, success
 * or failed outcome. pollStatus reads the order number and business type from Input and keeps its
 * state only in local variables.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.HttpException
import kotlinx.coroutines.delay
import javax.inject.Inject

class PaymentPoller @Inject constructor(
    private val service: PaymentDriverService
) {
    sealed class PollResult {
        abstract val code: Int

        object Pending : PollResult() {
            override val code = 1
        }

        data class Success(
            val reference: String = "",
            val count: Int = 0
        ) : PollResult() {
            override val code = 2

            override fun toString() = "OO0O(OOOo=$reference, OOoo=$count)"
        }

        data class Failed(
            val reason: String? = null,
        ) : PollResult() {
            override val code = 3

            override fun toString() = "OOoo(OOoO=$reason)"
        }
    }

    // Polls until the status is final; when the retries run out, the last pending or failed state is returned.
    suspend fun pollStatus(
        flags: Input
    ): Result<PollResult> {
        // Ten attempts two seconds apart bound the wait at about twenty seconds, because the delay
        // also runs after the final attempt.
        val MAX_RETRY = 10
        val RETRY_DELAY = 2_000L

        var status: PollResult = PollResult.Pending

        repeat(MAX_RETRY) {
            service.fetchPaymentStatus(flags.bOrderNo, flags.businessType).fold(
                onSuccess = { data ->
                    when (data.orderStatus) {
                        1 -> status = PollResult.Pending
                        // fold is inline, so this return exits pollStatus at once. It maps the
                        // order number to reference and uid to count.
                        2 -> return Result.success(
                            PollResult.Success(
                                data.bOrderNo,
                                data.uid
                            )
                        )

                        else -> return Result.success(PollResult.Failed())
                    }
                },
                onFailure = { e ->
                    status = if (e is HttpException) {
                        // An HttpException counts as transient and keeps the state pending. Any
                        // other error marks the state failed, but polling continues.
                        PollResult.Pending
                    } else {
                        PollResult.Failed()
                    }
                }
            )
            delay(RETRY_DELAY)
        }

        // The result is always a success Result: failure is signalled by Failed, not by
        // Result.failure.
        return Result.success(status)
    }

    data class Input(
        val bOrderNo: String,
        val businessType: String
    )

    companion object
}
