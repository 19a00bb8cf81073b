/*
 * Builds WebUrlDecorator objects for Dagger from six providers: a driver account service, a login
 * repository, driver trip info, a URL filter, a time provider and a Keyed value. The constructor,
 * create(), createFlow() and newFlow() share one positional order, driver account service first
 * and Keyed last, which differs from the field declaration order. get() delegates to createFlow(),
 * which resolves every provider and passes the values to newFlow(), the sole caller of the
 * WebUrlDecorator constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.domain.login.ILoginRepository;

public final class LoginFlowFactory implements Factory {
    private final Provider<UrlFilter> urlFilterProvider;
    private final Provider<DriverAccountService> driverAccountServiceProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<Keyed> keyedProvider;
    private final Provider<DriverTripInfo> driverTripInfoProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    /**
     * Adding or reordering a dependency means changing this parameter list, create(), createFlow()
     * and newFlow() together, since all four pass the values by position.
     */
    public LoginFlowFactory(Provider<DriverAccountService> driverAccountServiceProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<UrlFilter> urlFilterProvider, Provider<TimeProvider> timeProviderProvider, Provider<Keyed> keyedProvider) {
        this.driverAccountServiceProvider = driverAccountServiceProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.driverTripInfoProvider = driverTripInfoProvider;
        this.urlFilterProvider = urlFilterProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.keyedProvider = keyedProvider;
    }

    @Override
    public Object get() {
        return createFlow();
    }

    public static LoginFlowFactory create(Provider<DriverAccountService> driverAccountServiceProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<UrlFilter> urlFilterProvider, Provider<TimeProvider> timeProviderProvider, Provider<Keyed> keyedProvider) {
        return new LoginFlowFactory(driverAccountServiceProvider, loginRepositoryProvider, driverTripInfoProvider, urlFilterProvider, timeProviderProvider, keyedProvider);
    }

    public WebUrlDecorator createFlow() {
        // Every call asks all six providers again, in the constructor's order.
        return newFlow(this.driverAccountServiceProvider.get(), this.loginRepositoryProvider.get(), this.driverTripInfoProvider.get(), this.urlFilterProvider.get(), this.timeProviderProvider.get(), this.keyedProvider.get());
    }

    public static WebUrlDecorator newFlow(DriverAccountService driverAccountService, ILoginRepository iLoginRepository, DriverTripInfo driverTripInfo, UrlFilter urlFilter, TimeProvider timeProvider, Keyed keyed) {
        return new WebUrlDecorator(driverAccountService, iLoginRepository, driverTripInfo, urlFilter, timeProvider, keyed);
    }
}
