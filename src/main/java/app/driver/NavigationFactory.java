/*
 * Wires a NotificationPushHandler from three providers that are stored at construction and
 * resolved only when get() runs. Json sits between the context and the launcher in every parameter
 * list here, an order fixed by the handler constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;
import kotlinx.serialization.json.Json;

/**
 * Each get() resolves context, the push Json and launcher, then builds a new
 * NotificationPushHandler. This factory takes no PushTappedEventHelper.
 */
public final class NavigationFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Provides the kotlinx.serialization Json instance, which is handed to the handler unchanged.
   */
  private final Provider<Json> dohJsonHolderProvider;

  private final Provider<NotificationLauncher> eventProvider;

  public NavigationFactory(Provider<Context> contextProvider,
      Provider<Json> dohJsonHolderProvider,
      Provider<NotificationLauncher> eventProvider) {
    this.contextProvider = contextProvider;
    this.dohJsonHolderProvider = dohJsonHolderProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public Object get() {
    return provideNavigation();
  }

  public NotificationPushHandler provideNavigation() {
    return newInstance(contextProvider.get(), dohJsonHolderProvider.get(), eventProvider.get());
  }

  public static NavigationFactory create(Provider<Context> contextProvider,
      Provider<Json> dohJsonHolderProvider, Provider<NotificationLauncher> eventProvider) {
    return new NavigationFactory(contextProvider, dohJsonHolderProvider, eventProvider);
  }

  /**
   * Can be called directly with resolved values, bypassing the providers.
   */
  public static NotificationPushHandler newInstance(Context context, Json dohJsonHolder,
      NotificationLauncher event) {
    return new NotificationPushHandler(context, dohJsonHolder, event);
  }
}
