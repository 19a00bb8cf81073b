/*
 * Builds an OrderSignPickupFailPushHandler from just a context and a notification launcher, with
 * no push-tap helper; both providers are resolved anew on each get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ProfileFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventProvider;

  public ProfileFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public Object get() {
    return provideProfile();
  }

  public OrderSignPickupFailPushHandler provideProfile() {
    // The context is resolved before the launcher; if either provider throws, no handler is built.
    return newInstance(contextProvider.get(), eventProvider.get());
  }

  public static ProfileFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventProvider) {
    return new ProfileFactory(contextProvider, eventProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static OrderSignPickupFailPushHandler newInstance(Context context,
      NotificationLauncher event) {
    return new OrderSignPickupFailPushHandler(context, event);
  }
}
