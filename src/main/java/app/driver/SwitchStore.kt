/*
 * Reads and writes three separate boolean flags, where reads return Results and writes report
 * nothing back.
 */
package app.driver

interface SwitchStore {
    suspend fun isPrimaryFlag(): Result<Boolean>

    suspend fun setPrimaryFlag(value: Boolean)

    suspend fun isSecondaryFlag(): Result<Boolean>

    suspend fun setSecondaryFlag(value: Boolean)

    suspend fun isTertiaryFlag(): Result<Boolean>

    suspend fun setTertiaryFlag(value: Boolean)
}
