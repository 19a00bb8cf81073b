package app.driver

/**
 * Interface define checker for checking if flag is enabled.
 */
interface FlagChecker {
    /**
     * Determines whether the specific feature or flag is enabled.
     *
     * @return Result<Boolean>, where true means enabled and false means disabled.
     */
    suspend fun checkEnabled(): Result<Boolean>
}
