/*
 * Builds an InboxNewPushHandler from a context, a notification launcher and a push-tap helper. The
 * constructor and create() store the three providers; provideTapHandler() resolves them on each
 * get() and delegates to newInstance(), which calls the handler constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class TapHandlerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public TapHandlerFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideTapHandler();
  }

  public InboxNewPushHandler provideTapHandler() {
    // Each call yields a new handler; the providers are asked in argument order, so a failure in
    // the first stops the other two.
    return newInstance(contextProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static TapHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new TapHandlerFactory(contextProvider, eventProvider, pushHelperProvider);
  }

  /**
   * Static path for values already in hand.
   */
  public static InboxNewPushHandler newInstance(Context context,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new InboxNewPushHandler(context, event, pushHelper);
  }
}
