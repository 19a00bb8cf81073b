package app.driver;

import dagger.Lazy;

import app.driver.lqh;
import app.driver.lqj;
import app.driver.lty;
import app.driver.mbl;
import app.driver.mbs;

/**
 * Builds a SensorAnalyticsTracker. The map and status dependencies are wrapped lazily, and both
 * AnalyticsTracker2 providers are passed on unresolved.
 */
public final class OnboardingViewModelFactory implements lqh {
    private final lty<MapProvider> mapProvider;
    private final lty<SensorsAnalyticsInitializer> statusProvider;
    private final lty<AnalyticsTracker2> firstTrackerProvider;
    private final lty<AnalyticsTracker2> repositoryProvider;
    private final lty<mbs> scopeProvider;
    private final lty<mbl> loggerProvider;

    @Override
    public Object get() {
        return createOnboardingViewModel();
    }

    public OnboardingViewModelFactory(lty<MapProvider> provider, lty<SensorsAnalyticsInitializer> provider2, lty<AnalyticsTracker2> provider3, lty<AnalyticsTracker2> provider4, lty<mbs> provider5, lty<mbl> provider6) {
        this.mapProvider = provider;
        this.statusProvider = provider2;
        this.firstTrackerProvider = provider3;
        this.repositoryProvider = provider4;
        this.scopeProvider = provider5;
        this.loggerProvider = provider6;
    }

    /**
     * lqj.OOoo turns the map and status providers into dagger Lazy values, so they are not
     * resolved here. The two tracker providers go through as providers and are resolved later by
     * the tracker. Only the scope and the logger are resolved at this point.
     */
    public SensorAnalyticsTracker createOnboardingViewModel() {
        return newOnboardingViewModel(lqj.OOoo(this.mapProvider), lqj.OOoo(this.statusProvider), this.firstTrackerProvider, this.repositoryProvider, this.scopeProvider.get(), this.loggerProvider.get());
    }

    public static OnboardingViewModelFactory create(lty<MapProvider> provider, lty<SensorsAnalyticsInitializer> provider2, lty<AnalyticsTracker2> provider3, lty<AnalyticsTracker2> provider4, lty<mbs> provider5, lty<mbl> provider6) {
        return new OnboardingViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Both trackers have the same type, so argument order is the only thing telling the first
     * tracker from the second. Swapping them would still compile.
     */
    public static SensorAnalyticsTracker newOnboardingViewModel(Lazy<MapProvider> lazy, Lazy<SensorsAnalyticsInitializer> lazy2, lty<AnalyticsTracker2> provider, lty<AnalyticsTracker2> provider2, mbs coroutineScope, mbl logger) {
        return new SensorAnalyticsTracker(lazy, lazy2, provider, provider2, coroutineScope, logger);
    }
}
