package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the paired-order-cancel dialog result handler (PairedOrderCancelPushHandler) for the activity component. Each get() makes a new one.
 */
public final class PairedOrderCancelHandlerFactory implements Factory<PairedOrderCancelPushHandler> {
  private final Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

  private final Provider<EventSink> sensorTrackerProvider;

  private final Provider<RecordOrderNavigator> pairedOrderCancelNotifierProvider;

  public PairedOrderCancelHandlerFactory(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<RecordOrderNavigator> pairedOrderCancelNotifierProvider) {
    this.consumeOrderPushNotificationUseCaseProvider = consumeOrderPushNotificationUseCaseProvider;
    this.sensorTrackerProvider = sensorTrackerProvider;
    this.pairedOrderCancelNotifierProvider = pairedOrderCancelNotifierProvider;
  }

  @Override
  public PairedOrderCancelPushHandler get() {
    return newInstance(consumeOrderPushNotificationUseCaseProvider.get(), sensorTrackerProvider.get(), pairedOrderCancelNotifierProvider.get());
  }

  public static PairedOrderCancelHandlerFactory create(Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider, Provider<EventSink> sensorTrackerProvider, Provider<RecordOrderNavigator> pairedOrderCancelNotifierProvider) {
    return new PairedOrderCancelHandlerFactory(consumeOrderPushNotificationUseCaseProvider, sensorTrackerProvider, pairedOrderCancelNotifierProvider);
  }

  public static PairedOrderCancelPushHandler newInstance(ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase, EventSink sensorTracker, RecordOrderNavigator pairedOrderCancelNotifier) {
    return new PairedOrderCancelPushHandler(consumeOrderPushNotificationUseCase, sensorTracker, pairedOrderCancelNotifier);
  }
}
