package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Seven providers held unresolved so dependencies are fetched when the view model is built, not
 * when the factory is.
 */
public final class DriverProfileDetailsViewModelFactory implements lqh {
    private final lty<WithdrawEligibilityChecker> withdrawEligibilityProvider;
    private final lty<DriverVerificationUseCase> driverVerificationProvider;
    private final lty<SubmitActionUseCase> submitActionProvider;
    private final lty<DeliveryRequest> deliveryRequestProvider;
    private final lty<CoroutineContextProvider> resourceProvider;
    private final lty<EventSink> eventSinkProvider;
    private final lty<JobLauncher> jobLauncherProvider;

    public DriverProfileDetailsViewModelFactory(lty<WithdrawEligibilityChecker> withdrawEligibilityProvider, lty<DriverVerificationUseCase> driverVerificationProvider, lty<SubmitActionUseCase> submitActionProvider, lty<DeliveryRequest> deliveryRequestProvider, lty<CoroutineContextProvider> resourceProvider, lty<EventSink> eventSinkProvider, lty<JobLauncher> jobLauncherProvider) {
        this.withdrawEligibilityProvider = withdrawEligibilityProvider;
        this.driverVerificationProvider = driverVerificationProvider;
        this.submitActionProvider = submitActionProvider;
        this.deliveryRequestProvider = deliveryRequestProvider;
        this.resourceProvider = resourceProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.jobLauncherProvider = jobLauncherProvider;
    }

    /**
     * Order here must match DriverProfileDetailsViewModel's constructor; types such as EventSink
     * and CoroutineContextProvider occupy fixed positions.
     */
    public DriverProfileDetailsViewModel createViewModel() {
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

    /**
     * Static creator mirroring the constructor, used to build the factory from providers.
     */
    public static DriverProfileDetailsViewModelFactory create(lty<WithdrawEligibilityChecker> withdrawEligibilityProvider, lty<DriverVerificationUseCase> driverVerificationProvider, lty<SubmitActionUseCase> submitActionProvider, lty<DeliveryRequest> deliveryRequestProvider, lty<CoroutineContextProvider> resourceProvider, lty<EventSink> eventSinkProvider, lty<JobLauncher> jobLauncherProvider) {
        return new DriverProfileDetailsViewModelFactory(withdrawEligibilityProvider, driverVerificationProvider, submitActionProvider, deliveryRequestProvider, resourceProvider, eventSinkProvider, jobLauncherProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies.
     */
    public static DriverProfileDetailsViewModel newViewModel(WithdrawEligibilityChecker withdrawEligibilityRepository, DriverVerificationUseCase driverVerificationRepository, SubmitActionUseCase submitActionRepository, DeliveryRequest deliveryRequestRepository, CoroutineContextProvider resourceProvider, EventSink eventSinkRepository, JobLauncher jobLauncherRepository) {
        return new DriverProfileDetailsViewModel(withdrawEligibilityRepository, driverVerificationRepository, submitActionRepository, deliveryRequestRepository, resourceProvider, eventSinkRepository, jobLauncherRepository);
    }

    /**
     * Each call yields a new view model.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
