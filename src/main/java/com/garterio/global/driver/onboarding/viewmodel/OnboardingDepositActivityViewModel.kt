/*
 * Holds the deposit screen's onboarding input and turns the payment outcome into events.
 * initOnboardingInput must run first: it stores the input and emits its item through
 * onboardingItemState, and the getters that read the input, except exitAnimationRes, throw if used
 * earlier. completeOnboarding then reports the result to the source screen and, when asked to
 * finish, records the deposit step and emits completionEvent.
 */
package com.garterio.global.driver.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.Event
import app.driver.EventSink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.driver.OneOffEmptyEvent
import app.driver.OnboardPaymentEvent
import app.driver.OnboardingItemInput
import app.driver.OnboardingItemState
import app.driver.OnboardingResultSubmitter
import app.driver.SubmitOnboardingItemUseCase
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.onboarding.entity.viewmodel.OnboardingInput
import javax.inject.Inject

class OnboardingDepositActivityViewModel @Inject constructor(
    private val onboardingStepUseCase: SubmitOnboardingItemUseCase,
    private val depositStatusUseCase: OnboardingResultSubmitter,
    private val eventDispatcher: EventSink,
) : ViewModel() {

    private val onboardingItemMutableState = MutableLiveData<Event<OnboardingItem>>()
    private val completionMutableEvent = MutableLiveData<OneOffEmptyEvent>()
    lateinit var onboardingInput: OnboardingInput

    val onboardingItemState: LiveData<Event<OnboardingItem>> = onboardingItemMutableState
    val completionEvent: LiveData<OneOffEmptyEvent> = completionMutableEvent

    fun initOnboardingInput(onboardingInput: OnboardingInput) {
        this.onboardingInput = onboardingInput
        onboardingItemMutableState.value = Event(onboardingInput.onboardingItem)
    }

    fun completeOnboarding(isPaymentSuccess: Boolean, shouldFinish: Boolean) {
        // The result goes to the source on every call, even when shouldFinish is false and the
        // step is not submitted.
        navigateBackToSource(isPaymentSuccess = isPaymentSuccess)
        if (shouldFinish) {
            completeOnboardingAction(isPaymentSuccess)
        }
    }

    private fun navigateBackToSource(isPaymentSuccess: Boolean) {
        // A blank fromSource returns from the whole function, so no PayResult event is sent. An
        // unset input throws here instead.
        val from = fromSource.ifBlank { return }
        eventDispatcher.sendDescribedEvent(
            desc = OnboardPaymentEvent.PayResult(
                fromSource = from,
                isPaymentSuccess = isPaymentSuccess,
            ),
        )
    }

    /**
     * Both submissions are started without result or error handlers, and completion is posted at
     * once without waiting for either. postValue allows calls from any thread and delivers the
     * value later on the main thread.
     */
    fun completeOnboardingAction(isPaymentSuccess: Boolean) {
        // Mark the deposit step as finished, report the payment result, then signal completion
        onboardingStepUseCase.submitOnboarding(OnboardingItemInput(item = OnboardingItem.PAY_DEPOSIT, required = true)).subscribe()
        depositStatusUseCase.submitOnboardingResultAsync(OnboardingItemState(OnboardingItem.PAY_DEPOSIT, isPaymentSuccess)).subscribe()
        completionMutableEvent.postValue(OneOffEmptyEvent())
    }

    val fromSource: String
        get() = onboardingInput.fromSource

    val showSuccessIn: String
        get() = onboardingInput.showSuccessIn

    val exitAnimationRes: Int
        get() = if (isInitialized) onboardingInput.exitAnimationRes else 0

    val leftButtonType: LeftButtonType
        get() = onboardingInput.leftButtonType

    val shouldShowTitle: Boolean
        get() = onboardingInput.isShowTitle

    val shouldShowSecondaryButton: Boolean
        get() = onboardingInput.isShowSecondaryButton

    val isInitialized: Boolean
        get() = ::onboardingInput.isInitialized
}
