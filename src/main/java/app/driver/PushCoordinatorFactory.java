/*
 * Dagger factory for RideHailingRejectedPushHandler, built from a Context, a NotificationLauncher
 * and a PushTappedEventHelper. get() delegates to provide(), which resolves all three providers in
 * that order and passes them to the static newInstance, so every call builds a new handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushCoordinatorFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * The same NotificationLauncher type that EventHelperFactory produces.
   */
  private final Provider<NotificationLauncher> eventHelperProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public PushCoordinatorFactory(Provider<Context> contextProvider,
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

  public RideHailingRejectedPushHandler provide() {
    // Nothing is resolved until provide() is called; construction only stores the providers.
    return newInstance(contextProvider.get(), eventHelperProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static PushCoordinatorFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    // Static equivalent of the constructor; the argument order is kept.
    return new PushCoordinatorFactory(contextProvider, eventHelperProvider, pushTappedEventHelperProvider);
  }

  public static RideHailingRejectedPushHandler newInstance(Context context,
      NotificationLauncher eventHelper, PushTappedEventHelper pushTappedEventHelper) {
    return new RideHailingRejectedPushHandler(context, eventHelper, pushTappedEventHelper);
  }
}
