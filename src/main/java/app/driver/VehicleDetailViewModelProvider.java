/*
 * Creates VehicleDetailViewModel instances for Dagger from six providers. Construction only stores
 * the providers. Each get() or newViewModel() call resolves all six once, left to right, and
 * passes them to newInstance, which calls the view model constructor in the same order. create
 * mirrors the constructor for generated wiring, and newInstance is the provider-free path.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel;

public final class VehicleDetailViewModelProvider implements Factory {
    private final Provider<PersonalDetailInteractor> personalDetailInteractorProvider;

    private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

    private final Provider<CommonConfigStore> settingsStoreProvider;

    private final Provider<EventSink> eventSinkProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    /**
     * The URL decorator is the last parameter in every list; keep it there when reordering or
     * adding dependencies.
     */
    private final Provider<WebUrlDecorator> webUrlDecoratorProvider;

    /**
     * No provider is called here, so building the factory does not require any dependency to exist
     * yet.
     */
    public VehicleDetailViewModelProvider(
            Provider<PersonalDetailInteractor> personalDetailInteractorProvider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<CommonConfigStore> settingsStoreProvider, Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<WebUrlDecorator> webUrlDecoratorProvider) {
        this.personalDetailInteractorProvider = personalDetailInteractorProvider;
        this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.triple3HolderProvider = triple3HolderProvider;
        this.webUrlDecoratorProvider = webUrlDecoratorProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    public VehicleDetailViewModel newViewModel() {
        // Each call yields a new view model. Whether the interactor, the use case and the other
        // dependencies are shared between those view models depends on how the providers are
        // scoped.
        return newInstance(this.personalDetailInteractorProvider.get(), this.driverAccountInfoUseCaseProvider.get(), this.settingsStoreProvider.get(), this.eventSinkProvider.get(), this.triple3HolderProvider.get(), this.webUrlDecoratorProvider.get());
    }

    public static VehicleDetailViewModelProvider create(
            Provider<PersonalDetailInteractor> personalDetailInteractorProvider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<CommonConfigStore> settingsStoreProvider, Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<WebUrlDecorator> webUrlDecoratorProvider) {
        return new VehicleDetailViewModelProvider(personalDetailInteractorProvider, driverAccountInfoUseCaseProvider, settingsStoreProvider, eventSinkProvider, triple3HolderProvider, webUrlDecoratorProvider);
    }

    /**
     * Arguments go to the constructor unchanged and in the same order; all six types are distinct,
     * so a reordered call would not compile.
     */
    public static VehicleDetailViewModel newInstance(
            PersonalDetailInteractor personalDetailInteractor,
            DriverAccountInfoUseCase driverAccountInfoUseCase, CommonConfigStore settingsStore,
            EventSink eventSink, Triple3Holder triple3Holder,
            WebUrlDecorator webUrlDecorator) {
        return new VehicleDetailViewModel(personalDetailInteractor, driverAccountInfoUseCase, settingsStore, eventSink, triple3Holder, webUrlDecorator);
    }
}
