package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the vehicle-change-approved dialog result handler for the activity component. Each get() makes a new one.
 */
public final class VehicleChangeApprovedHandlerFactory implements Factory<VehicleChangeApprovedHandler> {
  private final Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  private final Provider<DriverRatingsNavigator> vehicleChangeApprovedNotifierProvider;

  public VehicleChangeApprovedHandlerFactory(Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<DriverRatingsNavigator> vehicleChangeApprovedNotifierProvider) {
    this.acknowledgeVehicleChangeReviewResultUseCaseProvider = acknowledgeVehicleChangeReviewResultUseCaseProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
    this.vehicleChangeApprovedNotifierProvider = vehicleChangeApprovedNotifierProvider;
  }

  @Override
  public VehicleChangeApprovedHandler get() {
    return newInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider.get(), sensorTrackerProvider.get(), vehicleChangeApprovedNotifierProvider.get());
  }

  public static VehicleChangeApprovedHandlerFactory create(Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<DriverRatingsNavigator> vehicleChangeApprovedNotifierProvider) {
    return new VehicleChangeApprovedHandlerFactory(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerProvider, vehicleChangeApprovedNotifierProvider);
  }

  public static VehicleChangeApprovedHandler newInstance(AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase, EventSink sensorTracker, DriverRatingsNavigator vehicleChangeApprovedNotifier) {
    return new VehicleChangeApprovedHandler(acknowledgeVehicleChangeReviewResultUseCase, sensorTracker, vehicleChangeApprovedNotifier);
  }
}
