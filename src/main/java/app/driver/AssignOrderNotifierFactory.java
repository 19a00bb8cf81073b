package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the assigned-order push notifier (OrderPushNavigator) for the activity component; the activity navigator is the screen's LocationCheckResultLauncher. Each get() makes a new one.
 */
public final class AssignOrderNotifierFactory implements Factory<OrderPushNavigator> {
  private final Provider<LocationCheckResultLauncher> activityNavigatorProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<TextFormat> constantsProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  public AssignOrderNotifierFactory(Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<DriverLogger> loggerProvider, Provider<TextFormat> constantsProvider, Provider<EventSink> sensorTrackerProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.loggerProvider = loggerProvider;
    this.constantsProvider = constantsProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
  }

  @Override
  public OrderPushNavigator get() {
    return newInstance(activityNavigatorProvider.get(), fragmentActivityProvider.get(), loggerProvider.get(), constantsProvider.get(), sensorTrackerProvider.get());
  }

  public static AssignOrderNotifierFactory create(Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<DriverLogger> loggerProvider, Provider<TextFormat> constantsProvider, Provider<EventSink> sensorTrackerProvider) {
    return new AssignOrderNotifierFactory(activityNavigatorProvider, fragmentActivityProvider, loggerProvider, constantsProvider, sensorTrackerProvider);
  }

  public static OrderPushNavigator newInstance(LocationCheckResultLauncher activityNavigator, FragmentActivity fragmentActivity, DriverLogger logger, TextFormat constants, EventSink sensorTracker) {
    return new OrderPushNavigator(activityNavigator, fragmentActivity, logger, constants, sensorTracker);
  }
}
