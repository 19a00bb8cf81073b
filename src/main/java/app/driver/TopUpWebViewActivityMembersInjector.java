/*
 * Static setters that write an AutoDebitStateProvider and an EventSink into public fields of
 * TopUpWebViewActivity; each setter touches its own field, so the order of calls doesn't matter.
 */
package app.driver;

import com.garterio.app_common.activity.TopUpWebViewActivity;

import dagger.MembersInjector;

public final class TopUpWebViewActivityMembersInjector {
  public static void injectAutoDebitRepository(TopUpWebViewActivity instance,
      AutoDebitStateProvider autoDebitRepository) {
    instance.autoDebitRepository = autoDebitRepository;
  }

  public static void injectSensorTrackHandler(TopUpWebViewActivity instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }
}
