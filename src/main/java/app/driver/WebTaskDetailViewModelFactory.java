/*
 * Builds WebTaskDetailViewModel instances from three providers. get() resolves each provider and
 * passes the values to newInstance. WebTaskComponent wires this factory with its ad eligibility,
 * dispatcher and sensor track providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_task.mvp.viewmodel.WebTaskDetailViewModel;

public final class WebTaskDetailViewModelFactory implements Factory<WebTaskDetailViewModel> {
    private final Provider<AdEligibilityChecker> adEligibilityCheckerProvider;
    private final Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;
    private final Provider<EventTracker> sensorTrackHandlerProvider;

    public WebTaskDetailViewModelFactory(Provider<AdEligibilityChecker> provider, Provider<CoroutineContextProvider> provider2, Provider<EventTracker> provider3) {
        this.adEligibilityCheckerProvider = provider;
        this.appCoroutineDispatchersProvider = provider2;
        this.sensorTrackHandlerProvider = provider3;
    }

    /**
     * Nothing is cached: every call resolves all three providers again and returns a new view
     * model.
     */
    @Override
    public WebTaskDetailViewModel get() {
        return WebTaskDetailViewModelFactory.newInstance(this.adEligibilityCheckerProvider.get(), this.appCoroutineDispatchersProvider.get(), this.sensorTrackHandlerProvider.get());
    }

    /**
     * Only stores the providers. No provider is called until get() runs.
     */
    public static WebTaskDetailViewModelFactory create(Provider<AdEligibilityChecker> provider, Provider<CoroutineContextProvider> provider2, Provider<EventTracker> provider3) {
        return new WebTaskDetailViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Passes its arguments to the constructor in the same order, so callers with their own values
     * can skip the providers.
     */
    public static WebTaskDetailViewModel newInstance(AdEligibilityChecker adEligibilityChecker, CoroutineContextProvider appCoroutineDispatchers, EventTracker sensorTrackHandler) {
        return new WebTaskDetailViewModel(adEligibilityChecker, appCoroutineDispatchers, sensorTrackHandler);
    }
}
