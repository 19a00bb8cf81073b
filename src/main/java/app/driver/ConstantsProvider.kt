package app.driver

/**
 * ConstantsProvider under the name the screen components type their providers with; AppComponent.constantsProvider()
 * provides it as [TextFormat], which implements it.
 */
interface ConstantsProvider
