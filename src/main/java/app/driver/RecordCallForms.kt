package app.driver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Call forms of the record screens' view models: the names they pass or read where the declaration
 * gives another. Each hands on to the declared member.
 */

/** The proof-of-delivery reason list's name for an item's selection. */
val FailedReasonItem.isSelected: Boolean get() = selected

fun OrderEventDataFiller.fillOrderEventData(eventData: EventDescriptor, order: OrderInfo): EventDescriptor =
    fillOrderEventData(eventData, order)

/** The scope a view model launches its work in: viewModelScope, cancelled when the model is cleared. */
fun ViewModel.launchScope(): CoroutineScope = viewModelScope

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

fun Logger5.info(tag: String, msg: String?) = info(tag, message = msg)

/** The wrapped value, read without consuming it. */
val <T> OneShot<T>.value: T get() = peek()

/** The loading screen's names for its photo events: the order's uuid, its status and the page. */
fun AppEvent.Companion.LoadingPhotoUpdated(orderNumber: String, orderStatus: Int, pageName: String) =
    AppEvent.LoadingPhotoUpdated(orderId = orderNumber, orderStatus = orderStatus, screenName = pageName)

fun AppEvent.Companion.LoadingAddPhotoTapped(orderNumber: String, orderStatus: Int, pageName: String) =
    AppEvent.LoadingAddPhotoTapped(orderId = orderNumber, orderStatus = orderStatus, screenName = pageName)

/** The status code, for the callers that read it as a call. */
fun OrderInfo.Status.getValue(): Int = value

/** The subset code, for the callers that read it as a call. */
fun OrderInfo.Subset.getValue(): Int = value

/** The loading screen's name for the loaded-goods submission. */
fun SubmitOrderUseCase.Companion.SubmitInput(
    orderUuid: String,
    orderSubset: Int,
    latLon: com.garterio.global.driver.common.entity.LatLng,
    goodsImageUrls: List<String>
) = SubmitOrderUseCase.Input(orderUuid, orderSubset, latLon, goodsImageUrls)

/** The SOS screen's names: the region's country data read as a call, the event sent, the address found. */
fun RegionRepository.getCountryData(): com.garterio.global.driver.domain.launch.CountryData? = countryData

fun EventSink.send(event: EventDescriptor) = sendDescribedEvent(event)

val SosAddressResolver.GeocodeResult.Success.address: String? get() = addr

/** The photo screen's names: the compression use case, the upload event's page, the submitted photos and place. */
suspend fun com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper.compressImage(
    bitmap: android.graphics.Bitmap,
    useCaseName: com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor.UseCase,
    service: com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor.Service
): ByteArray = compress(bitmap, useCase = useCaseName, service = service)

/** OrderFlowEvent's companion compiles under the name `data` (the next line's modifier), hence the receiver. */
fun OrderFlowEvent.data.UploadImgForPod(orderUuid: String, node: Int, pageName: String) =
    OrderFlowEvent.UploadImgForPod(orderUuid = orderUuid, node = node, submitType = pageName)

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

fun OrderFlowEvent.data.SubmitPod(orderUuid: String, node: Int, type: String) =
    OrderFlowEvent.SubmitPod(orderUuid = orderUuid, node = node, submitType = type)

fun PodFailedReasonEvent.Companion.ReasonOptionTapped(reasonKey: String) = PodFailedReasonEvent.ReasonTapped(reasonKey)

val PodFailedReasonResult.OtherReason.show: Boolean? get() = isShow
