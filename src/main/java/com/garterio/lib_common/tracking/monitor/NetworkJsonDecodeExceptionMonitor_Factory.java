/*
 * Dagger factory that wraps a single AnalyticsTracker provider and builds a new
 * NetworkJsonDecodeExceptionMonitor on each get() call.
 */
package com.garterio.lib_common.tracking.monitor;

import app.driver.AnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NetworkJsonDecodeExceptionMonitor_Factory implements Factory<NetworkJsonDecodeExceptionMonitor> {
  private final Provider<AnalyticsTracker> argusProvider;

  public NetworkJsonDecodeExceptionMonitor_Factory(Provider<AnalyticsTracker> argusProvider) {
    this.argusProvider = argusProvider;
  }

  @Override
  public NetworkJsonDecodeExceptionMonitor get() {
    // The tracker is fetched at each get(), not when the factory is made, so the provider's own
    // scoping decides whether monitors share one tracker.
    return newInstance(argusProvider.get());
  }

  public static NetworkJsonDecodeExceptionMonitor_Factory create(
      Provider<AnalyticsTracker> argusProvider) {
    return new NetworkJsonDecodeExceptionMonitor_Factory(argusProvider);
  }

  public static NetworkJsonDecodeExceptionMonitor newInstance(AnalyticsTracker argus) {
    return new NetworkJsonDecodeExceptionMonitor(argus);
  }
}
