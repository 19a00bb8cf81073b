/*
 * Classifies a wallet top-up gate as Required, NotRequired or Satisfied. evaluateGate derives
 * whether the gate applies from featureConfig and driverState and checks the balance. It forces a
 * wallet refresh only when the gate applies, the balance is short and skipRefresh is false.
 */
package app.driver

import javax.inject.Inject

class TopUpGateChecker @Inject constructor(
    private val walletRepository: WalletRepository,
    private val driverState: PreferenceValues,
    private val featureConfig: CommonConfigStore,
) {

    suspend fun evaluateGate(skipRefresh: Boolean): GateResult {
        val required = featureConfig.isTopUpEnabled() && driverState.isReady && !driverState.isEnabled

        val balanceResult = walletRepository.isBalanceSufficient()
        // A failed balance check skips the refresh and returns Required when the gate applies,
        // otherwise NotRequired.
        val sufficient =
            balanceResult.getOrElse { return if (required) GateResult.Required else GateResult.NotRequired }
        if (!required) return GateResult.NotRequired
        if (sufficient) return GateResult.Satisfied

        if (!skipRefresh) {
            refreshWalletState()
        }
        return GateResult.Required
    }

    private suspend fun refreshWalletState() {
        walletRepository.refreshWallet(forceRefresh = true)
    }

    sealed class GateResult {
        object Required : GateResult()
        object NotRequired : GateResult()
        object Satisfied : GateResult()
    }
}
