package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-edit-by-user push notifier (OrderEditPushHandler) for the activity component. Each get() makes a new one.
 */
public final class OrderEditByUserNotifierFactory implements Factory<OrderEditPushHandler> {
  private final Provider<DriverLogger> loggerProvider;

  private final Provider<LocationCheckResultLauncher> activityNavigatorProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  public OrderEditByUserNotifierFactory(Provider<DriverLogger> loggerProvider, Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<EventSink> sensorTrackerProvider, Provider<FragmentActivity> fragmentActivityProvider) {
    this.loggerProvider = loggerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public OrderEditPushHandler get() {
    return newInstance(loggerProvider.get(), activityNavigatorProvider.get(), sensorTrackerProvider.get(), fragmentActivityProvider.get());
  }

  public static OrderEditByUserNotifierFactory create(Provider<DriverLogger> loggerProvider, Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<EventSink> sensorTrackerProvider, Provider<FragmentActivity> fragmentActivityProvider) {
    return new OrderEditByUserNotifierFactory(loggerProvider, activityNavigatorProvider, sensorTrackerProvider, fragmentActivityProvider);
  }

  public static OrderEditPushHandler newInstance(DriverLogger logger, LocationCheckResultLauncher activityNavigator, EventSink sensorTracker, FragmentActivity fragmentActivity) {
    return new OrderEditPushHandler(logger, activityNavigator, sensorTracker, fragmentActivity);
  }
}
