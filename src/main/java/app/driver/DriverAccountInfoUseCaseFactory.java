/*
 * Wires DriverAccountInfoUseCase from an OrderFilterDataSource and a DriverAccountService. The
 * providers are stored at construction and read only inside provide, which forwards the resolved
 * values to newInstance and on to the use case constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DriverAccountInfoUseCaseFactory implements Factory {
    private final Provider<DriverAccountService> driverAccountServiceProvider;
    private final Provider<OrderFilterDataSource> orderFilterStoreProvider;

    /**
     * The order-filter provider comes first in this signature and in create, even though the
     * service field is declared first. Because the two types differ, passing them in swapped order
     * does not compile.
     */
    public DriverAccountInfoUseCaseFactory(Provider<OrderFilterDataSource> orderFilterStoreProvider, Provider<DriverAccountService> driverAccountServiceProvider) {
        this.orderFilterStoreProvider = orderFilterStoreProvider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DriverAccountInfoUseCase provide() {
        return newInstance(this.orderFilterStoreProvider.get(), this.driverAccountServiceProvider.get());
    }

    public static DriverAccountInfoUseCaseFactory create(Provider<OrderFilterDataSource> orderFilterStoreProvider, Provider<DriverAccountService> driverAccountServiceProvider) {
        return new DriverAccountInfoUseCaseFactory(orderFilterStoreProvider, driverAccountServiceProvider);
    }

    public static DriverAccountInfoUseCase newInstance(OrderFilterDataSource orderFilterStore, DriverAccountService driverAccountService) {
        return new DriverAccountInfoUseCase(orderFilterStore, driverAccountService);
    }
}
