/*
 * Supplies DriverAvailabilityUseCase objects, each built from a DriverAccountService fetched from
 * the stored provider at the moment provide runs.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DriverAvailabilityUseCaseFactory implements Factory {
    private final Provider<DriverAccountService> driverAccountServiceProvider;

    public DriverAvailabilityUseCaseFactory(Provider<DriverAccountService> driverAccountServiceProvider) {
        this.driverAccountServiceProvider = driverAccountServiceProvider;
    }

    /**
     * Meets the raw Factory contract, which returns Object, by delegating to the typed provide
     * method.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DriverAvailabilityUseCase provide() {
        return newInstance(this.driverAccountServiceProvider.get());
    }

    public static DriverAvailabilityUseCaseFactory create(Provider<DriverAccountService> driverAccountServiceProvider) {
        return new DriverAvailabilityUseCaseFactory(driverAccountServiceProvider);
    }

    /**
     * Builds the use case directly from a ready service, without any provider.
     */
    public static DriverAvailabilityUseCase newInstance(DriverAccountService driverAccountService) {
        return new DriverAvailabilityUseCase(driverAccountService);
    }
}
