/*
 * Dagger factory for RideHailingApprovedPushHandler, needing the same three inputs as
 * PushCoordinatorFactory: Context, NotificationLauncher and PushTappedEventHelper. get() returns
 * provide(), which resolves each provider on every call and constructs a new handler through the
 * static newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushTrackerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventHelperProvider;

  /**
   * Held as a provider, so the helper is fetched only when provide() runs.
   */
  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public PushTrackerFactory(Provider<Context> contextProvider,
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

  public RideHailingApprovedPushHandler provide() {
    // Resolution order is context, launcher, then tap helper; an exception from one skips the
    // rest.
    return newInstance(contextProvider.get(), eventHelperProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static PushTrackerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    // Static shortcut to the constructor, with the same argument order.
    return new PushTrackerFactory(contextProvider, eventHelperProvider, pushTappedEventHelperProvider);
  }

  public static RideHailingApprovedPushHandler newInstance(Context context,
      NotificationLauncher eventHelper, PushTappedEventHelper pushTappedEventHelper) {
    return new RideHailingApprovedPushHandler(context, eventHelper, pushTappedEventHelper);
  }
}
