package app.driver

import app.driver.mev

interface AutoDebitStateProvider {
    /**
     * May emit null when there is no auto-debit result.
     */
    fun observeAutoDebit(): mev<AutoDebitResult?>
}
