/*
 * Writes an EventSink into the sensorTrackHandler field of a SelectLanguageActivity; the setter
 * performs no other work.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity;

public final class SelectLanguageInjector
{
  public static void injectSensorTrackHandler(SelectLanguageActivity paramSelectLanguageActivity, EventSink paramEventSink)
  {
    paramSelectLanguageActivity.sensorTrackHandler = paramEventSink;
  }
}
