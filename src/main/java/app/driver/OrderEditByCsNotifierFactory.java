package app.driver;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order-edit-by-CS push notifier (OrderDetailLocationNavigator) for the activity component. Each get() makes a new one.
 */
public final class OrderEditByCsNotifierFactory implements Factory<OrderDetailLocationNavigator> {
  private final Provider<TextFormat> constantsProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  private final Provider<LocationCheckResultLauncher> activityNavigatorProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  public OrderEditByCsNotifierFactory(Provider<TextFormat> constantsProvider, Provider<DriverLogger> loggerProvider, Provider<EventSink> sensorTrackerProvider, Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<FragmentActivity> fragmentActivityProvider) {
    this.constantsProvider = constantsProvider;
    this.loggerProvider = loggerProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public OrderDetailLocationNavigator get() {
    return newInstance(constantsProvider.get(), loggerProvider.get(), sensorTrackerProvider.get(), activityNavigatorProvider.get(), fragmentActivityProvider.get());
  }

  public static OrderEditByCsNotifierFactory create(Provider<TextFormat> constantsProvider, Provider<DriverLogger> loggerProvider, Provider<EventSink> sensorTrackerProvider, Provider<LocationCheckResultLauncher> activityNavigatorProvider, Provider<FragmentActivity> fragmentActivityProvider) {
    return new OrderEditByCsNotifierFactory(constantsProvider, loggerProvider, sensorTrackerProvider, activityNavigatorProvider, fragmentActivityProvider);
  }

  public static OrderDetailLocationNavigator newInstance(TextFormat constants, DriverLogger logger, EventSink sensorTracker, LocationCheckResultLauncher activityNavigator, FragmentActivity fragmentActivity) {
    return new OrderDetailLocationNavigator(constants, logger, sensorTracker, activityNavigator, fragmentActivity);
  }
}
