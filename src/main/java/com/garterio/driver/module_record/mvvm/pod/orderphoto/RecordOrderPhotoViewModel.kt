/*
 * Drives the proof-of-delivery photo step: it records taps, compresses and uploads a captured
 * bitmap, and can then submit the delivery proof with the returned image URL.
 * uploadPodPhotoAndConfirm chains compression, upload and callConfirmDeliveryApi inside background
 * coroutines, so every result reaches observers through LiveData postValue. Both failure paths
 * report to orderFlowMonitor, notify orderErrorReporter and clear the errorRetryHandler flag
 * unless the error code is blacklisted, then post a submitResult that postErrorResult derives from
 * the error. uploadPodPhotoOnly uploads without submitting and reports only through
 * uploadedPhotoUrl.
 */
package com.garterio.driver.module_record.mvvm.pod.orderphoto

import app.driver.reportError
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.FlagAdapter as ConsentGate
import app.driver.CoroutineContextProvider
import app.driver.DriverFaqEvent
import app.driver.EventSink as EventTracker
import app.driver.OrderFlowReporter as FlowErrorStore
import app.driver.InboxDataSource as ImageUploadRepository
import app.driver.DriverLogger
import app.driver.ErrorResolver
import app.driver.OneShot
import app.driver.OrderFlowEvent
import app.driver.PodPhotoEvent
import app.driver.ProofOfDeliveryUseCase
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.DriverFaqTapped
import app.driver.compressImage
import app.driver.invoke
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * All collaborators are injected. Work launched here runs in viewModelScope, so it is cancelled
 * when the ViewModel is cleared.
 */
class RecordOrderPhotoViewModel @Inject constructor(
    private val logger: DriverLogger,
    private val imageRepository: ImageUploadRepository,
    private val podRepository: ProofOfDeliveryUseCase,
    private val errorMapper: ErrorResolver,
    private val eventTracker: EventTracker,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val dispatcherProvider: CoroutineContextProvider,
    private val orderErrorReporter: FlowErrorStore,
    private val errorRetryHandler: ConsentGate,
    private val clock: app.driver.TimeProvider,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val imageCompressHelper: ImageCompressHelper,
) : ViewModel() {
    /**
     * Holds the recipient-tapped event to a single send for the life of this ViewModel instance.
     */
    private var hasTrackedStart = false
    @JvmField
    val photoUrl = MutableLiveData<String>()
    /**
     * Receives a fresh OneShot each time completePhotoStep runs, so a repeated tap delivers a
     * repeated signal.
     */
    private val mutableDeliveryConfirmed = MutableLiveData<OneShot<Unit>>()
    val deliveryConfirmed: LiveData<OneShot<Unit>> get() = mutableDeliveryConfirmed
    private val mutablePhotoSelected = MutableLiveData<OneShot<Boolean>>()
    val photoSelected: LiveData<OneShot<Boolean>> get() = mutablePhotoSelected
    /**
     * Unlike its neighbours, this value is not wrapped in OneShot, so an observer that subscribes
     * again receives the last success again.
     */
    private val mutableConfirmSuccess = MutableLiveData<Unit>()
    val confirmSuccess: LiveData<Unit> get() = mutableConfirmSuccess
    /**
     * Receives Pair(true, "") for an empty upload URL or a retryable error, and Pair(false,
     * message) for a rejected submission or a non-retryable error.
     */
    private val mutableSubmitResult = MutableLiveData<Pair<Boolean, String>>()
    val submitResult: LiveData<Pair<Boolean, String>> get() = mutableSubmitResult
    private val mutableUploadedPhotoUrl = MutableLiveData<OneShot<String>>()
    val uploadedPhotoUrl: LiveData<OneShot<String>> get() = mutableUploadedPhotoUrl

    /**
     * Toggle photo selection state
     */
    fun togglePhotoSelection() {
        // Tracked only on the first toggle
        if (!hasTrackedStart) {
            hasTrackedStart = true
            eventTracker.sendDescribedEvent(PodPhotoEvent.PodPhotoRecipientTapped("pod_form_photo"))
        }
        // A new value is true only if the current one is exactly false. A null current value (no
        // toggle yet) gives false, so successive toggles produce false, true, false.
        mutablePhotoSelected.value = OneShot(mutablePhotoSelected.value?.peek() == false)
    }

    /**
     * Complete photo selection step
     */
    fun completePhotoStep() {
        eventTracker.sendDescribedEvent(PodPhotoEvent.PodPhotoSubmitTapped("pod_form_photo"))
        // This only signals the view. It starts no upload or submission.
        mutableDeliveryConfirmed.value = OneShot(Unit)
    }

    /**
     * Uploads the POD photo and, when an image URL is returned, submits the POD with it
     */
    fun uploadPodPhotoAndConfirm(
        bitmap: Bitmap,
        node: Int,
        orderUuid: String,
        proofOfDeliveryStatus: Int,
        latLng: LatLng,
        remarks: String
    ) {
        // Runs on the io dispatcher, so every LiveData update below uses postValue rather than
        // setValue.
        viewModelScope.launch(dispatcherProvider.io) {
            // Taken before compression, so the reported upload duration also covers compressing
            // the bitmap.
            val startTime = clock.getUptimeMillis()
            val photoBytes = imageCompressHelper.compressImage(
                bitmap = bitmap,
                useCaseName = ImageUploadMonitor.UseCase.NORMAL_POD_PHOTO,
                service = ImageUploadMonitor.Service.UIMG
            )

            eventTracker.sendDescribedEvent(
                OrderFlowEvent.UploadImgForPod(
                    orderUuid = orderUuid,
                    node = node,
                    submitType = "photo",
                )
            )
            // Sent as JPEG bytes. The Result branches below handle success and failure.
            val uploadResult = imageRepository.uploadBytes(photoBytes, "image/jpeg")
            uploadResult.onSuccess { imgUrl ->
                imageUploadMonitor.reportUploadDuration(
                    ImageUploadMonitor.Service.UIMG,
                    ImageUploadMonitor.UseCase.NORMAL_POD_PHOTO,
                    clock.getUptimeMillis() - startTime
                )
                // Both a null URL and an empty URL skip submission.
                if (!imgUrl.isNullOrEmpty()) {
                    val podAction = ProofOfDeliveryUseCase.PodAction.SubmitWithImages(
                        node = node,
                        imageFiles = listOf(imgUrl),
                        orderUuid = orderUuid,
                        proofOfDeliveryStatus = proofOfDeliveryStatus,
                        location = latLng,
                        remarks = remarks,
                    )
                    // Starts a separate coroutine, so this one finishes without waiting for the
                    // submission result.
                    callConfirmDeliveryApi(podAction, orderUuid = orderUuid)
                } else {
                    logger.info("UploadAndConfirmImage", "Success but result empty data")
                    // An empty upload URL produces the same Pair(true, "") that a retryable error
                    // produces.
                    mutableSubmitResult.postValue(Pair(true, ""))
                }
            }.onFailure { error ->
                orderFlowMonitor.reportError(
                    OrderFlowErrorCode.DELIVERY_POD_PHOTO_UPLOAD_IMAGE_ERROR,
                    orderUuid = orderUuid,
                    errorCode = (error as? ApiException)?.errorCode ?: 0
                )
                // When the code is blacklisted, the flow reporter is not told and the retry flag
                // is left unchanged. The monitor report above is still sent.
                if (!orderErrorReporter.isDeliveryErrorBlacklisted(OrderFlowErrorCode.DELIVERY_POD_PHOTO_UPLOAD_IMAGE_ERROR)) {
                    orderErrorReporter.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_POD_PHOTO_UPLOAD_IMAGE_ERROR)
                    errorRetryHandler.setFlag(false)
                }
                logger.warn("UploadImage", error, "Error occurred while uploading image for POD")
                // The failure ends in submitResult, the same channel the submission step uses.
                postErrorResult(error)
            }
        }
    }

    /**
     * Uploads the POD photo without submitting the POD
     */
    fun uploadPodPhotoOnly(bitmap: Bitmap, orderUuid: String, node: Int) {
        viewModelScope.launch(dispatcherProvider.io) {
            eventTracker.sendDescribedEvent(
                OrderFlowEvent.UploadImgForPod(
                    orderUuid = orderUuid,
                    node = node,
                    submitType = "photo",
                )
            )
            // Taken after the tracking event but before compression, matching the timing in
            // uploadPodPhotoAndConfirm.
            val startTime = clock.getUptimeMillis()
            val photoBytes = imageCompressHelper.compressImage(
                bitmap = bitmap,
                useCaseName = ImageUploadMonitor.UseCase.NORMAL_POD_PHOTO,
                service = ImageUploadMonitor.Service.UIMG
            )
            val uploadResult = imageRepository.uploadBytes(photoBytes, "image/jpeg")
            uploadResult.onSuccess { imgUrl ->
                imageUploadMonitor.reportUploadDuration(
                    ImageUploadMonitor.Service.UIMG,
                    ImageUploadMonitor.UseCase.NORMAL_POD_PHOTO,
                    clock.getUptimeMillis() - startTime
                )
                // Treats a null URL as empty.
                val url = imgUrl ?: ""
                if (url.isNotEmpty()) {
                    mutableUploadedPhotoUrl.postValue(OneShot(url))
                } else {
                    logger.info("UploadImage", "Success but result empty data")
                    // Posts the same empty value that an upload failure posts, so observers cannot
                    // tell the two apart by value.
                    mutableUploadedPhotoUrl.postValue(OneShot(""))
                }
            }.onFailure {
                // This failure is not sent to orderFlowMonitor or orderErrorReporter, and it is
                // not logged.
                mutableUploadedPhotoUrl.postValue(OneShot(""))
            }
        }
    }

    /**
     * Submits the POD with the uploaded photo
     */
    fun callConfirmDeliveryApi(podAction: ProofOfDeliveryUseCase.PodAction.SubmitWithImages, orderUuid: String?) {
        // The order id in the tracking event comes from podAction, while the error reports below
        // use the separate nullable orderUuid argument.
        viewModelScope.launch(dispatcherProvider.io) {
            eventTracker.sendDescribedEvent(
                OrderFlowEvent.SubmitPod(podAction.orderUuid, podAction.node, "photo")
            )
            podRepository.submit(podAction)
                .onSuccess { outcome ->
                    when (outcome) {
                        // Only this outcome produces confirmSuccess.
                        ProofOfDeliveryUseCase.PodOutcome.Accepted ->
                            mutableConfirmSuccess.postValue(Unit)

                        is ProofOfDeliveryUseCase.PodOutcome.RejectedByPodError -> {
                            // A rejected submission is reported with the outcome's own error code
                            // instead of an exception code.
                            orderFlowMonitor.reportError(
                                OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR,
                                orderUuid = orderUuid,
                                errorCode = outcome.errorCode
                            )
                            if (!orderErrorReporter.isDeliveryErrorBlacklisted(OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR)) {
                                orderErrorReporter.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR)
                                errorRetryHandler.setFlag(false)
                            }
                            logger.wtf("Error occurred while submitting POD - ${outcome.message}")
                            // The rejection message is forwarded without passing through
                            // errorMapper.
                            mutableSubmitResult.postValue(Pair(false, outcome.message))
                        }

                        else -> Unit
                    }
                }
                .onFailure { t ->
                    orderFlowMonitor.reportError(
                        OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR,
                        orderUuid = orderUuid,
                        errorCode = (t as? ApiException)?.errorCode ?: 0
                    )
                    if (!orderErrorReporter.isDeliveryErrorBlacklisted(OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR)) {
                        orderErrorReporter.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR)
                        errorRetryHandler.setFlag(false)
                    }
                    logger.warn(t)
                    // Thrown failures go through the same retryable mapping that upload failures
                    // use.
                    postErrorResult(t)
                }
        }
    }

    /**
     * Posts the submit result for a failed request
     */
    private fun postErrorResult(error: Throwable) {
        // Example: a retryable error posts Pair(true, ""), while any other error posts Pair(false,
        // text from errorMapper).
        val retry = errorMapper.isRetryable(error)
        mutableSubmitResult.postValue(if (retry) Pair(true, "") else Pair(false, errorMapper.getErrorMessage(error)))
    }

    /**
     * Sends the FAQ-tap event for this page with the order's bizLine and fromDeliveryFlow set to
     * false. Nothing in this ViewModel changes as a result.
     */
    fun trackOrderBizLine(orderInfo: OrderInfo) {
        eventTracker.sendDescribedEvent(
            DriverFaqEvent.DriverFaqTapped(
                page = "pod_form_photo",
                fromDeliveryFlow = false,
                bizLine = orderInfo.bizLine,
            )
        )
    }
}
