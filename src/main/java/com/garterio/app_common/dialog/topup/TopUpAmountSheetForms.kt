package com.garterio.app_common.dialog.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.driver.Event
import app.driver.LimitError
import app.driver.SnackBarData
import app.driver.StringPair
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.app_common.entity.Payment.PaymentCard
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.view.CommonButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/*
 * The names TopUpAmountDialogFragment reads and calls on its view model, each handing on to the
 * view model's own member: the sheet's clicks, its state and its one-time events.
 */

/** Submit: tops up the chosen amount. */
fun TopUpAmountViewModel.onBack() = confirmTopUp()

/** Close: tracks the dismissal and closes the sheet. */
fun TopUpAmountViewModel.onClose() = onSheetConfirmed()

/** The increase button (binding.increaseAmount). */
fun TopUpAmountViewModel.onSelectPayment() = increaseAmount()

fun TopUpAmountViewModel.onDecreaseAmount() = decreaseAmount()

/** The payment-method row: fetches the entry configs, which open the method list. */
fun TopUpAmountViewModel.onPaymentMethod() = retrieveEntryConfig()

fun TopUpAmountViewModel.onShown() = onTopUpViewed()

fun TopUpAmountViewModel.selectPayment(payment: Payment?) = setLastPayment(payment)

fun TopUpAmountViewModel.startPayment(card: PaymentCard?) = topUpWithCard(card)

/** A settled card top-up, reported under its order (contract) number. */
fun TopUpAmountViewModel.onOrderSettled(orderId: String) = postTopUpSuccess(orderId)

fun TopUpAmountViewModel.onTopUpSuccess(result: TopUpResult) = postTopUpSuccess(result)

fun TopUpAmountViewModel.onPaymentDone() = trackTopUpSucceed()

fun TopUpAmountViewModel.onTopUpFailed() = trackTopUpFailed()

val TopUpAmountViewModel.titleFlow: StateFlow<TopUpAmountViewModel.TitleInfo> get() = titleInfo

val TopUpAmountViewModel.amountStateFlow: StateFlow<TopUpAmountViewModel.AmountState> get() = amountState

/** Whether the select-payment form of the button shows. */
val TopUpAmountViewModel.buttonFlow: LiveData<Boolean> get() = showSelectPaymentMethod

val TopUpAmountViewModel.dismissEvent: LiveData<Event<Boolean>> get() = dismiss

val TopUpAmountViewModel.loadingFlow: LiveData<LoadingState> get() = loadingState

/** The server's message for error 25001. */
val TopUpAmountViewModel.toastEvent: LiveData<Event<String?>> get() = messageError

/** Error 10019: the driver may not top up. */
val TopUpAmountViewModel.restrictedNoticeEvent: LiveData<Event<Unit>> get() = errorUnit10019

/** Error 21011: the raw error body, a PaymentDriverTopUpErrorResponse. */
val TopUpAmountViewModel.errorBodyEvent: LiveData<Event<String>> get() = rawBodyError

/** Any other API error code. */
val TopUpAmountViewModel.resetEvent: LiveData<Event<Unit>> get() = errorUnitOther

val TopUpAmountViewModel.errorMessageEvent: LiveData<Event<String>> get() = errorMessage

/** A wallet top-up's result: the page to open and its key. */
val TopUpAmountViewModel.webViewEvent: LiveData<Event<StringPair>> get() = topUpResult

/** A card top-up: amount and contract, for the payment-waiting dialog. */
val TopUpAmountViewModel.paymentWaitingEvent: LiveData<Event<TopUpAmountViewModel.TopUpArgument>> get() = topUpArgument

val TopUpAmountViewModel.limitErrorEvent: LiveData<Event<LimitError>> get() = limitError

/** No payment entry config could be had. */
val TopUpAmountViewModel.genericErrorEvent: LiveData<Event<Unit>> get() = emptyConfig

/** The chosen payment to show; a cleared one (null) leaves the row as it is. */
val TopUpAmountViewModel.paymentCardEvent: Flow<Payment> get() = lastPayment.asFlow().filterNotNull()

val TopUpAmountViewModel.paymentMethodEvent: LiveData<Event<TopUpAmountViewModel.BusinessTopUpArgument>> get() = businessTopUpArgument

fun TopUpAmountViewModel.TitleInfo.title(): String = title

fun TopUpAmountViewModel.TitleInfo.message(): String? = subTitle

fun TopUpAmountViewModel.AmountState.amountText(): String = amountText

fun TopUpAmountViewModel.AmountState.canDecrease(): Boolean = canDecrease

fun TopUpAmountViewModel.AmountState.canIncrease(): Boolean = canIncrease

fun TopUpAmountViewModel.AmountState.isAvailable(): Boolean = isValid

fun TopUpAmountViewModel.TopUpArgument.amount(): Long = amountFen

fun TopUpAmountViewModel.TopUpArgument.orderId(): String = contractNo

fun TopUpAmountViewModel.BusinessTopUpArgument.amount() = amount

fun TopUpAmountViewModel.BusinessTopUpArgument.payment(): Payment? = lastPaymentMethod

fun TopUpAmountViewModel.BusinessTopUpArgument.paymentList(): ArrayList<Payment.PaymentEntryConfig> = paymentConfig

fun TopUpAmountViewModel.BusinessTopUpArgument.cardList(): ArrayList<PaymentCard> = cardList

/** The button's label view, as the sheet names it. */
fun CommonButton.getBtnText(): MaterialTextView = btnText

/** The event's value whether or not it was consumed. */
fun <T> Event<T>.peek(): T = peekContent()

/** The sheet's snackbar form: a type, a description and an icon (not carried, as SnackBarData's own forms). */
fun SnackBarData(snackBarType: CommonSnackBarType, desc: String, @Suppress("UNUSED_PARAMETER") drawableIcon: Int) =
    SnackBarData(type = snackBarType, message = desc)
