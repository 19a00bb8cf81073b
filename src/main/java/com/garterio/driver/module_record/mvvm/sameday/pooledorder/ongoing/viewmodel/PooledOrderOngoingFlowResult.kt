package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the child screens of the ongoing pooled-order flow hand back to their host, one branch per
 * screen. Parcelable so a value travels in a fragment-result Bundle.
 */
sealed class PooledOrderOngoingFlowResult : Parcelable {

    /** From the ongoing screen. */
    sealed class OngoingFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object ProceedToComplete : OngoingFlow()

        @Parcelize
        data class SelectedStop(val stopId: String) : OngoingFlow()

        @Parcelize
        object ProofDropOff : OngoingFlow()

        @Parcelize
        object ProofPickUp : OngoingFlow()

        @Parcelize
        object Exit : OngoingFlow()
    }

    /** From the bundle-order screen opened over the ongoing screen. */
    sealed class OngoingBundleOrderFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object Back : OngoingBundleOrderFlow()

        @Parcelize
        data class SelectedStop(val stopChanged: Boolean) : OngoingBundleOrderFlow()
    }

    /** From the confirm-completion screen. */
    sealed class ConfirmCompletionFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object FlowCancelled : ConfirmCompletionFlow()

        @Parcelize
        object CompleteSuccess : ConfirmCompletionFlow()

        @Parcelize
        data class SelectedStop(val stopId: String) : ConfirmCompletionFlow()

        @Parcelize
        object OrderCancelled : ConfirmCompletionFlow()

        @Parcelize
        object OrderNotExist : ConfirmCompletionFlow()
    }

    /** From the bundle-order screen opened over the confirm-completion screen. */
    sealed class ConfirmCompletionBundleOrderFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object Back : ConfirmCompletionBundleOrderFlow()

        @Parcelize
        data class SelectedStop(val stopChanged: Boolean) : ConfirmCompletionBundleOrderFlow()
    }

    /** From the proof-of-pickup flow. */
    sealed class POPFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object Complete : POPFlow()

        @Parcelize
        object FlowCancelled : POPFlow()

        sealed class Fail : POPFlow() {
            @Parcelize
            object OrderCancelled : Fail()

            @Parcelize
            object OrderNotExist : Fail()
        }
    }

    /** From the proof-of-delivery flow. */
    sealed class PODFlow : PooledOrderOngoingFlowResult() {
        @Parcelize
        object FlowCancelled : PODFlow()

        sealed class Complete : PODFlow() {
            @Parcelize
            object FailedReason : Complete()

            @Parcelize
            object Photo : Complete()

            @Parcelize
            object Signature : Complete()
        }

        sealed class Fail : PODFlow() {
            @Parcelize
            object OrderCancelled : Fail()

            @Parcelize
            object OrderNotExist : Fail()
        }
    }
}
