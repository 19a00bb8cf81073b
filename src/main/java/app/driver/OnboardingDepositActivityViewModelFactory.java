/*
 * Dagger factory for OnboardingDepositActivityViewModel. get forwards to createViewModel, which
 * resolves the submit use case, result submitter and event sink providers once each and passes
 * them to the static newInstance. Each call to get therefore builds a new view model from fresh
 * provider results.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel;

public final class OnboardingDepositActivityViewModelFactory implements Factory {
    /**
     * The providers are held unresolved; nothing is fetched until get or createViewModel runs.
     */
    private final Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider;
    private final Provider<OnboardingResultSubmitter> resultSubmitterProvider;
    private final Provider<EventSink> eventSinkProvider;

    /**
     * Arguments keep the same order as in create and newInstance, which is also the view model
     * constructor's parameter order.
     */
    public OnboardingDepositActivityViewModelFactory(Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider,
                                                     Provider<OnboardingResultSubmitter> resultSubmitterProvider,
                                                     Provider<EventSink> eventSinkProvider) {
        this.submitUseCaseProvider = submitUseCaseProvider;
        this.resultSubmitterProvider = resultSubmitterProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public OnboardingDepositActivityViewModel createViewModel() {
        // Java evaluates arguments left to right, so the providers are resolved in field order:
        // submit use case first, event sink last.
        return newInstance(submitUseCaseProvider.get(), resultSubmitterProvider.get(), eventSinkProvider.get());
    }

    public static OnboardingDepositActivityViewModelFactory create(Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider,
                                                                   Provider<OnboardingResultSubmitter> resultSubmitterProvider,
                                                                   Provider<EventSink> eventSinkProvider) {
        return new OnboardingDepositActivityViewModelFactory(submitUseCaseProvider, resultSubmitterProvider, eventSinkProvider);
    }

    /**
     * Direct construction for callers that already hold the three dependencies.
     */
    public static OnboardingDepositActivityViewModel newInstance(SubmitOnboardingItemUseCase useCase,
                                                                 OnboardingResultSubmitter resultSubmitter,
                                                                 EventSink eventSink) {
        return new OnboardingDepositActivityViewModel(useCase, resultSubmitter, eventSink);
    }
}
