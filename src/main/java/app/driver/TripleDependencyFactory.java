/*
 * Builds DriverRegistrationReminderHandler objects for Dagger from providers for an EventSink, a
 * PermissionChecker and a LoginStateProvider. get() delegates to createService(), which resolves
 * all three providers and passes them to newService(), the only place the handler's constructor is
 * called. Field, parameter and argument order agree throughout: event sink, permission checker,
 * login state.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TripleDependencyFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<LoginStateProvider> loginStateProviderProvider;

    /**
     * Only stores the providers; nothing is resolved until createService() runs.
     */
    public TripleDependencyFactory(Provider<EventSink> eventSinkProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LoginStateProvider> loginStateProviderProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.loginStateProviderProvider = loginStateProviderProvider;
    }

    @Override
    public Object get() {
        return createService();
    }

    public static TripleDependencyFactory create(Provider<EventSink> eventSinkProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LoginStateProvider> loginStateProviderProvider) {
        return new TripleDependencyFactory(eventSinkProvider, permissionCheckerProvider, loginStateProviderProvider);
    }

    public DriverRegistrationReminderHandler createService() {
        return newService(this.eventSinkProvider.get(), this.permissionCheckerProvider.get(), this.loginStateProviderProvider.get());
    }

    /**
     * Static so callers with the three dependencies in hand can build the handler without
     * providers.
     */
    public static DriverRegistrationReminderHandler newService(EventSink eventSink, PermissionChecker permissionChecker, LoginStateProvider loginStateProvider) {
        return new DriverRegistrationReminderHandler(eventSink, permissionChecker, loginStateProvider);
    }
}
