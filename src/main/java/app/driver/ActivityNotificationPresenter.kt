package app.driver

/**
 * Hands the screen's push dialog results, for the given types, to a callback; the screen's push
 * observer listens through it.
 */
interface ActivityNotificationPresenter : NotificationFilter
