/*
 * Represents the outcome of an amount check: valid, or one of two failures that each carry a value
 * and a string resource id.
 */
package app.driver

import androidx.annotation.StringRes

sealed class AmountValidationError {
        object AmountValid : AmountValidationError()
        data class AmountCannotExceed(val maxAmount: String, @StringRes val stringResId: Int) : AmountValidationError()
        data class AmountNotRound(val priceRate: Int, @StringRes val stringResId: Int) : AmountValidationError()
    }
