/*
 * Screen state for the pending-deposit landing: Empty when there is no deposit to show, or
 * PendingDeposit holding every ready-to-display text, image and link.
 */
package app.driver

import com.garterio.global.driver.common.entity.PendingDepositType

sealed class PendingDepositState{
    object Empty : PendingDepositState()

    data class PendingDeposit(
        val imageRes: Int,
        val title: String,
        val descTitle: String,
        val descBullets: List<String>,
        val primaryButton: String,
        val secondaryButton: String,
        val helpUrl: String,
        val pendingDepositType: PendingDepositType
    ) : PendingDepositState()

}
