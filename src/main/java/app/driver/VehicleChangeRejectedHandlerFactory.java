package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the vehicle-change-rejected dialog result handler (VehicleChangeRequestHandler) for the activity component. Each get() makes a new one.
 */
public final class VehicleChangeRejectedHandlerFactory implements Factory<VehicleChangeRequestHandler> {
  private final Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  private final Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotifierProvider;

  public VehicleChangeRejectedHandlerFactory(Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotifierProvider) {
    this.acknowledgeVehicleChangeReviewResultUseCaseProvider = acknowledgeVehicleChangeReviewResultUseCaseProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
    this.vehicleChangeRejectedNotifierProvider = vehicleChangeRejectedNotifierProvider;
  }

  @Override
  public VehicleChangeRequestHandler get() {
    return newInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider.get(), sensorTrackerProvider.get(), vehicleChangeRejectedNotifierProvider.get());
  }

  public static VehicleChangeRejectedHandlerFactory create(Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotifierProvider) {
    return new VehicleChangeRejectedHandlerFactory(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerProvider, vehicleChangeRejectedNotifierProvider);
  }

  public static VehicleChangeRequestHandler newInstance(AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase, EventSink sensorTracker, VehicleChangeCaptchaHandler vehicleChangeRejectedNotifier) {
    return new VehicleChangeRequestHandler(acknowledgeVehicleChangeReviewResultUseCase, sensorTracker, vehicleChangeRejectedNotifier);
  }
}
