/*
 * Suspending getters and setters for three boolean flags; getters may return null, but setters
 * take only non-null values.
 */
package app.driver

interface SettingsFlagStore {

    suspend fun getPrimaryFlag(): Boolean?

    suspend fun setPrimaryFlag(value: Boolean)

    suspend fun getSecondaryFlag(): Boolean?

    suspend fun setSecondaryFlag(value: Boolean)

    suspend fun getTertiaryFlag(): Boolean?

    suspend fun setTertiaryFlag(value: Boolean)
}
