package app.driver

/**
 * CurrentTimeProvider under the name the screen components type their providers with; AppComponent.currentTimeProvider()
 * provides it as [TimeProvider], which implements it.
 */
interface CurrentTimeProvider
