/*
 * Creates DriverReassignHandler objects for Dagger from a PermissionChecker provider and a
 * LocationEnabledChecker provider, the latter stored as featureFlagCheckerProvider. get() calls
 * createRouter(), which resolves both providers and passes them to newRouter() for the constructor
 * call.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PairRouterFactory implements Factory {
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<LocationEnabledChecker> featureFlagCheckerProvider;

    public PairRouterFactory(Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationEnabledChecker> featureFlagCheckerProvider) {
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.featureFlagCheckerProvider = featureFlagCheckerProvider;
    }

    @Override
    public Object get() {
        return createRouter();
    }

    public static PairRouterFactory create(Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationEnabledChecker> featureFlagCheckerProvider) {
        return new PairRouterFactory(permissionCheckerProvider, featureFlagCheckerProvider);
    }

    /**
     * Both providers are queried on every call.
     */
    public DriverReassignHandler createRouter() {
        return newRouter(this.permissionCheckerProvider.get(), this.featureFlagCheckerProvider.get());
    }

    /**
     * The permission checker comes first and the location checker second; the
     * DriverReassignHandler constructor receives them in exactly this order.
     */
    public static DriverReassignHandler newRouter(PermissionChecker permissionChecker, LocationEnabledChecker featureFlagChecker2) {
        return new DriverReassignHandler(permissionChecker, featureFlagChecker2);
    }
}
