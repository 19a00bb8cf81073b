package app.driver

/**
 * ConsumeBundleOrderCancelPushNotificationUseCase under the name the screen components type their providers with; AppComponent.consumeBundleOrderCancelPushNotificationUseCase()
 * provides it as [ConsumeBundleOrderCancelPushUseCase], which implements it.
 */
interface ConsumeBundleOrderCancelPushNotificationUseCase
