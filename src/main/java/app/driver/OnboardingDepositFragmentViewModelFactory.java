/*
 * Dagger factory for OnboardingDepositFragmentViewModel, which takes ten dependencies. These are a
 * deposit mapper, deposit and cashier-URL fetchers, submit, policy-agreement and action use cases,
 * a result submitter, an error resolver, an event sink and a Triple3Holder. get forwards to
 * createViewModel, which resolves all ten providers on each call and hands them to the static
 * newInstance, so every call to get builds a new view model.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel;

public final class OnboardingDepositFragmentViewModelFactory implements Factory {
    /**
     * Yields a PendingDepositMapper, the same type that ContextDepositFactory constructs.
     */
    private final Provider<PendingDepositMapper> depositMapperProvider;
    private final Provider<PendingDepositFetcher> depositFetcherProvider;
    private final Provider<CashierUrlFetcher> cashierUrlFetcherProvider;
    /**
     * SubmitOnboardingItemUseCase, OnboardingResultSubmitter and EventSink are also taken by
     * OnboardingDepositActivityViewModelFactory, so both deposit view models are built from these
     * types.
     */
    private final Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider;
    private final Provider<OnboardingResultSubmitter> resultSubmitterProvider;
    private final Provider<DriverPolicyAgreementUseCase> policyAgreementUseCaseProvider;
    private final Provider<SubmitActionUseCase> submitActionUseCaseProvider;
    private final Provider<ErrorResolver> errorResolverProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<Triple3Holder> tripleHolderProvider;

    /**
     * Only stores the providers; none is resolved here. Adding or removing a dependency means
     * changing this constructor, create, createViewModel and newInstance together, keeping the
     * same position in each.
     */
    public OnboardingDepositFragmentViewModelFactory(Provider<PendingDepositMapper> depositMapperProvider,
                                                     Provider<PendingDepositFetcher> depositFetcherProvider,
                                                     Provider<CashierUrlFetcher> cashierUrlFetcherProvider,
                                                     Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider,
                                                     Provider<OnboardingResultSubmitter> resultSubmitterProvider,
                                                     Provider<DriverPolicyAgreementUseCase> policyAgreementUseCaseProvider,
                                                     Provider<SubmitActionUseCase> submitActionUseCaseProvider,
                                                     Provider<ErrorResolver> errorResolverProvider,
                                                     Provider<EventSink> eventSinkProvider,
                                                     Provider<Triple3Holder> tripleHolderProvider) {
        this.depositMapperProvider = depositMapperProvider;
        this.depositFetcherProvider = depositFetcherProvider;
        this.cashierUrlFetcherProvider = cashierUrlFetcherProvider;
        this.submitUseCaseProvider = submitUseCaseProvider;
        this.resultSubmitterProvider = resultSubmitterProvider;
        this.policyAgreementUseCaseProvider = policyAgreementUseCaseProvider;
        this.submitActionUseCaseProvider = submitActionUseCaseProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.tripleHolderProvider = tripleHolderProvider;
    }

    /**
     * Returns Object because Factory is implemented without a type argument; createViewModel gives
     * the typed result.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public OnboardingDepositFragmentViewModel createViewModel() {
        // Arguments are evaluated left to right, so the providers are resolved in the listed
        // order, deposit mapper first and Triple3Holder last. If one throws, the later ones are
        // not resolved and no view model is built.
        return newInstance(depositMapperProvider.get(), depositFetcherProvider.get(), cashierUrlFetcherProvider.get(), submitUseCaseProvider.get(),
                resultSubmitterProvider.get(), policyAgreementUseCaseProvider.get(), submitActionUseCaseProvider.get(), errorResolverProvider.get(),
                eventSinkProvider.get(), tripleHolderProvider.get());
    }

    /**
     * Static entry that wraps the ten providers without resolving any of them.
     */
    public static OnboardingDepositFragmentViewModelFactory create(Provider<PendingDepositMapper> depositMapperProvider,
                                                                   Provider<PendingDepositFetcher> depositFetcherProvider,
                                                                   Provider<CashierUrlFetcher> cashierUrlFetcherProvider,
                                                                   Provider<SubmitOnboardingItemUseCase> submitUseCaseProvider,
                                                                   Provider<OnboardingResultSubmitter> resultSubmitterProvider,
                                                                   Provider<DriverPolicyAgreementUseCase> policyAgreementUseCaseProvider,
                                                                   Provider<SubmitActionUseCase> submitActionUseCaseProvider,
                                                                   Provider<ErrorResolver> errorResolverProvider,
                                                                   Provider<EventSink> eventSinkProvider,
                                                                   Provider<Triple3Holder> tripleHolderProvider) {
        return new OnboardingDepositFragmentViewModelFactory(depositMapperProvider, depositFetcherProvider, cashierUrlFetcherProvider,
                submitUseCaseProvider, resultSubmitterProvider, policyAgreementUseCaseProvider, submitActionUseCaseProvider, errorResolverProvider, eventSinkProvider, tripleHolderProvider);
    }

    /**
     * Builds the view model straight from resolved dependencies, passing them to its constructor
     * in the same order. Callers that already hold the objects can use it without providers.
     */
    public static OnboardingDepositFragmentViewModel newInstance(PendingDepositMapper depositMapper,
                                                                 PendingDepositFetcher depositFetcher,
                                                                 CashierUrlFetcher cashierUrlFetcher,
                                                                 SubmitOnboardingItemUseCase submitUseCase,
                                                                 OnboardingResultSubmitter resultSubmitter,
                                                                 DriverPolicyAgreementUseCase policyAgreementUseCase,
                                                                 SubmitActionUseCase submitActionUseCase,
                                                                 ErrorResolver errorResolver,
                                                                 EventSink eventSink,
                                                                 Triple3Holder tripleHolder) {
        return new OnboardingDepositFragmentViewModel(depositMapper, depositFetcher, cashierUrlFetcher, submitUseCase,
                resultSubmitter, policyAgreementUseCase, submitActionUseCase, errorResolver, eventSink, tripleHolder);
    }
}
