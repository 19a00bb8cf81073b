/*
 * Exposes a shared, writable flow of item states that may carry null entries.
 */
package app.driver

import kotlinx.coroutines.flow.MutableSharedFlow

interface OnboardingItemStatesSource {
    fun getItemStates(): MutableSharedFlow<OnboardingItemState?>
}
