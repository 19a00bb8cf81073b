package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Factory for RevokingRideHailingHandler; each provide call asks all three providers again and
 * returns a new handler.
 */
public final class RevokingRideHailingHandler_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventHelperProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public RevokingRideHailingHandler_Factory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RevokingRideHailingHandler provide() {
    // Argument order must match the handler constructor: context, launcher, then the tapped-event
    // helper.
    return newInstance(contextProvider.get(), eventHelperProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static RevokingRideHailingHandler_Factory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new RevokingRideHailingHandler_Factory(contextProvider, eventHelperProvider, pushTappedEventHelperProvider);
  }

  public static RevokingRideHailingHandler newInstance(Context context,
      NotificationLauncher eventHelper, PushTappedEventHelper pushTappedEventHelper) {
    return new RevokingRideHailingHandler(context, eventHelper, pushTappedEventHelper);
  }
}
