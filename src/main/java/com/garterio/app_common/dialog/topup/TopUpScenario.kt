/*
 * Models the three top-up scenarios as a closed, serializable hierarchy. Each scenario has a title
 * and an amount Rule, and the cash and COD scenarios also carry a subtitle and TrackingData. Each
 * class fixes serialVersionUID at 1, so its serialized form does not rely on a computed UID.
 */
package com.garterio.app_common.dialog.topup

import java.io.Serializable
import java.math.BigDecimal

/**
 * 充值场景类型
 */
sealed class TopUpScenario : Serializable {
    /**
     * Every subclass supplies these two values, so callers can read them without checking the
     * subtype.
     */
    abstract val title: String
    abstract val rule: Rule

    /** 钱包充值 */
    data class WalletTopUp(
        override val title: String,
        override val rule: Rule
    ) : TopUpScenario()

    /** 现金充值 */
    data class CashTopUp(
        override val title: String,
        val subTitle: String,
        val trackingData: TrackingData,
        override val rule: Rule
    ) : TopUpScenario()

    /** COD 充值 */
    data class CodTopUp(
        override val title: String,
        val subTitle: String,
        val trackingData: TrackingData,
        override val rule: Rule
    ) : TopUpScenario()

    /**
     * Holds the minimum, maximum and adjustment amounts as BigDecimal, which keeps decimal values
     * exact. It must itself be Serializable because a serialized scenario writes it as a field.
     */
    data class Rule(
        val minimumAmount: BigDecimal,
        val maximumAmount: BigDecimal,
        val adjustmentAmount: BigDecimal
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Serializable for the same reason as Rule, since the cash and COD scenarios store it as a
     * field.
     */
    data class TrackingData(
        val screenName: String,
        val orderId: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
