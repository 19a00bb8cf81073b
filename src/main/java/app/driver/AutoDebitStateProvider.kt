/*
 * Supplies a channel that delivers nullable auto-debit results to observers.
 */
package app.driver

import kotlinx.coroutines.channels.Channel

interface AutoDebitStateProvider {
    fun observeAutoDebit(): Channel<AutoDebitResult?>
}
