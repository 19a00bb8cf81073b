package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Provider that builds a new StickerCheckAnalytics on each get.
 */
public final class StickerAiTrackEventsHandlerProvider implements lqh {
  private final lty<EventSink> trackHandlerProvider;

  private final lty<StickerEventReporter> appLoggerProvider;

  public StickerAiTrackEventsHandlerProvider(lty<EventSink> trackHandlerProvider,
      lty<StickerEventReporter> appLoggerProvider) {
    this.trackHandlerProvider = trackHandlerProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Both providers are read per call, so any sharing is decided by their own scope.
   */
  public StickerCheckAnalytics createInstance() {
    return newInstance(trackHandlerProvider.get(), appLoggerProvider.get());
  }

  public static StickerAiTrackEventsHandlerProvider create(
      lty<EventSink> trackHandlerProvider,
      lty<StickerEventReporter> appLoggerProvider) {
    return new StickerAiTrackEventsHandlerProvider(trackHandlerProvider, appLoggerProvider);
  }

  /**
   * The event sink comes first and the reporter second, matching the StickerCheckAnalytics
   * constructor.
   */
  public static StickerCheckAnalytics newInstance(EventSink trackHandler,
      StickerEventReporter appLogger) {
    return new StickerCheckAnalytics(trackHandler, appLogger);
  }
}
