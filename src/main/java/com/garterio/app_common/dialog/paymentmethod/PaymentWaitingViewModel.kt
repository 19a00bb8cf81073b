/*
 * Starts a wallet top-up and then polls the payment status of the order it creates, publishing
 * each outcome to observers as a one-shot Event. topUp sends the amount, contract and current
 * location to the top-up service, and on success passes the returned order number to queryPayment.
 * queryPayment polls that order and posts whatever result the poller returns. Both methods write
 * to the same mutableResult, so observers only see the latest outcome. A failure in either call is
 * turned into PollResult.Failed.
 */
package com.garterio.app_common.dialog.paymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.LocationStore
import app.driver.PaymentDriverService
import app.driver.PaymentPoller
import app.driver.PaymentPoller.Input as PollInput
import app.driver.orderNo
import app.driver.PaymentPoller.PollResult
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentWaitingViewModel @Inject constructor(
    private val topUpRepository: PaymentDriverService,
    private val paymentRepository: PaymentPoller,
    private val locationCache: LocationStore,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    private val mutableResult = MutableLiveData<Event<PollResult>>()
    val result: LiveData<Event<PollResult>> = mutableResult

    fun topUp(
        amountFen: Long,
        paymentMethod: Int,
        contractNo: String,
        businessType: String
    ) {
        // With no cached location, the request is still sent, using coordinates 0.0, 0.0.
        val location = locationCache.getLocation() ?: LatLng(0.0, 0.0)
        viewModelScope.launch(dispatcherProvider.main) {
            topUpRepository.topUpWallet(
                PaymentDriverTopUpArgs(
                    amountFen,
                    paymentMethod,
                    contractNo,
                    location.longitude,
                    location.latitude
                )
            ).onSuccess { result ->
                queryPayment(result.orderNo, businessType)
            }.onFailure {
                // For an ApiException, the Failed result keeps the server's rawBody. Any other
                // error gives Failed with no body.
                if (it is ApiException)
                    mutableResult.value = Event(PollResult.Failed(it.rawBody))
                else
                    mutableResult.value = Event(PollResult.Failed())
            }
        }
    }


    /**
     * Can also be called directly with a known order number, which skips the top-up step.
     */
    fun queryPayment(orderNo: String, businessType: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            paymentRepository.pollStatus(PollInput(orderNo, businessType)).onSuccess {
                // Every status the poller returns is posted unchanged. Only a failed poll call is
                // replaced by Failed with no body.
                mutableResult.value = Event(it)
            }.onFailure {
                mutableResult.value = Event(PollResult.Failed())
            }
        }
    }
}
