package com.garterio.driver.module_personal_center

import com.garterio.driver.module_personal_center.mvvm.viewmodel.MenuStateMapper
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.MenuState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.MenuState.SettleBalanceState
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wallet's entries (top up, cash out, settle balance) as the balance answer sets them. */
class MenuStateMapperTest {

    private fun balance(topUp: Boolean, withdraw: Boolean, settle: WalletBalanceResult.BalanceItem) = WalletBalanceResult(
        priceAvailableFen = 1000, depositFen = 0, priceInAuditFen = 0, topUpEnabled = topUp,
        minTopUpAmountFen = 100, maxTopUpAmountFen = 100000, topUpIncrementAmountFen = 100,
        balanceToBeSettled = settle, withdrawEnabled = withdraw, accountNameTxt = "", accountNoTxt = "",
        llpName = "", accountType = 0, withdrawStatus = 0, bankAccountValid = 1, bankTypes = emptyList(),
    )

    private fun map(result: WalletBalanceResult?): MenuState {
        val states = mutableListOf<MenuState>()
        runBlocking { MenuStateMapper(FlowCollector { states += it }).emit(result) }
        assertEquals(1, states.size)
        return states[0]
    }

    @Test
    fun settleBalanceEntryFollowsIconTypeAndMissingBalanceDisablesEverything() {
        val warning = map(balance(true, false, WalletBalanceResult.BalanceItem(false, "WARNING", null)))
        assertTrue(warning.cardsVisible())
        assertFalse(warning.contentVisible())
        val shown = warning.settleBalance() as SettleBalanceState.Show
        assertEquals(SettleBalanceState.Show.IconType.WARNING, shown.iconType())
        assertFalse(shown.isVisible())

        val other = map(balance(false, true, WalletBalanceResult.BalanceItem(true, "INFO", null)))
        assertEquals(SettleBalanceState.Show.IconType.NORMAL, (other.settleBalance() as SettleBalanceState.Show).iconType())

        assertSame(SettleBalanceState.Hidden, map(balance(true, true, WalletBalanceResult.BalanceItem(true, null, null))).settleBalance())

        val none = map(null)
        assertFalse(none.cardsVisible())
        assertFalse(none.contentVisible())
        assertSame(SettleBalanceState.Hidden, none.settleBalance())
    }
}
