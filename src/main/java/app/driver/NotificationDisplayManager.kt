package app.driver

/**
 * The screen's push display as the screen components name it: a NotificationConsumer
 * (NotificationDisplayManagerImpl shows through the first commit's NotificationPresenter).
 */
interface NotificationDisplayManager : NotificationConsumer
