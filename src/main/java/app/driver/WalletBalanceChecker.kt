package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.PendingDepositType
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

/** Consult the balance of the wallet. */
class WalletBalanceChecker @Inject constructor(
    private val walletRepository: DriverWalletRepository,
    private val priceFormatter: PriceTransformer,
    private val dispatcher: CoroutineContextProvider,
) {

    /** Get the current balance state of the wallet. */
    fun checkBalance(): Single<ApiResult<BalanceState>> =
        rxSingle { evaluateBalance() }

    /**
     * Runs on the provider's context. The branches are checked in order, so a settlement with a
     * blocking message outranks a negative balance.
     */
    suspend fun evaluateBalance(): ApiResult<BalanceState> {
        return withContext(dispatcher.context()) {
            val resp = walletRepository.getBalance()
            // When there is no data, the result is ApiError carrying resp.takeError(). With data, the
            // result is always ApiSuccess.
            val resultData = resp.getDataOrNull()
            resultData
                ?.let { data ->
                    val balanceFen = priceFormatter.toDecimal(data.priceAvailableFen)
                    // A balance is to be settled and a blocking message is given:
                    if (data.balanceToBeSettled.enabled && data.balanceToBeSettled.blockingMessage != null) {
                        // An enabled settlement with a null blocking message matches neither this
                        // branch nor the next, which needs settlement disabled, so it ends as
                        // BalanceOk.
                        ApiResult.ApiSuccess(
                            BalanceState.NegativeBalanceToBeSettled(
                                balanceFen,
                                data.balanceToBeSettled.blockingMessage,
                            )
                        )
                    }
                    // No balance to be settled and the balance is negative:
                    else if (!data.balanceToBeSettled.enabled && balanceFen.isNegative()) {
                        // And top up is enabled:
                        if (data.topUpEnabled) {
                            // Only reached when settlement is disabled and isNegative() holds for
                            // the converted balance.
                            ApiResult.ApiSuccess(BalanceState.TopUpRequired)
                        }
                        // And no top up is enabled:
                        else {
                            ApiResult.ApiSuccess(BalanceState.TopUpUnavailable)
                        }
                    }
                    // Otherwise the balance is fine:
                    else {
                        ApiResult.ApiSuccess(BalanceState.BalanceOk)
                    }
                }
                // No balance data: pass the error on.
                ?: ApiResult.ApiError(resp.takeError())
        }
    }

    /**
     * States compare by value: the objects are singletons and both classes override equals and
     * hashCode.
     */
    sealed class BalanceState {
        object BalanceOk : BalanceState()
        object TopUpRequired : BalanceState()
        object TopUpUnavailable : BalanceState()
        /**
         * Equality uses BigDecimal.equals, which counts scale, so balances of 1.0 and 1.00 are not
         * equal.
         */
        class NegativeBalanceToBeSettled(val balance: BigDecimal, val message: String?) :
            BalanceState() {
            override fun toString(): String {
                return "NegativeWalletBalanceToBeSettled(balance=$balance, msg=$message)"
            }

            override fun hashCode(): Int {
                var result = balance.hashCode()
                result = 31 * result + (message?.hashCode() ?: 0)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NegativeBalanceToBeSettled) return false
                if (balance != other.balance) return false
                if (message != other.message) return false
                return true
            }
        }

        /**
         * The constructor is protected and the setter private, so pendingDepositType is only
         * assigned from inside this class.
         */
        class PendingDeposit protected constructor() : BalanceState() {
            var pendingDepositType: PendingDepositType? = null
                private set

            /** The deposit type under PendingDepositStateMapper's name; set on every state the checker gives. */
            val depositType: PendingDepositType
                get() = pendingDepositType!!

            override fun toString(): String {
                return "PendingDeposit(pendingDepositType=$pendingDepositType)"
            }

            override fun hashCode(): Int {
                return pendingDepositType!!.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PendingDeposit) return false
                // Types are compared by reference, not with equals.
                return pendingDepositType === other.pendingDepositType
            }
        }
    }
}
