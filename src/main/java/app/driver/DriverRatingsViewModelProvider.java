/*
 * Builds DriverRatingsViewModel instances for Dagger from two injected providers. get() and
 * newViewModel() pull a value from each provider on every call and pass both to newInstance, which
 * calls the constructor. create wraps the providers, and newInstance can also be called directly
 * with ready-made dependencies.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverRatingsViewModel;

public final class DriverRatingsViewModelProvider implements Factory {
    private final Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    public DriverRatingsViewModelProvider(
            Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        this.serviceEvaluationRepositoryProvider = serviceEvaluationRepositoryProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    /**
     * Returns the view model typed as Object, so callers must either cast it or use newViewModel
     * to get the typed result.
     */
    @Override
    public Object get() {
        return newViewModel();
    }

    public DriverRatingsViewModel newViewModel() {
        return newInstance(this.serviceEvaluationRepositoryProvider.get(), this.triple3HolderProvider.get());
    }

    public static DriverRatingsViewModelProvider create(
            Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        return new DriverRatingsViewModelProvider(serviceEvaluationRepositoryProvider, triple3HolderProvider);
    }

    /**
     * The argument order matches the view model constructor.
     */
    public static DriverRatingsViewModel newInstance(
            ServiceEvaluationRepository serviceEvaluationRepository,
            Triple3Holder triple3Holder) {
        return new DriverRatingsViewModel(serviceEvaluationRepository, triple3Holder);
    }
}
