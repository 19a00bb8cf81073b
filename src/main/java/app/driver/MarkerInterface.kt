package app.driver

/**
 * Suspending write and read of one boolean flag, as its implementation ([FlagAdapter]) gives them.
 */
interface MarkerInterface {
    suspend fun setFlag(flag: Boolean)
    suspend fun getFlag(): Boolean
}
