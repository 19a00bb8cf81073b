package app.driver

import dagger.internal.Factory

/**
 * The screen's push settings as ActivityComponents names them: the types the screen subscribed to,
 * which the screen writes in onCreate and its push filter reads. NotificationSettings is the one.
 */
interface PushNotificationProxy : NotificationSettingsSource, NotificationTypeSubscriber

/** Builds a new NotificationSettings per get(); the component scopes it to the screen. */
object PushNotificationProxyFactory {
    @JvmStatic
    fun create(): Factory<PushNotificationProxy> = Factory { PresenterModelFactory.createModel() }
}
