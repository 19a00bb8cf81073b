/*
 * Turns a context, a notification launcher and a push-tap helper into a
 * RearPayReceivedPushHandler. create() and the constructor just store the three providers;
 * provideNotification() resolves them on each call and delegates to newInstance(), the only call
 * to the handler constructor in this factory.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Each get() resolves three providers and builds a new RearPayReceivedPushHandler.
 */
public final class NotificationFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public NotificationFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideNotification();
  }

  public RearPayReceivedPushHandler provideNotification() {
    // Provider calls run left to right; a failure in one stops the rest, and no handler is
    // returned.
    return newInstance(contextProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static NotificationFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new NotificationFactory(contextProvider, eventProvider, pushHelperProvider);
  }

  /**
   * For when the three values are already resolved; no provider is touched.
   */
  public static RearPayReceivedPushHandler newInstance(Context context, NotificationLauncher event,
      PushTappedEventHelper pushHelper) {
    return new RearPayReceivedPushHandler(context, event, pushHelper);
  }
}
