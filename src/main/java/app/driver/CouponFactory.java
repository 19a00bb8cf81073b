/*
 * Turns six providers into a vehicle-change status handler. The constructor and create() only
 * store the providers, and nothing is resolved until get() or provideCoupon() runs. The six values
 * then go straight to newInstance(), which passes them to the handler constructor in the same
 * order: context, review-result use case, coroutine context provider, scope, launcher, push
 * helper. To add a dependency, a maintainer must keep the constructor, create(), provideCoupon()
 * and newInstance() parameter lists aligned.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Despite the class name, this builds a VehicleChangeStatusPushHandler, a new one on each get(), from
 * six providers.
 */
public final class CouponFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<CreateVehicleChangeReviewResultNotificationUseCase> vehicleChangeReviewUseCaseProvider;

  /**
   * Holds a provider of the CoroutineContextProvider, hence the doubled name; get() yields the
   * CoroutineContextProvider object itself.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public CouponFactory(Provider<Context> contextProvider,
      Provider<CreateVehicleChangeReviewResultNotificationUseCase> vehicleChangeReviewUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.vehicleChangeReviewUseCaseProvider = vehicleChangeReviewUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideCoupon();
  }

  public VehicleChangeStatusPushHandler provideCoupon() {
    // Java evaluates these six calls left to right; an exception from any provider stops the rest,
    // and no handler is returned.
    return newInstance(contextProvider.get(), vehicleChangeReviewUseCaseProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static CouponFactory create(Provider<Context> contextProvider,
      Provider<CreateVehicleChangeReviewResultNotificationUseCase> vehicleChangeReviewUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new CouponFactory(contextProvider, vehicleChangeReviewUseCaseProvider, coroutineContextProviderProvider, scopeProvider, eventProvider, pushHelperProvider);
  }

  public static VehicleChangeStatusPushHandler newInstance(Context context,
      CreateVehicleChangeReviewResultNotificationUseCase vehicleChangeReviewUseCase,
      CoroutineContextProvider coroutineContextProvider, AppCoroutineScope scope,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new VehicleChangeStatusPushHandler(context, vehicleChangeReviewUseCase, coroutineContextProvider, scope, event, pushHelper);
  }
}
