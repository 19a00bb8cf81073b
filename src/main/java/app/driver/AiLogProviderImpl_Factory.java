package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new ChatRefresher from its providers. */
public final class AiLogProviderImpl_Factory implements Factory<ChatRefresher> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AiLogProviderImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChatRefresher get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AiLogProviderImpl_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AiLogProviderImpl_Factory(analyticsTrackerProvider);
  }

  public static ChatRefresher newInstance(AnalyticsTracker analyticsTracker) {
    return new ChatRefresher(analyticsTracker);
  }
}
