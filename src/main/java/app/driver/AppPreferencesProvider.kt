package app.driver

/**
 * AppPreferencesProvider under the name the screen components type their providers with; AppComponent.appPreferencesProvider()
 * provides it as [FlagStore], which implements it.
 */
interface AppPreferencesProvider
