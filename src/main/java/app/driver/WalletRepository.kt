/*
 * Wallet access: a refresh that can be forced, and a balance-sufficiency check returning Result.
 */
package app.driver

import kotlin.Result

interface WalletRepository {
    suspend fun refreshWallet(forceRefresh: Boolean)

    suspend fun isBalanceSufficient(): Result<Boolean>
}
