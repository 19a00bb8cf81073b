/*
 * Turns the view state fetched for an order into a CanViewOrderOutput. An allowed state maps to
 * CanView, each CannotView reason is copied field by field into the matching CannotView output,
 * and a failed fetch is resolved by its error code.
 */
package app.driver

import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

internal class CanViewOrderChecker @Inject constructor(
    private val repository: ViewStateSource
) {

    /**
     * The when below is used as a value and has no else branch, so it must cover every reason
     * type; a new reason type needs its own branch here.
     */
    suspend fun checkCanViewOrder(orderId: String): CanViewOrderOutput {
        return repository.fetchViewState(orderId).fold(
            onSuccess = { viewState ->
                when (viewState) {
                    is ViewState.Allowed -> CanViewOrderOutput.CanView
                    is ViewState.CannotView -> when (val reason = viewState.reason) {
                        is TopUpRequired -> CanViewOrderOutput.CannotView.TopUpRequired(
                            title = reason.title,
                            content = reason.content,
                            rule = CanViewOrderOutput.CannotView.TopUpRequired.Rules(
                                reason.rule.minAmountFen,
                                reason.rule.maxAmountFen,
                                reason.rule.incrementAmountFen
                            )
                        )

                        is SettleBalanceRequired -> CanViewOrderOutput.CannotView.SettleBalanceRequired(
                            walletBalanceFen = reason.walletBalanceFen,
                            title = reason.title,
                            content = reason.content,
                            buttonLabel = reason.buttonLabel
                        )

                        is InsufficientFleetWalletBalance -> CanViewOrderOutput.CannotView.InsufficientFleetWalletBalance(
                            title = reason.title,
                            content = reason.content,
                            buttonLabel = reason.buttonLabel
                        )

                    }
                }
            },
            onFailure = { throwable ->
                if (throwable is ApiException && throwable.errorCode == 51002) {
                    // Only an ApiException whose error code is exactly 51002 is reported as this
                    // restriction.
                    CanViewOrderOutput.CannotView.CodRestrictionServerError
                } else {
                    // Every other failure, whether an ApiException with another code or any other
                    // throwable, becomes CanView, so the caller never receives an error from this
                    // method.
                    CanViewOrderOutput.CanView
                }
            }
        )
    }

    companion object

}
