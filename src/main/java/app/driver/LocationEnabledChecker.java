package app.driver;

import javax.inject.Inject;

public final class LocationEnabledChecker {
    /**
     * The result mirrors DeviceInfoHelper.isLocationEnabled and is read again on every call.
     */
    public final boolean isFeatureEnabled() {
        return DeviceInfoHelper.isLocationEnabled();
    }

    @Inject
    public LocationEnabledChecker() {
    }
}
