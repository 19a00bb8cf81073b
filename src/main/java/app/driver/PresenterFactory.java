/*
 * Builds VehicleChangeRequestHandler objects from three providers: the use case that acknowledges
 * a vehicle-change review result, the EventSink, and the VehicleChangeCaptchaHandler. get calls
 * providePresenter, which reads all three providers at call time and passes the values, in that
 * order, to newPresenter. newPresenter constructs a new handler on each call. The class is named
 * for a presenter, but what it produces is a request handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    private final Provider<AcknowledgeVehicleChangeReviewResultUseCase> useCaseProvider;
    private final Provider<EventSink> eventSinkProvider;
    /**
     * Each providePresenter call pulls a value from this provider.
     * ActivityHelperFactory.provideHelper constructs a new VehicleChangeCaptchaHandler per call,
     * so wiring that factory here would give every request handler its own captcha handler.
     */
    private final Provider<VehicleChangeCaptchaHandler> helperProvider;

    public PresenterFactory(Provider<AcknowledgeVehicleChangeReviewResultUseCase> useCaseProvider, Provider<EventSink> eventSinkProvider, Provider<VehicleChangeCaptchaHandler> helperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    /**
     * Creates a new creator.
     */
    public static PresenterFactory create(
            Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider, Provider<EventSink> eventSinkProvider, Provider<VehicleChangeCaptchaHandler> vehicleChangeHelperProvider) {
        // The longer parameter names correspond one-to-one, by position, to the constructor's
        // useCaseProvider, eventSinkProvider and helperProvider.
        return new PresenterFactory(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider,
                vehicleChangeHelperProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public VehicleChangeRequestHandler providePresenter() {
        return newPresenter(
                useCaseProvider.get(),
                eventSinkProvider.get(),
                helperProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static VehicleChangeRequestHandler newPresenter(
            AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase,
            EventSink eventSink,
            VehicleChangeCaptchaHandler vehicleChangeCaptchaHandler) {
        return new VehicleChangeRequestHandler(
                acknowledgeVehicleChangeReviewResultUseCase,
                eventSink,
                vehicleChangeCaptchaHandler);
    }
}
