/*
 * Produces an OperationTaskPushHandler, built on each get() from a context, a notification
 * launcher and a push-tap helper. The three providers are stored at construction and called only
 * inside providePushTapReceiver().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushTapReceiverFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventProvider;

  /**
   * Push-tap helper from the shared push package, passed unchanged as the third constructor
   * argument.
   */
  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public PushTapReceiverFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return providePushTapReceiver();
  }

  public OperationTaskPushHandler providePushTapReceiver() {
    // Returns a new handler on each call; the factory keeps no reference to it.
    return newInstance(contextProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static PushTapReceiverFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new PushTapReceiverFactory(contextProvider, eventProvider, pushHelperProvider);
  }

  /**
   * Static path that takes resolved values; the provider-based path delegates here.
   */
  public static OperationTaskPushHandler newInstance(Context context,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new OperationTaskPushHandler(context, event, pushHelper);
  }
}
