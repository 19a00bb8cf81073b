/*
 * Builds an OrderNewPushHandler from four providers: context, event sink, notification launcher
 * and push-tap helper. The providers are stored at construction and resolved on each get(), which
 * forwards them through newInstance() to the handler constructor in the same order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class OrderFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * The event sink and the launcher are separate dependencies, and both reach the handler.
   */
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public OrderFactory(Provider<Context> contextProvider, Provider<EventSink> eventSinkProvider,
      Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return provideOrder();
  }

  public OrderNewPushHandler provideOrder() {
    // Each call asks all four providers again, in argument order, and yields a new handler.
    return newInstance(contextProvider.get(), eventSinkProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static OrderFactory create(Provider<Context> contextProvider,
      Provider<EventSink> eventSinkProvider, Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new OrderFactory(contextProvider, eventSinkProvider, eventProvider, pushHelperProvider);
  }

  /**
   * Static form that takes ready values, in the same argument order as provideOrder().
   */
  public static OrderNewPushHandler newInstance(Context context, EventSink eventSink,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new OrderNewPushHandler(context, eventSink, event, pushHelper);
  }
}
