/*
 * Backs the signature step of proof of delivery. The signer name and whether a signature is
 * currently drawn together drive canSubmit. Confirming compresses the signature bitmap, uploads
 * it, and passes the returned URL to the submit call. Outcomes reach the view through
 * submitSuccessEvent, or through submitResultEvent as a flag and message pair. Upload and submit
 * failures are also reported to the monitors, and unless the error code is blacklisted they call
 * authGuard.setFlag(false).
 */
package com.garterio.driver.module_record.mvvm.pod.ordersign

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.FlagAdapter as ConsentGate
import app.driver.CoroutineContextProvider
import app.driver.DriverFaqEvent
import app.driver.EventSink as EventTracker
import app.driver.InboxDataSource as ImageUploadRepository
import app.driver.DriverLogger
import app.driver.ErrorResolver
import app.driver.OneShot
import app.driver.OrderFlowEvent
import app.driver.OrderFlowReporter
import app.driver.PodSignatureEvent
import app.driver.ProofOfDeliveryUseCase
import app.driver.TimeProvider
import app.driver.ConfirmTapped
import app.driver.DeleteTapped
import app.driver.ExpandTapped
import app.driver.SignTapped
import app.driver.invoke
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecordOrderSignViewModel @Inject constructor(
    private val orderRepository: DriverLogger,
    private val uploadRepository: ImageUploadRepository,
    private val submitRepository: ProofOfDeliveryUseCase,
    private val eventTracker: EventTracker,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val dispatchers: CoroutineContextProvider,
    private val failureTracker: OrderFlowReporter,
    private val errorMessageResolver: ErrorResolver,
    private val authGuard : ConsentGate,
    private val clock: TimeProvider,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val imageCompressHelper: ImageCompressHelper,
): ViewModel() {

    /**
     * Makes SignTapped fire only on the first change after a clear; onSignatureCleared resets it
     * so the next drawing is tracked again.
     */
    private var isSignatureEdited = false

    /**
     * Never reset, so ExpandTapped is sent at most once per ViewModel instance.
     */
    private var hasTrackedConfirm = false
    private val _signerName = MutableLiveData<String>()
    /**
     * Exposed as mutable so the view can write the name; each write re-runs updateCanSubmit
     * through the mediator.
     */
    val signerName: MutableLiveData<String> = _signerName
    /**
     * Despite its name, this is set true by onSignatureChanged and false by onSignatureCleared, so
     * it tracks whether a signature is present.
     */
    private val _termsAccepted = MutableLiveData<Boolean>()
    private val _canSubmit = MediatorLiveData<Boolean>()
    val canSubmit: MediatorLiveData<Boolean> = _canSubmit

    init {
        _canSubmit.addSource(_signerName) { updateCanSubmit() }
        _canSubmit.addSource(_termsAccepted) { updateCanSubmit() }
        // At construction both sources are null, so this call returns early and canSubmit stays
        // unset until both have been written.
        updateCanSubmit()
    }

    private fun updateCanSubmit() {
        // If either source is still null, canSubmit is left untouched. For example, name "Ann"
        // with a drawn signature gives true, while name "  " with a signature gives false because
        // isNotBlank rejects whitespace.
        val nameValue: String = _signerName.value ?: return
        val isTermsAccepted: Boolean = _termsAccepted.value ?: return
        _canSubmit.value = nameValue.isNotBlank() && isTermsAccepted
    }

    /**
     * The first element is true when paired with an empty message (a retryable error or an empty
     * upload URL) and false when paired with a message to show.
     */
    private val _submitResult = MutableLiveData<Pair<Boolean, String>>()
    val submitResultEvent: LiveData<Pair<Boolean, String>> = _submitResult

    private val _deliveryConfirmEvent = MutableLiveData<OneShot<Unit>>()
    val deliveryConfirmEvent: LiveData<OneShot<Unit>> = _deliveryConfirmEvent

    private val _cancelEvent = MutableLiveData<OneShot<Unit>>()
    val cancelEvent: LiveData<OneShot<Unit>> = _cancelEvent

    private val _submitEnabledEvent = MutableLiveData<OneShot<Boolean>>()
    val submitEnabledEvent: LiveData<OneShot<Boolean>> = _submitEnabledEvent

    private val _submitSuccess = MutableLiveData<Unit>()
    val submitSuccessEvent: LiveData<Unit> = _submitSuccess
    fun getSubmitRepository() {
        if (!hasTrackedConfirm) {
            hasTrackedConfirm = true
            eventTracker.sendDescribedEvent(
                PodSignatureEvent.ExpandTapped("pod_form_signature"),
            )
        }
        // Toggles the emitted flag from the previous content read by peek. With no value yet, null
        // == false is false, so the first call emits false, the next emits true, then false again.
        _submitEnabledEvent.value = OneShot(_submitEnabledEvent.value?.peek() == false)
    }

    fun onSignatureCleared() {
        isSignatureEdited = false
        eventTracker.sendDescribedEvent(
            PodSignatureEvent.DeleteTapped("pod_form_signature"),
        )
        // Clearing also emits deliveryConfirmEvent and sets the signature source to false, which
        // drops canSubmit to false once a name exists.
        _deliveryConfirmEvent.value = OneShot(Unit)
        _termsAccepted.value = false
    }

    fun onCancelled() {
        // The tap is tracked as ConfirmTapped before cancelEvent is emitted.
        eventTracker.sendDescribedEvent(
            PodSignatureEvent.ConfirmTapped("pod_form_signature"),
        )
        _cancelEvent.value = OneShot(Unit)
    }

    fun onSignatureChanged() {
        if (!isSignatureEdited) {
            isSignatureEdited = true
            eventTracker.sendDescribedEvent(PodSignatureEvent.SignTapped("pod_form_signature"))
        }
        _termsAccepted.value = true
    }

    /**
     * Runs on the provided coroutine context, so every result below is delivered with postValue
     * rather than setValue.
     */
    fun confirmDelivery(
        bitmap: Bitmap,
        node: Int,
        signBy: String,
        orderUuid: String,
        proofStatus: Int,
        latLng: LatLng,
        remarks: String
    ) {
        viewModelScope.launch(dispatchers.context()) {
            // The start time is taken before compression, so the reported upload duration includes
            // compression time as well as the transfer.
            val imageUploadStartTime = clock.elapsedRealtime()
            val imageForUpload = imageCompressHelper.compress(
                bitmap,
                useCase = ImageUploadMonitor.UseCase.NORMAL_POD_SIGN,
                service = ImageUploadMonitor.Service.UIMG,
            )
            eventTracker.sendDescribedEvent(OrderFlowEvent.UploadImgForPod(orderUuid, node, "sign"))
            // Only one of onSuccess or the exceptionOrNull branch runs for a given result.
            uploadRepository.uploadBytes(imageForUpload, "image/jpeg").apply {
                onSuccess { imgUrl ->
                    val duration = (clock.elapsedRealtime() - imageUploadStartTime)
                    imageUploadMonitor.reportUploadDuration(
                        ImageUploadMonitor.Service.UIMG,
                        ImageUploadMonitor.UseCase.NORMAL_POD_SIGN,
                        duration
                    )
                    // A null URL is treated the same as an empty one: the submit is skipped and
                    // only a log line and a true-with-empty-message result are produced.
                    val uploadedUrl = imgUrl ?: ""
                    if (uploadedUrl.isNotEmpty()) {
                        callConfirmDeliveryApi(
                            ProofOfDeliveryUseCase.PodAction.SubmitWithSignature(
                                node = node,
                                signBy = signBy,
                                images = listOf(uploadedUrl),
                                orderUuid = orderUuid,
                                proofStatus = proofStatus,
                                latLng = latLng,
                                remark = remarks
                            ), orderUuid
                        )
                    } else {
                        orderRepository.info(
                            tag = "UploadImage",
                            message = "Success but result empty data"
                        )
                        _submitResult.postValue(true to "")
                    }
                }
                exceptionOrNull()?.let {
                    // Non-ApiException failures are reported with error code 0.
                    orderFlowMonitor.reportError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_UPLOAD_IMAGE_ERROR, orderUuid, if (it is ApiException) it.errorCode else 0)
                    // The imperfect-order report and setFlag(false) are skipped when this error
                    // code is blacklisted, but the monitor report, the warning log and postError
                    // always run.
                    if(!failureTracker.isDeliveryErrorBlacklisted(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_UPLOAD_IMAGE_ERROR)) {
                        failureTracker.reportImperfectDeliveryOrderError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_UPLOAD_IMAGE_ERROR)
                        authGuard.setFlag(false)
                    }
                    orderRepository.warn(
                        tag = "Upload Signature",
                        throwable = it,
                        message = "Error occurred while uploading signature for POD",
                    )
                    postError(it)
                }
            }
        }
    }

    /**
     * The separate orderUuid is used only for monitor reports, while the tracking event and the
     * request itself use the uuid inside submitSignByArgs.
     */
    fun callConfirmDeliveryApi(submitSignByArgs: ProofOfDeliveryUseCase.PodAction.SubmitWithSignature, orderUuid: String?) {
        viewModelScope.launch(dispatchers.context()) {
            eventTracker.sendDescribedEvent(OrderFlowEvent.SubmitPod(submitSignByArgs.orderUuid, submitSignByArgs.node, "sign"))
            submitRepository.submit(submitSignByArgs).apply {
                onSuccess {
                    // Accepted posts submitSuccessEvent and RejectedByPodError posts a false
                    // result with its message. Any other outcome posts nothing, so the view
                    // receives no result.
                    if (it == ProofOfDeliveryUseCase.PodOutcome.Accepted) {
                        _submitSuccess.postValue(Unit)
                    } else if (it is ProofOfDeliveryUseCase.PodOutcome.RejectedByPodError){
                        // A rejection is reported with the outcome's own errorCode, unlike the
                        // exception branch below, which falls back to 0.
                        orderFlowMonitor.reportError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR, orderUuid, it.errorCode)
                        if(!failureTracker.isDeliveryErrorBlacklisted(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR)) {
                            failureTracker.reportImperfectDeliveryOrderError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR)
                            authGuard.setFlag(false)
                        }
                        orderRepository.wtf("Error occurred while submitting POD - $it.message")
                        _submitResult.postValue(false to it.message)
                    }
                }
                // Transport or other exceptions follow the same reporting pattern as upload
                // failures, using the submit error code.
                exceptionOrNull()?.let {
                    orderFlowMonitor.reportError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR, orderUuid, if (it is ApiException) it.errorCode else 0)
                    if(!failureTracker.isDeliveryErrorBlacklisted(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR)) {
                        failureTracker.reportImperfectDeliveryOrderError(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR)
                        authGuard.setFlag(false)
                    }
                    orderRepository.warn(it)
                    postError(it)
                }
            }
        }
    }

    fun trackOrder(orderInfo: OrderInfo) {
        // Only the order's bizLine is taken from orderInfo to tag the FAQ event.
        val bizLine = orderInfo.bizLine
        eventTracker.sendDescribedEvent(DriverFaqEvent.DriverFaqTapped("pod_form_signature", false, bizLine))
    }

    private fun postError(throwable: Throwable) {
        // Retryable errors are posted with an empty message
        val data =
            if (errorMessageResolver.isRetryable(throwable)) {
                true to ""
            } else {
                false to errorMessageResolver.getErrorMessage(throwable)
            }
        // A non-retryable error carries false plus the resolver's message. Results are posted, so
        // several rapid posts may reach observers as only the last value.
        _submitResult.postValue(data)
    }
}
