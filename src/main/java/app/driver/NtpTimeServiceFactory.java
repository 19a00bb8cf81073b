/*
 * Dagger factory that builds an NtpTimeService from a context, a list of strings and an analytics
 * tracker. The constructor stores the three providers. Each get() reads them once and delegates to
 * newInstance, so every call yields a separate service built from whatever the providers currently
 * return.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import java.util.List;

public final class NtpTimeServiceFactory implements Factory<NtpTimeService> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public NtpTimeServiceFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NtpTimeService get() {
    return newInstance(contextProvider.get(), listProvider.get(), analyticsTrackerProvider.get());
  }

  public static NtpTimeServiceFactory create(Provider<Context> contextProvider,
      Provider<List<String>> listProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NtpTimeServiceFactory(contextProvider, listProvider, analyticsTrackerProvider);
  }

  public static NtpTimeService newInstance(Context context, List<String> list,
      AnalyticsTracker analyticsTracker) {
    // The string list is passed through exactly as the provider supplied it; this factory does not
    // filter or check it.
    return new NtpTimeService(context, list, analyticsTracker);
  }
}
