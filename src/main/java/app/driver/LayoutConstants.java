/*
 * Int constants; OnboardingDepositBinding reuses them as its binding variable id and its LiveData
 * property id.
 */
package app.driver;

public class LayoutConstants {
    public static final int MIN_SDK_INT = 18;
    public static final int MAX_SDK_INT = 31;
    public static final int DEFAULT_VALUE = 0;
}
