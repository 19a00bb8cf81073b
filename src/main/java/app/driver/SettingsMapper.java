/*
 * Maps a withdrawal eligibility response into the domain DriverWithdrawalEligibility, filling
 * absent fields with defaults.
 */
package app.driver;

public final class SettingsMapper {
    /**
     * Returns null for a null response. Otherwise a null canWithdraw or immediateTransfer becomes
     * false and a null depositBalance becomes 0, so a response with all fields missing yields
     * (false, false, 0).
     */
    public static final DriverWithdrawalEligibility toDomainModel(WithdrawalEligibilityResponse withdrawalEligibilityResponse) {
        DriverWithdrawalEligibility driverWithdrawalEligibility = null;
        if (withdrawalEligibilityResponse != null) {
            Boolean booleanValue = withdrawalEligibilityResponse.getCanWithdraw();
            boolean booleanValue2 = booleanValue != null ? booleanValue.booleanValue() : false;
            Boolean booleanValue3 = withdrawalEligibilityResponse.getImmediateTransfer();
            boolean booleanValue4 = booleanValue3 != null ? booleanValue3.booleanValue() : false;
            Long longValue = withdrawalEligibilityResponse.getDepositBalance();
            long longValue2 = longValue != null ? longValue.longValue() : 0L;
            driverWithdrawalEligibility = new DriverWithdrawalEligibility(booleanValue2, booleanValue4, longValue2);
            return driverWithdrawalEligibility;
        }
        return driverWithdrawalEligibility;
    }
}
