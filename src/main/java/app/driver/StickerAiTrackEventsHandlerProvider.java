/*
 * Dagger factory that produces a new StickerCheckAnalytics on each get, built from one EventSink
 * and one StickerEventReporter taken from their providers in that order.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StickerAiTrackEventsHandlerProvider implements Factory {
  private final Provider<EventSink> trackHandlerProvider;

  /**
   * Although it is named appLoggerProvider, it is typed StickerEventReporter and becomes the
   * second constructor argument.
   */
  private final Provider<StickerEventReporter> appLoggerProvider;

  public StickerAiTrackEventsHandlerProvider(Provider<EventSink> trackHandlerProvider,
      Provider<StickerEventReporter> appLoggerProvider) {
    this.trackHandlerProvider = trackHandlerProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * Raw Factory, so get returns Object; createInstance gives the typed result.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public StickerCheckAnalytics createInstance() {
    return newInstance(trackHandlerProvider.get(), appLoggerProvider.get());
  }

  public static StickerAiTrackEventsHandlerProvider create(
      Provider<EventSink> trackHandlerProvider,
      Provider<StickerEventReporter> appLoggerProvider) {
    return new StickerAiTrackEventsHandlerProvider(trackHandlerProvider, appLoggerProvider);
  }

  public static StickerCheckAnalytics newInstance(EventSink trackHandler,
      StickerEventReporter appLogger) {
    return new StickerCheckAnalytics(trackHandler, appLogger);
  }
}
