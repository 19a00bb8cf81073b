/*
 * Wraps FeatureFlagSource.isEnabled in a Result, so any thrown exception becomes a failure.
 */
package app.driver

import javax.inject.Inject

class SafeBooleanStore @Inject constructor(
    private val store: FeatureFlagSource,
) : FlagChecker {

    override suspend fun checkEnabled(): Result<Boolean> {
        return runCatching { store.isEnabled() }
    }

}
