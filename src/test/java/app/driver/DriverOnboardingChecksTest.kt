package app.driver

import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checks the launch flow and the onboarding checklist use to send a driver to onboarding. */
class DriverOnboardingChecksTest {

    private fun onboarding(
        onboarded: Boolean = false,
        depositItem: Boolean = false,
        skipped: Boolean = false,
        completed: Boolean = false,
        items: List<DriverOnboarding.DriverItem> = emptyList(),
        referral: DriverOnboarding.ReferralInfo = DriverOnboarding.ReferralInfo("", false, "", "", ""),
    ) = DriverOnboarding("", onboarded, depositItem, 0L, skipped, completed, items, referral)

    private val item = listOf(DriverOnboarding.DriverItem("DEPOSIT", "PENDING"))

    @Test
    fun needsOnboarding() {
        assertFalse(DriverOnboardingChecks.needsOnboarding(null))
        assertTrue(DriverOnboardingChecks.needsOnboarding(onboarding()))
        assertFalse(DriverOnboardingChecks.needsOnboarding(onboarding(skipped = true)))
        assertTrue(DriverOnboardingChecks.needsOnboarding(onboarding(onboarded = true, items = item)))
        assertFalse(DriverOnboardingChecks.needsOnboarding(onboarding(onboarded = true, items = item, completed = true)))
    }

    @Test
    fun pendingReferralNeedsACodeNotYetConsumed() {
        assertFalse(DriverOnboardingChecks.hasPendingReferral(onboarding()))
        assertTrue(DriverOnboardingChecks.hasPendingReferral(onboarding(referral = DriverOnboarding.ReferralInfo("C1", false, "", "", ""))))
        assertFalse(DriverOnboardingChecks.hasPendingReferral(onboarding(referral = DriverOnboarding.ReferralInfo("", true, "", "", "R1"))))
    }

    @Test
    fun depositRequired() {
        assertTrue(DriverOnboardingChecks.isDepositRequired(null))
        assertTrue(DriverOnboardingChecks.isDepositRequired(onboarding(skipped = true)))
        assertFalse(DriverOnboardingChecks.isDepositRequired(onboarding(skipped = true, depositItem = true)))
        assertFalse(DriverOnboardingChecks.isDepositRequired(onboarding(onboarded = true, items = item)))
    }
}
