package app.driver

/**
 * The screen's push observer as the screen components hand it out: once the screen observes, it
 * shows the pushes and hands each dialog result to the handler of its type.
 */
interface PushNotificationConsumer : NotificationObserver
