/*
 * Each get() draws one value from each use case provider and asks the module to build the main use
 * case from them. The module's result passes through a null precondition before it is returned.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.main.di.module.MainActivityModule;

/**
 * Provides the main use case from the module and the two use case providers it is built with.
 */
public final class MainActivityModuleFactory implements Factory {
    private final Provider<ReceiveDriverFleetStatusNotificationUseCase> secondDependencyProvider;

    private final MainActivityModule module;

    private final Provider<FetchPairingDialogUseCase> firstDependencyProvider;

    public MainActivityModuleFactory(MainActivityModule module, Provider<FetchPairingDialogUseCase> firstDependencyProvider, Provider<ReceiveDriverFleetStatusNotificationUseCase> secondDependencyProvider) {
        this.module = module;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DriverFleetMainUseCase provide() {
        // The pairing-dialog use case goes first and the fleet-status one second, matching the
        // module method's parameter order.
        return provideFromModule(module, firstDependencyProvider.get(), secondDependencyProvider.get());
    }

    /**
     * Static, so a caller holding ready dependencies can invoke the module directly without any
     * providers.
     */
    public static DriverFleetMainUseCase provideFromModule(MainActivityModule instance, FetchPairingDialogUseCase firstDependency, ReceiveDriverFleetStatusNotificationUseCase secondDependency) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainHelper(firstDependency, secondDependency));
    }
}
