/*
 * Drives a proof-of-delivery signature screen. It tracks whether a signature has been drawn and
 * the signer's name, and derives the confirm button's enabled state from both. On confirm it
 * uploads the signature bitmap together with the entered names for the current stop. Results and
 * prompts reach the screen through two channels made by createDropOldestChannel, one for
 * navigation and one for view actions, while the header and the stop's address details are exposed
 * as state flows. Most user actions send an analytics event tagged "pod_form_signature", and the
 * upload, menu and address work runs on the provider's io context inside viewModelScope.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import app.driver.CommonConfigStore as AddressHelper
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventSink as EventTracker
import app.driver.HelpMenuBuilder
import app.driver.HelpState
import app.driver.LoadingStateHolder
import app.driver.DriverLogger
import app.driver.OrderInfoReader
import app.driver.OrderUrlBuilder
import app.driver.PhotoUpload
import app.driver.PodActionConfig
import app.driver.PodSignatureEvent
import app.driver.ResourceProvider
import app.driver.ColoredTextState
import app.driver.UploadError
import app.driver.UploadFault
import app.driver.UploadPhase
import app.driver.createDropOldestChannel
import app.driver.OrderListState
import app.driver.ConfirmTapped
import app.driver.DeleteTapped
import app.driver.ExpandTapped
import app.driver.SignTapped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SameDayPODSignatureOptionViewModel @Inject constructor(
    private val analyticsTracker: EventTracker,
    private val dispatcherProvider: CoroutineContextProvider,
    private val resourceProvider: ResourceProvider,
    private val podFormStore: DriverDataSource,
    private val proofValidator: OrderInfoReader,
    private val submitUseCase: DriverTripApi,
    private val helpCenterConfig: AddressHelper,
    private val menuProvider: HelpMenuBuilder,
    private val logger: DriverLogger,
    private val loadingController: LoadingStateHolder,
) : ViewModel() {

    /**
     * Set true by confirmSignature and false by clearSignature. It is read by the confirm button
     * flow and by the leave check in updateConfirmButtonState.
     */
    private val signatureCaptured = MutableStateFlow(false)
    /**
     * An empty string means no name has been entered; a null passed to setSignerName is stored
     * here as "".
     */
    private val signerName = MutableStateFlow("")

    /**
     * True only when a signature is captured and the name is non-empty. For example, captured with
     * "A" gives true and captured with "" gives false. A name made only of spaces counts as
     * non-empty here, unlike the isBlank check in updateConfirmButtonState. Eagerly keeps this
     * computed from creation, starting at false.
     */
    val confirmButtonEnableState: StateFlow<Boolean> =
        signatureCaptured
            .combine(signerName) { isSignatureCaptured, name ->
                isSignatureCaptured && name.isNotEmpty()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A plain var rather than a flow, so changing it does not recompute the confirm button state.
     * Its value is sent as the upload's remarks.
     */
    private var recipientName: String = ""
    /**
     * One-shot guards: trackPageLeave and trackHelpCenterOpened each send their event at most once
     * per view model instance.
     */
    private var liveChatOpened = false
    private var helpCenterOpened = false

    /**
     * Starts Active with empty content; init at once moves it to Idle with the content from
     * buildHelpMenu.
     */
    private val headerState = MutableStateFlow(
        value = HelpState(
            label = resourceProvider.getFormattedString(
                R.string.record_order_pod_signature_screen_title
            ),
            stage = HelpState.Stage.Active,
            content = HelpState.Content2.Empty,
        ),
    )

    val headerStateFlow = headerState.asStateFlow()

    /**
     * onHelpMenuClicked writes here with tryEmit from a plain function, while menuItemIsClicked
     * uses emit inside a coroutine.
     */
    private val navigationEvents = createDropOldestChannel<NavigationEvent>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()
    /**
     * A placeholder with every field empty and enabled false, kept until updatePODAddressInfoData
     * fills it from the current stop. No code in this class changes enabled.
     */
    private val addressInfoState = MutableStateFlow(
        PodActionConfig(
            label = "", text = "", hint = "",
            url = "", tag = "", key = "", enabled = false,
        )
    )
    val addressInfoFlow = addressInfoState.asStateFlow()

    private val viewActionChannel = createDropOldestChannel<ViewAction>()
    val viewActionFlow = viewActionChannel.asSharedFlow()

    /**
     * The header is updated synchronously, but the address loads later in a coroutine, so
     * observers may first see the empty placeholder.
     */
    init {
        analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureTriggered("pod_form_signature"))
        refreshHeaderState()
        updatePODAddressInfoData()
    }

    fun setSignerName(value: CharSequence?) {
        signerName.update { value?.toString().orEmpty() }
    }

    fun setRecipientName(value: CharSequence?) {
        recipientName = value?.toString().orEmpty()
    }

    /**
     * Sends the remark event only on the first call, using liveChatOpened as the guard.
     */
    fun trackPageLeave() {
        if (!liveChatOpened) {
            analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureRemarkTapped("pod_form_signature"))
            liveChatOpened = true
        }
    }

    fun clearSignature() {
        analyticsTracker.sendDescribedEvent(PodSignatureEvent.DeleteTapped("pod_form_signature"))
        signatureCaptured.update { false }
    }

    /**
     * The sign event is sent only on the change from not captured to captured, so later calls send
     * nothing more.
     */
    fun confirmSignature() {
        if (!signatureCaptured.value) {
            analyticsTracker.sendDescribedEvent(PodSignatureEvent.SignTapped("pod_form_signature"))
        }
        signatureCaptured.update { true }
    }

    /**
     * Everything runs in a coroutine on the io context, so the screen learns the result only
     * through viewActionChannel.
     */
    fun confirmButtonIsClicked(signatureBitmap: Bitmap) {
        viewModelScope.launch(dispatcherProvider.io) {
            analyticsTracker.sendDescribedEvent(PodSignatureEvent.ConfirmTapped("pod_form_signature"))
            // Returns without any UI feedback when there is no current order; first of the current
            // order is the stop.
            val stop = podFormStore.currentOrder?.first ?: return@launch

            // The upload goes ahead only when the stop is in the Loading state or its proof status
            // is failed. Any other stop ends the coroutine silently.
            if (stop.state != OrderListState.Loading &&
                stop.action.proofStatus != DropOffProofStatus.POD_STATUS_FAILED) {
                return@launch
            }

            // Loading is raised before and lowered after submitTrip, bracketing the suspend call.
            loadingController.emitLoading(true)
            // The signer name becomes signedBy, the recipient name is carried as remarks, and the
            // stop's own remarks are the first argument.
            val outcome = submitUseCase.submitTrip(
                stop.remarks,
                PhotoUpload.Signature(
                    signedBy = signerName.value,
                    signatureImages = listOf(signatureBitmap),
                    remarks = recipientName,
                )
            )
            loadingController.emitLoading(false)

            // Loading or Queued dismisses the screen and Paused sends Idle. CommonError is logged
            // and shows the generic message, as do Uploading and Done. Any other UploadFault
            // variant does nothing.
            when (outcome) {
                is UploadFault -> when (outcome) {
                    UploadFault.Loading, UploadFault.Queued -> viewActionChannel.emit(ViewEffect.Dismiss)
                    UploadFault.Paused -> viewActionChannel.emit(ViewEffect.Idle)
                    is UploadFault.CommonError -> {
                        logger.warn(outcome.exception)
                        viewActionChannel.emit(
                            ViewEffect.Error(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                    UploadFault.Uploading, UploadFault.Done -> {
                        viewActionChannel.emit(
                            ViewEffect.Error(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                    else -> {}
                }

                is UploadError -> when (outcome) {
                    // Aborted asks the screen to retry, and CustomError shows the returned message
                    // as is. Timeout, RequestFailure and UploadPhotoFailure show the generic
                    // message, and other UploadError variants do nothing.
                    UploadError.Aborted -> viewActionChannel.emit(Retry)
                    is UploadError.CustomError -> {
                        viewActionChannel.emit(ViewEffect.Error(outcome.message))
                    }
                    UploadError.Timeout -> {
                        viewActionChannel.emit(
                            ViewEffect.Error(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                    is UploadError.RequestFailure -> {
                        viewActionChannel.emit(
                            ViewEffect.Error(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                    is UploadError.UploadPhotoFailure -> {
                        viewActionChannel.emit(
                            ViewEffect.Error(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                    else -> {}
                }

                else -> {
                    // Any outcome that is neither an UploadFault nor an UploadError shows the
                    // generic message.
                    viewActionChannel.emit(
                        ViewEffect.Error(
                            resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                        )
                    )
                }
            }
        }
    }

    fun trackHelpCenterOpened() {
        if (!helpCenterOpened) {
            analyticsTracker.sendDescribedEvent(PodSignatureEvent.ExpandTapped("pod_form_signature"))
            helpCenterOpened = true
        }
    }

    /**
     * This and onSignerInputChanged both route to updateConfirmButtonState. That method emits a
     * view action and does not touch the confirm button flow.
     */
    fun onSignatureUpdated() {
        updateConfirmButtonState()
    }

    fun onSignerInputChanged() {
        updateConfirmButtonState()
    }

    fun onHelpMenuClicked(help: HelpState.Content2.Help) {
        analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureMoreTapped("pod_form_signature"))
        // tryEmit is used because this function does not suspend.
        navigationEvents.tryEmit(
            NavigationEvent.ShowHelpMenu(help.menuItem)
        )
    }

    /**
     * Tags other than "LIVE_CHAT" and "HELP_CENTER" are ignored. Both branches do nothing when
     * orderInfo is null, and the help center branch also does nothing when the built link is null.
     */
    fun menuItemIsClicked(tag: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            when (tag) {
                "LIVE_CHAT" -> {
                    val info = proofValidator.orderInfo
                    if (info != null) {
                        navigationEvents.emit(
                            NavigationEvent.OpenLiveChat(info.displayId)
                        )
                    }
                }
                "HELP_CENTER" -> {
                    val info = proofValidator.orderInfo
                    if (info != null) {
                        // The link combines the configured help center URL with the order's
                        // display id and biz line.
                        val link = OrderUrlBuilder.appendOrderIdToUrl(
                            helpCenterConfig.helpCenterUrl(), info.displayId, info.bizLine
                        )
                        if (link != null) {
                            navigationEvents.emit(NavigationEvent.OpenHelpCenter(link))
                        }
                    }
                }
            }
        }
    }

    fun leaveConfirmationDialogPositiveIsClicked() {
        viewModelScope.launch(dispatcherProvider.io) {
            // After the event, Positive goes out on the view action channel for the screen to act
            // on.
            analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureLeavePageConfirmTapped("pod_form_signature"))
            viewActionChannel.emit(ConfirmDialogAction.Positive)
        }
    }

    /**
     * Pause and resume send the same leave-page event.
     */
    fun onPause() {
        trackPageStateChanged()
    }

    fun onResume() {
        trackPageStateChanged()
    }

    private fun refreshHeaderState() {
        headerState.update {
            it.copy(
                stage = HelpState.Stage.Idle,
                content = buildHelpMenu(),
            )
        }
    }

    private fun updatePODAddressInfoData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Returns silently when there is no current order, leaving the placeholder in place.
            val stop = podFormStore.currentOrder?.first ?: return@launch
            // The key is looked up in bundleOrders using the stop's contactName as the map key. A
            // missing state, entry or display id yields "".
            addressInfoState.update { currentInfo ->
                currentInfo.copy(
                    label = stop.address.addressName,
                    text = stop.address.districtName,
                    hint = stop.address.addressDetail,
                    url = stop.phone.orEmpty(),
                    tag = stop.label.orEmpty(),
                    key = podFormStore.currentState?.bundleOrders
                        ?.get(stop.contactName)
                        ?.bundleOrderDisplayId
                        .orEmpty(),
                )
            }
        }
    }

    /**
     * Emits Submit only when nothing has been entered: no signature, a blank signer name and a
     * blank recipient name. For example, a signer of "  " and a recipient of "" with no signature
     * gives Submit, while any drawn signature gives Negative. Every call first sends the back
     * event.
     */
    private fun updateConfirmButtonState() {
        analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureBackTapped("pod_form_signature"))
        if (!signatureCaptured.value &&
            signerName.value.isBlank() &&
            recipientName.isBlank()
        ) {
            viewActionChannel.tryEmit(Submit)
        } else {
            viewActionChannel.tryEmit(ConfirmDialogAction.Negative)
        }
    }

    private fun trackPageStateChanged() {
        analyticsTracker.sendDescribedEvent(PodSignatureEvent.PodSignatureLeavePageTriggered("pod_form_signature"))
    }

    /**
     * Returns Help with a single item when getSupportItem returns one, and otherwise Empty, so the
     * header shows no help entry.
     */
    private fun buildHelpMenu(): HelpState.Content2 {
        val menu = menuProvider.getSupportItem()
        return if (menu != null) {
            HelpState.Content2.Help(
                text = ColoredTextState.Show(
                    content = resourceProvider.getFormattedString(R.string.record_menu_help),
                    colorResId = R.color.color_main,
                ),
                menuItem = listOf(menu),
            )
        } else {
            HelpState.Content2.Empty
        }
    }

    /**
     * ConfirmDialogAction, ViewEffect, Retry and Submit all extend ViewAction and travel through
     * viewActionChannel.
     */
    sealed class ConfirmDialogAction : ViewAction() {
        object Positive : ConfirmDialogAction()
        object Negative : ConfirmDialogAction()
    }

    sealed class ViewEffect : ViewAction() {
        data class Error(val errorMessage: String) : ViewEffect()
        object Dismiss : ViewEffect()
        object Idle : ViewEffect()
    }

    object Retry : ViewAction()

    sealed class ViewAction

    object Submit : ViewAction()

    /**
     * Travels separately through navigationEvents. Each case carries the data the screen needs to
     * open the target.
     */
    sealed class NavigationEvent {
        data class OpenHelpCenter(val helpCenterLink: String) : NavigationEvent()
        data class OpenLiveChat(val pooledOrderDisplayId: String) : NavigationEvent()
        data class ShowHelpMenu(val menuItemList: List<BottomMenuItem>) : NavigationEvent()
    }
}
