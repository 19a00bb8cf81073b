package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.main.di.module.MainActivityModule;

/**
 * Provides the main use case from the module. Its fields have no assignments here, so provide
 * would throw a NullPointerException unless they are set elsewhere.
 */
public final class MainActivityModuleFactory implements Factory {
    private Provider<ReceiveDriverFleetStatusNotificationUseCase> secondDependencyProvider;

    private MainActivityModule module;

    private Provider<FetchPairingDialogUseCase> firstDependencyProvider;

    @Override
    public Object get() {
        return provide();
    }

    public DriverFleetMainUseCase provide() {
        return provideFromModule(module, firstDependencyProvider.get(), secondDependencyProvider.get());
    }

    public static DriverFleetMainUseCase provideFromModule(MainActivityModule instance, FetchPairingDialogUseCase firstDependency, ReceiveDriverFleetStatusNotificationUseCase secondDependency) {
        // Throws if the module method returns null, so callers never receive a null use case.
        return Preconditions.checkNotNullFromProvides(instance.provideMainHelper(firstDependency, secondDependency));
    }
}
