package app.driver

/**
 * ConsumeCancellationPenaltyChangedNotificationUseCase under the name the screen components type their providers with; AppComponent.consumeCancellationPenaltyChangedNotificationUseCase()
 * provides it as [CancellationPenaltyUseCase], which implements it.
 */
interface ConsumeCancellationPenaltyChangedNotificationUseCase
