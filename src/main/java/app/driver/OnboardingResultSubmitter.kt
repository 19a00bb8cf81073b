/*
 * Pushes an onboarding item state into the source's item-state stream, either from a coroutine or
 * as an RxJava Single.
 */
package app.driver

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class OnboardingResultSubmitter @Inject constructor(
    private val onboardingComponent: OnboardingItemStatesSource,
) {
    suspend fun submitOnboardingResult(onboardingResult: OnboardingItemState) {
        onboardingComponent.getItemStates().emit(onboardingResult)
    }

    fun submitOnboardingResultAsync(onboardingResult: OnboardingItemState): Single<Unit> {
        // rxSingle runs the suspending emit on subscription and then emits Unit.
        return rxSingle { submitOnboardingResult(onboardingResult) }
    }
}
