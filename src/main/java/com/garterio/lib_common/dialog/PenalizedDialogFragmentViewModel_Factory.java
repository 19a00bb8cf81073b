/*
 * Builds PenalizedDialogFragmentViewModel instances for Dagger. The three providers are held from
 * construction, and each get() pulls a config store, event sink and time provider from them and
 * passes the three to the view model constructor.
 */
package com.garterio.lib_common.dialog;

import app.driver.CommonConfigStore;
import app.driver.EventSink;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.driver.TimeProvider;

public final class PenalizedDialogFragmentViewModel_Factory implements Factory<PenalizedDialogFragmentViewModel> {
  private final Provider<CommonConfigStore> commonConfigProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<TimeProvider> timeProvider;

  public PenalizedDialogFragmentViewModel_Factory(
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<TimeProvider> timeProvider) {
    this.commonConfigProvider = commonConfigProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PenalizedDialogFragmentViewModel get() {
    // Every request calls each provider anew and builds a new view model, so nothing is cached
    // here; any sharing comes from how the providers themselves are bound.
    return newInstance(commonConfigProvider.get(), sensorTrackHandlerProvider.get(), timeProvider.get());
  }

  public static PenalizedDialogFragmentViewModel_Factory create(
      Provider<CommonConfigStore> commonConfigProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<TimeProvider> timeProvider) {
    return new PenalizedDialogFragmentViewModel_Factory(commonConfigProvider, sensorTrackHandlerProvider, timeProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; the argument order must match the
   * view model constructor's order.
   */
  public static PenalizedDialogFragmentViewModel newInstance(CommonConfigStore commonConfig,
      EventSink sensorTrackHandler, TimeProvider timeProvider) {
    return new PenalizedDialogFragmentViewModel(commonConfig, sensorTrackHandler, timeProvider);
  }
}
