package app.driver;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a SensorAnalyticsTracker. The map and status dependencies are wrapped lazily, and both
 * SensorTrackerBackend providers are passed on unresolved.
 */
public final class OnboardingViewModelFactory implements Factory {
    private final Provider<MapProvider> mapProvider;
    private final Provider<SensorsAnalyticsInitializer> statusProvider;
    private final Provider<SensorTrackerBackend> firstTrackerProvider;
    private final Provider<SensorTrackerBackend> repositoryProvider;
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<CoroutineDispatcher> loggerProvider;

    @Override
    public Object get() {
        return createOnboardingViewModel();
    }

    public OnboardingViewModelFactory(Provider<MapProvider> provider, Provider<SensorsAnalyticsInitializer> provider2, Provider<SensorTrackerBackend> provider3, Provider<SensorTrackerBackend> provider4, Provider<CoroutineScope> provider5, Provider<CoroutineDispatcher> provider6) {
        this.mapProvider = provider;
        this.statusProvider = provider2;
        this.firstTrackerProvider = provider3;
        this.repositoryProvider = provider4;
        this.scopeProvider = provider5;
        this.loggerProvider = provider6;
    }

    /**
     * DoubleCheck.lazy turns the map and status providers into dagger Lazy values, so they are not
     * resolved here. The two tracker providers go through as providers and are resolved later by
     * the tracker. Only the scope and the logger are resolved at this point.
     */
    public SensorAnalyticsTracker createOnboardingViewModel() {
        return newOnboardingViewModel(DoubleCheck.lazy(this.mapProvider), DoubleCheck.lazy(this.statusProvider), this.firstTrackerProvider, this.repositoryProvider, this.scopeProvider.get(), this.loggerProvider.get());
    }

    public static OnboardingViewModelFactory create(Provider<MapProvider> provider, Provider<SensorsAnalyticsInitializer> provider2, Provider<SensorTrackerBackend> provider3, Provider<SensorTrackerBackend> provider4, Provider<CoroutineScope> provider5, Provider<CoroutineDispatcher> provider6) {
        return new OnboardingViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Both trackers have the same type, so argument order is the only thing telling the first
     * tracker from the second. Swapping them would still compile.
     */
    public static SensorAnalyticsTracker newOnboardingViewModel(Lazy<MapProvider> lazy, Lazy<SensorsAnalyticsInitializer> lazy2, Provider<SensorTrackerBackend> provider, Provider<SensorTrackerBackend> provider2, CoroutineScope coroutineScope, CoroutineDispatcher logger) {
        return new SensorAnalyticsTracker(lazy, lazy2, provider, provider2, coroutineScope, logger);
    }
}
