/*
 * Creates DriverProfileDetailsViewModel for Dagger from seven providers. The constructor and the
 * static create() only store them. Each get() runs createViewModel(), which reads the providers
 * once in field order and passes the results to newViewModel, which invokes the view model's
 * constructor.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverProfileDetailsViewModelFactory implements Factory {
    /**
     * Providers are kept for the factory's lifetime and queried again on each build, so each view
     * model receives what they yield at that moment.
     */
    private final Provider<WithdrawEligibilityChecker> withdrawEligibilityProvider;
    private final Provider<DriverVerificationUseCase> driverVerificationProvider;
    private final Provider<SubmitActionUseCase> submitActionProvider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;
    /**
     * The CoroutineContextProvider sits fifth, between the DeliveryRequest and EventSink
     * dependencies, in every signature of this class.
     */
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<JobLauncher> jobLauncherProvider;

    public DriverProfileDetailsViewModelFactory(Provider<WithdrawEligibilityChecker> withdrawEligibilityProvider, Provider<DriverVerificationUseCase> driverVerificationProvider, Provider<SubmitActionUseCase> submitActionProvider, Provider<DeliveryRequest> deliveryRequestProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<EventSink> eventSinkProvider, Provider<JobLauncher> jobLauncherProvider) {
        this.withdrawEligibilityProvider = withdrawEligibilityProvider;
        this.driverVerificationProvider = driverVerificationProvider;
        this.submitActionProvider = submitActionProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
        this.resourceProvider = resourceProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.jobLauncherProvider = jobLauncherProvider;
    }

    public DriverProfileDetailsViewModel createViewModel() {
        // Java evaluates these arguments left to right, so the providers' get() calls happen in
        // the listed order; a null provider fails here with a NullPointerException.
        return newViewModel(
                this.withdrawEligibilityProvider.get(),
                this.driverVerificationProvider.get(),
                this.submitActionProvider.get(),
                this.deliveryRequestProvider.get(),
                this.resourceProvider.get(),
                this.eventSinkProvider.get(),
                this.jobLauncherProvider.get()
        );
    }

    public static DriverProfileDetailsViewModelFactory create(Provider<WithdrawEligibilityChecker> withdrawEligibilityProvider, Provider<DriverVerificationUseCase> driverVerificationProvider, Provider<SubmitActionUseCase> submitActionProvider, Provider<DeliveryRequest> deliveryRequestProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<EventSink> eventSinkProvider, Provider<JobLauncher> jobLauncherProvider) {
        return new DriverProfileDetailsViewModelFactory(withdrawEligibilityProvider, driverVerificationProvider, submitActionProvider, deliveryRequestProvider, resourceProvider, eventSinkProvider, jobLauncherProvider);
    }

    /**
     * Every parameter name except resourceProvider ends in Repository, whatever its type; the
     * order must match the view model's constructor.
     */
    public static DriverProfileDetailsViewModel newViewModel(WithdrawEligibilityChecker withdrawEligibilityRepository, DriverVerificationUseCase driverVerificationRepository, SubmitActionUseCase submitActionRepository, DeliveryRequest deliveryRequestRepository, CoroutineContextProvider resourceProvider, EventSink eventSinkRepository, JobLauncher jobLauncherRepository) {
        return new DriverProfileDetailsViewModel(withdrawEligibilityRepository, driverVerificationRepository, submitActionRepository, deliveryRequestRepository, resourceProvider, eventSinkRepository, jobLauncherRepository);
    }

    /**
     * Factory is implemented without a type argument, so this returns Object and callers cast it
     * to DriverProfileDetailsViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
