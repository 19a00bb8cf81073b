package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new QueuedWorkFixer from its providers. */
public final class FixedSPreferenceStrategyFactory implements Factory<QueuedWorkFixer> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<AppCoroutineDispatchers> dispatcherProviderProvider;
  private final Provider<EventSink> eventSinkProvider;

  public FixedSPreferenceStrategyFactory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<AppCoroutineDispatchers> dispatcherProviderProvider, Provider<EventSink> eventSinkProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public QueuedWorkFixer get() {
    return newInstance(analyticsTrackerProvider.get(), coroutineScopeProvider.get(), dispatcherProviderProvider.get(), eventSinkProvider.get());
  }

  public static FixedSPreferenceStrategyFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<AppCoroutineDispatchers> dispatcherProviderProvider, Provider<EventSink> eventSinkProvider) {
    return new FixedSPreferenceStrategyFactory(analyticsTrackerProvider, coroutineScopeProvider, dispatcherProviderProvider, eventSinkProvider);
  }

  public static QueuedWorkFixer newInstance(AnalyticsTracker analyticsTracker, CoroutineScope coroutineScope, AppCoroutineDispatchers dispatcherProvider, EventSink eventSink) {
    return new QueuedWorkFixer(analyticsTracker, coroutineScope, dispatcherProvider, eventSink);
  }
}
