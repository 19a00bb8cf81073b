package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Call forms of the record screens' view models: the names they pass or read where the declaration
 * gives another. Each hands on to the declared member.
 */

/** The proof-of-delivery reason list's name for an item's selection. */
val FailedReasonItem.isSelected: Boolean get() = selected

fun OrderEventDataFiller.fillOrderEventData(eventData: EventDescriptor, order: OrderInfo): EventDescriptor =
    fillOrderEventData(eventData, order)

/** The appeal screen's names: the violation numbers appealed and the uploaded photo ids. */
suspend fun InfractionAppealApi.submitAppeal(
    violationNumbers: List<String>,
    pictures: List<String>,
    remark: String
): Result<InfractionAppealResult> = submitAppeal(reasonIds = violationNumbers, fileIds = pictures, remark = remark)

/** The signature screen's short names for its PodSignatureEvent events. */
fun PodSignatureEvent.Companion.ExpandTapped(screen: String) = PodSignatureEvent.PodSignatureExpandTapped(screen)

fun PodSignatureEvent.Companion.DeleteTapped(screen: String) = PodSignatureEvent.PodSignatureDeleteTapped(screen)

fun PodSignatureEvent.Companion.ConfirmTapped(screen: String) = PodSignatureEvent.PodSignatureConfirmTapped(screen)

fun PodSignatureEvent.Companion.SignTapped(screen: String) = PodSignatureEvent.PodSignatureTapped(screen)

/** The signature screen's argument names for a signed proof of delivery. */
operator fun ProofOfDeliveryUseCase.PodAction.SubmitWithSignature.Companion.invoke(
    node: Int,
    signBy: String,
    images: List<String>,
    orderUuid: String,
    proofStatus: Int,
    latLng: com.garterio.global.driver.common.entity.LatLng,
    remark: String
) = ProofOfDeliveryUseCase.PodAction.SubmitWithSignature(node, signBy, images, orderUuid, proofStatus, latLng, remark)

/** The loading screen's names for its photo events: the order's uuid, its status and the page. */
fun AppEvent.Companion.LoadingPhotoUpdated(orderNumber: String, orderStatus: Int, pageName: String) =
    AppEvent.LoadingPhotoUpdated(orderId = orderNumber, orderStatus = orderStatus, screenName = pageName)

fun AppEvent.Companion.LoadingAddPhotoTapped(orderNumber: String, orderStatus: Int, pageName: String) =
    AppEvent.LoadingAddPhotoTapped(orderId = orderNumber, orderStatus = orderStatus, screenName = pageName)

/** The SOS screen's name for the event sent. */
fun EventSink.send(event: EventDescriptor) = sendDescribedEvent(event)

/** The photo screens' names: the compression use case, the submitted photos and place. */
suspend fun com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper.compressImage(
    bitmap: android.graphics.Bitmap,
    useCaseName: com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor.UseCase,
    service: com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor.Service
): ByteArray = compress(bitmap, useCase = useCaseName, service = service)

operator fun ProofOfDeliveryUseCase.PodAction.SubmitWithImages.Companion.invoke(
    node: Int,
    imageFiles: List<String>,
    orderUuid: String,
    proofOfDeliveryStatus: Int,
    location: com.garterio.global.driver.common.entity.LatLng,
    remarks: String
) = ProofOfDeliveryUseCase.PodAction.SubmitWithImages(node, imageFiles, orderUuid, proofOfDeliveryStatus, location, remarks)

/** The photo screen's names for the FAQ tap, in the order the signature screen passes them. */
fun DriverFaqEvent.Companion.DriverFaqTapped(page: String, fromDeliveryFlow: Boolean, bizLine: String) =
    DriverFaqEvent.DriverFaqTapped(page, fromDeliveryFlow, bizLine)

/**
 * The failed-reason screen's names for a skipped proof: the stop node, the proof status code, where
 * the driver is, and the chosen reason's key and text.
 */
fun ProofOfDeliveryUseCase.PodAction.Companion.SkipProofOfDelivery(
    order: Int,
    orderUuid: String,
    mediaType: Int,
    location: com.garterio.global.driver.common.entity.LatLng,
    reason: String,
    remark: String?
) = ProofOfDeliveryUseCase.PodAction.SkipProofOfDeliveryArgs(order, orderUuid, mediaType, location, reason, remark)

fun PodFailedReasonEvent.Companion.ReasonOptionTapped(reasonKey: String) = PodFailedReasonEvent.ReasonTapped(reasonKey)
