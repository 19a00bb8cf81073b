package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Each get() resolves the context, launcher and helper, then builds a new OrderNewFavPushHandler.
 */
public final class DeepLinkFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public DeepLinkFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideDeepLink();
  }

  public OrderNewFavPushHandler provideDeepLink() {
    // Arguments are passed in the order the handler constructor declares them.
    return newInstance(contextProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static DeepLinkFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new DeepLinkFactory(contextProvider, eventProvider, pushHelperProvider);
  }

  /**
   * Builds the handler directly from resolved dependencies.
   */
  public static OrderNewFavPushHandler newInstance(Context context, NotificationLauncher event,
      PushTappedEventHelper pushHelper) {
    return new OrderNewFavPushHandler(context, event, pushHelper);
  }
}
