package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds a RingtonePlayer from three providers. Each get call asks every provider again, so the
 * factory itself never caches an instance.
 */
public final class RingtonePlayerImpl_Factory implements Factory<RingtonePlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<DriverLogger> loggerProvider;

  public RingtonePlayerImpl_Factory(Provider<Context> contextProvider,
      Provider<EventSink> eventSinkProvider, Provider<DriverLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RingtonePlayer get() {
    // Argument order must match the RingtonePlayer constructor: context, event sink, logger.
    return newInstance(contextProvider.get(), eventSinkProvider.get(), loggerProvider.get());
  }

  public static RingtonePlayerImpl_Factory create(Provider<Context> contextProvider,
      Provider<EventSink> eventSinkProvider, Provider<DriverLogger> loggerProvider) {
    return new RingtonePlayerImpl_Factory(contextProvider, eventSinkProvider, loggerProvider);
  }

  public static RingtonePlayer newInstance(Context context, EventSink eventSink,
      DriverLogger logger) {
    return new RingtonePlayer(context, eventSink, logger);
  }
}
