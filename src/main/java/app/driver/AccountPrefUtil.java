package app.driver;

/**
 * Stores the signed-in session (token, driver id, zone) under the keys DeviceInfoHelper reads;
 * SettingListFragmentViewModel clears it on log out by saving empty values.
 */
public final class AccountPrefUtil {

    private AccountPrefUtil() {
    }

    public static void saveSessionData(String token, String driverId, String zone) {
        DeviceInfoHelper.setToken(token);
        DeviceInfoHelper.setIdentifier(driverId);
        DeviceInfoHelper.setAppVersion(zone);
    }
}
