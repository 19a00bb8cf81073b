/*
 * Boolean tests over a DriverOnboarding passed as the first argument; each one checks for null
 * before reading any field.
 */
package app.driver;

import com.garterio.global.driver.domain.onboarding.DriverOnboarding;

public final class DriverOnboardingChecks {
  /**
   * Null gives false. The result is true if the onboarding is neither onboarded nor skipped, or if
   * it is onboarded with items but not completed. For example, onboarded with two items and not
   * completed gives true.
   */
  public static final boolean needsOnboarding(DriverOnboarding $this$needsOnboarding) {
    return $this$needsOnboarding != null && (!$this$needsOnboarding.isOnboarded() && !$this$needsOnboarding.getDidSkipOnboarding() || $this$needsOnboarding.isOnboarded() && !$this$needsOnboarding.getItems().isEmpty() && !$this$needsOnboarding.getDidCompleteOnboarded());
  }

  /**
   * Null gives false. Otherwise it needs a non-empty referral code or code, and a referral that is
   * not consumed.
   */
  public static final boolean hasPendingReferral(DriverOnboarding $this$hasPendingReferral) {
    return $this$hasPendingReferral != null && ($this$hasPendingReferral.getReferralInfo().getReferralCode().length() > 0 || $this$hasPendingReferral.getReferralInfo().getCode().length() > 0) && !$this$hasPendingReferral.getReferralInfo().getConsumed();
  }

  // A missing onboarding counts as true here.
  public static final boolean isDepositRequired(DriverOnboarding $this$isDepositRequired) {
    // True when onboarded with either no items or completed items. Also true when skipped while
    // not onboarded and without a deposit item.
    return $this$isDepositRequired == null || ((!$this$isDepositRequired.isOnboarded() && $this$isDepositRequired.getDidSkipOnboarding() && !$this$isDepositRequired.getHasOnboardingDepositItem()) || ($this$isDepositRequired.isOnboarded() && $this$isDepositRequired.getItems().isEmpty()) || ($this$isDepositRequired.isOnboarded() && !$this$isDepositRequired.getItems().isEmpty() && $this$isDepositRequired.getDidCompleteOnboarded()));
  }
}
