/*
 * Builds VehicleChangeStatusHandler objects for Dagger from three providers: an
 * AcknowledgeVehicleChangeReviewResultUseCase, a coroutine context provider and the app coroutine
 * scope. Unlike most handlers in this package it takes no Context. get() resolves the three
 * providers per call and passes them to newInstance, which calls the handler constructor.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleChangeStatusHandlerFactory implements Factory<VehicleChangeStatusHandler> {
  /**
   * Supplies the acknowledge use case, the handler's first argument.
   */
  private final Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public VehicleChangeStatusHandlerFactory(Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    this.acknowledgeVehicleChangeReviewResultUseCaseProvider = acknowledgeVehicleChangeReviewResultUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public VehicleChangeStatusHandler get() {
    // Resolves the use case first and the scope last, left to right, and returns a new handler
    // each call.
    return newInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static VehicleChangeStatusHandlerFactory create(
      Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider) {
    return new VehicleChangeStatusHandlerFactory(acknowledgeVehicleChangeReviewResultUseCaseProvider, coroutineContextProviderProvider, coroutineScopeProvider);
  }

  /**
   * Argument order must match the VehicleChangeStatusHandler constructor, with use case, coroutine
   * context, then scope.
   */
  public static VehicleChangeStatusHandler newInstance(
      AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope coroutineScope) {
    return new VehicleChangeStatusHandler(acknowledgeVehicleChangeReviewResultUseCase, coroutineContextProvider, coroutineScope);
  }
}
