/*
 * Produces click handlers for Dagger, with the same two dependency types that PairRouterFactory
 * uses but a different handler type. get() runs createPair(), which pulls a value from each stored
 * provider and passes both to newPair(), where the handler is constructed.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an AssignOrderPushClickHandler from a permission checker and a feature flag checker.
 */
public final class PermissionPairFactory implements Factory {
    private final Provider<PermissionChecker> permissionCheckerProvider;
    /**
     * Holds the LocationEnabledChecker provider, whose value becomes the handler's second
     * constructor argument.
     */
    private final Provider<LocationEnabledChecker> featureFlagCheckerProvider;

    public PermissionPairFactory(Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationEnabledChecker> featureFlagCheckerProvider) {
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.featureFlagCheckerProvider = featureFlagCheckerProvider;
    }

    @Override
    public Object get() {
        return createPair();
    }

    public static PermissionPairFactory create(Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationEnabledChecker> featureFlagCheckerProvider) {
        return new PermissionPairFactory(permissionCheckerProvider, featureFlagCheckerProvider);
    }

    public AssignOrderPushClickHandler createPair() {
        return newPair(this.permissionCheckerProvider.get(), this.featureFlagCheckerProvider.get());
    }

    /**
     * Static so a caller with both checkers in hand can build the handler without providers.
     */
    public static AssignOrderPushClickHandler newPair(PermissionChecker permissionChecker, LocationEnabledChecker featureFlagChecker2) {
        return new AssignOrderPushClickHandler(permissionChecker, featureFlagChecker2);
    }
}
