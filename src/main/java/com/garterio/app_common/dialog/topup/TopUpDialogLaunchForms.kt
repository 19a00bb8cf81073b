package com.garterio.app_common.dialog.topup

import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog
import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingDialogFragment
import com.garterio.app_common.entity.Payment
import java.math.BigDecimal

/*
 * The argument names TopUpAmountDialogFragment opens its two payment dialogs with, handed on to
 * the dialogs' own newInstance.
 */

/** source is the business type; paymentList the entry configs, cardList the saved cards. */
fun PaymentMethodDialog.Companion.newInstance(
    source: String?,
    amount: BigDecimal?,
    paymentMethod: Payment?,
    paymentList: ArrayList<Payment.PaymentEntryConfig>,
    cardList: ArrayList<Payment.PaymentCard>
) = newInstance(
    businessType = source,
    topUpAmount = amount,
    selectPaymentMethod = paymentMethod,
    paymentCardList = cardList,
    paymentEntryConfigList = paymentList
)

/** amount in fen, payType the payment method, settlementSn the contract number, source the business type. */
fun PaymentWaitingDialogFragment.Companion.newInstance(
    amount: Long,
    payType: Int,
    settlementSn: String,
    source: String
) = newInstance(amountFen = amount, paymentMethod = payType, contractNo = settlementSn, businessType = source)
