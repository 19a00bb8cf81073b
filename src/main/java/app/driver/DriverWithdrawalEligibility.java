/*
 * An immutable value holding whether withdrawal is allowed, whether the transfer is immediate, and
 * a deposit balance as a long. equals and hashCode compare all three fields, so two instances with
 * the same values are interchangeable as map keys.
 */
package app.driver;

public final class DriverWithdrawalEligibility {
  private final boolean canWithdraw;

  private final boolean immediateTransfer;

  private final long depositBalance;

  public DriverWithdrawalEligibility(boolean canWithdraw, boolean immediateTransfer,
      long depositBalance) {
    this.canWithdraw = canWithdraw;
    this.immediateTransfer = immediateTransfer;
    this.depositBalance = depositBalance;
  }

  public final boolean getCanWithdraw() {
    return this.canWithdraw;
  }

  public final boolean getImmediateTransfer() {
    return this.immediateTransfer;
  }

  public final long getDepositBalance() {
    return this.depositBalance;
  }

  @Override
  public String toString() {
    // The printed label is DriverOffBoardingWithdrawalEligibilityResult rather than the class
    // name, so searches of log output must use that label.
    return "DriverOffBoardingWithdrawalEligibilityResult(canWithdraw=" + canWithdraw
        + ", immediateTransfer=" + immediateTransfer + ", depositBalance=" + depositBalance + ")";
  }

  @Override
  public int hashCode() {
    // For example, the values true, false, 5 give 1, then 31, then 31*31+5 = 966.
    int result = canWithdraw ? 1 : 0;
    result = result * 31 + (immediateTransfer ? 1 : 0);
    result = result * 31 + Long.hashCode(depositBalance);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DriverWithdrawalEligibility)) return false;
    DriverWithdrawalEligibility that = (DriverWithdrawalEligibility) other;
    if (this.canWithdraw != that.canWithdraw) return false;
    if (this.immediateTransfer != that.immediateTransfer) return false;
    if (this.depositBalance != that.depositBalance) return false;
    return true;
  }
}
