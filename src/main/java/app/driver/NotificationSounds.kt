/*
 * Fetch the sound provider and manager from the app component on every call, using the global
 * application context.
 */
package app.driver

import com.garterio.lib_common.utils.GlobalUtils

fun getNotificationSoundProvider(): NotificationSoundProvider =
    GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).notificationSoundProvider()

fun getNotificationSoundManager(): NotificationSoundManager =
    GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).notificationSoundManager()
