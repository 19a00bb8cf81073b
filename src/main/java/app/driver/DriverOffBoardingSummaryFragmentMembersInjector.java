/*
 * Assigns a NotificationSoundManager to a DriverOffBoardingSummaryFragment field; there is no null
 * check, so set it before the fragment uses the field.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingSummaryFragment;

public final class DriverOffBoardingSummaryFragmentMembersInjector {
  public static void injectNotificationSoundManager(
      DriverOffBoardingSummaryFragment instance,
      NotificationSoundManager notificationSoundManager) {
    instance.notificationSoundManager = notificationSoundManager;
  }
}
