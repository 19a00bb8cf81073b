/*
 * Backs a proof-of-delivery photo confirmation screen. On creation it sends an analytics event and
 * fills three state flows: help menu, stop address details and a subtitle taken from the stored
 * remark. User actions send analytics events and push one-shot PageEvents through a conflated
 * channel, which the screen reads as a Flow. Submitting compresses the given photo URIs into
 * files, uploads them with the remark through submitTrip, and turns the result into a ProofEvent.
 * The remark lives in podPhotoStore, which updateRemark writes, submit reads and a confirmed leave
 * clears.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo

import android.net.Uri
import app.driver.CommonConfigStore as AddressHelper
import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventSink as EventTracker
import app.driver.HelpMenuBuilder
import app.driver.HelpState
import javax.inject.Inject
import app.driver.LoadingStateHolder
import app.driver.OrderListState
import app.driver.fullAddress
import app.driver.DriverLogger
import app.driver.OrderInfoReader
import app.driver.OrderUrlBuilder
import app.driver.PodActionConfig
import app.driver.PodPhotoEvent
import app.driver.PodRemarkHolder
import app.driver.ResourceProvider
import app.driver.ColoredTextState
import app.driver.UploadError
import app.driver.UploadFault
import app.driver.UploadPhase
import app.driver.PhotoUpload
import app.driver.compressImage
import androidx.lifecycle.viewModelScope
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sent as the screen value on every analytics event this ViewModel emits.
 */
private const val ANALYTICS_PAGE_KEY = "pod_form_photo"

class SameDayPODConfirmPhotoViewModel @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val podPhotoStore: PodRemarkHolder,
    private val analyticsTracker: EventTracker,
    private val resourceProvider: ResourceProvider,
    private val orderRepository: DriverDataSource,
    private val podRepository: OrderInfoReader,
    private val podUploader: DriverTripApi,
    private val helpCenterLinkBuilder: AddressHelper,
    private val logger: DriverLogger,
    private val loadingState: LoadingStateHolder,
    private val helpMenuProvider: HelpMenuBuilder
) : ViewModel() {

    // region --- Analytics flags ---
    private var exitTracked = false
    /**
     * Each flag stays false until its once-only method first fires, and then stays true for the
     * life of this ViewModel instance: exitTracked guards trackExitOnce and deleteTracked guards
     * trackEntryOnce.
     */
    private var deleteTracked = false
    // endregion

    // region --- Screen ---
    private val mutableViewState: MutableStateFlow<HelpState> = MutableStateFlow(
        HelpState(
            label = resourceProvider.getFormattedString(R.string.record_order_pod_photo_screen_title),
            stage = HelpState.Stage.Active,
            content = HelpState.Content2.Empty,
        )
    )

    /**
     * The Active stage with Empty content is only the seed value, because updateMenuState in init
     * replaces it synchronously with Idle and the built help content before any collector can
     * subscribe.
     */
    val viewState = mutableViewState.asStateFlow()

    private val mutableAddressState: MutableStateFlow<PodActionConfig> = MutableStateFlow(
        PodActionConfig(
            text = "",
            key = "",
            label = "",
            hint = "",
            tag = "",
            url = "",
            enabled = false
        )
    )

    /**
     * Starts with every field empty and is filled later by the coroutine in updateAddressInfo.
     * Nothing in this class changes enabled.
     */
    val addressState = mutableAddressState.asStateFlow()

    private val mutableSubtitle: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Set once at creation from the stored remark and stays "" when there is none. Later
     * updateRemark calls don't change it.
     */
    val subtitle = mutableSubtitle.asStateFlow()
    // endregion

    // region --- Inits ---
    init {
        analyticsTracker.sendDescribedEvent(
            PodPhotoEvent.PodPhotoTriggered(
                screen = ANALYTICS_PAGE_KEY
            )
        )

        // The menu and subtitle updates finish before init returns, but updateAddressInfo only
        // launches a coroutine, so the address can arrive after the first frame.
        updateMenuState()
        updateAddressInfo()
        updateSubtitle()
    }

    fun trackEntryOnce() {
        if (!deleteTracked) {
            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoRemarkTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )
            deleteTracked = true
        }
    }
    // endregion

    // region --- Sealed Classes ---
    sealed class PageEvent()
    /**
     * Every event below is a one-shot instruction for the screen, and those carrying data hold
     * exactly what the screen needs to act on.
     */
    sealed class HelpEvent : PageEvent() {
        data class ShowHelpMenu(val menuItemList: List<BottomMenuItem>) : HelpEvent()
        data class OpenHelpCenter(val helpCenterLink: String) : HelpEvent()
        data class OpenLiveChat(val pooledOrderDisplayId: String) : HelpEvent()
    }

    sealed class LeaveAction : PageEvent() {
        object RequestLeave : LeaveAction()
        object ConfirmLeave : LeaveAction()
    }

    sealed class DeleteAction() : PageEvent() {
        object RequestDelete : DeleteAction()
        object ConfirmDelete : DeleteAction()
    }

    sealed class ProofEvent : PageEvent() {
        object ProofUploaded : ProofEvent()
        object ProofRejected : ProofEvent()
        object ProofCancelled : ProofEvent()
        data class ProofError(val errorMessage: String) : ProofEvent()
    }
    // endregion

    // region --- Events ---
    private val eventChannel = Channel<PageEvent>(Channel.CONFLATED)
    /**
     * Because the flow comes from receiveAsFlow, each event is delivered to only one collector.
     * Since the channel is CONFLATED, an event not yet received is replaced by the next one sent,
     * and send never suspends.
     */
    private val eventFlow = eventChannel.receiveAsFlow()

    val events: Flow<PageEvent> get() = eventFlow
    // endregion

    // region --- Bindings ---
    fun updateRemark(remark: CharSequence?) {
        // Surrounding whitespace is trimmed before storing, so "  ok " is stored as "ok" and a
        // blank input as "". A null input stores null.
        podPhotoStore.setRemark(remark?.trim()?.toString())
    }
    // endregion

    // region --- Interactions ---
    fun onConfirmPhotoClicked(photoUriList: List<Uri>) {
        viewModelScope.launch(coroutineContextProvider.context) {
            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoSubmitTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )

            // With no current order the submit ends quietly: no loading indicator and no event.
            val stop = orderRepository.getCurrentOrder()?.first ?: return@launch

            // Upload only proceeds when the stop is in OrderListState.Loading or its proof status
            // is POD_STATUS_FAILED. Any other stop ends the coroutine without feedback.
            if (stop.state == OrderListState.Loading || stop.action.status == DropOffProofStatus.POD_STATUS_FAILED) {
                // The indicator is turned on before compression. Both exits below, the IOException
                // branch and the path after submitTrip, turn it off again.
                loadingState.emitLoading(true)

                val files = ArrayList<File>()

                // An IOException stops compressing the remaining URIs and ends the submit with an
                // error, so a failure on the third of five photos uploads none of them.
                try {
                    photoUriList.forEach { uri ->
                        val compressedUri = uri.compressImage()
                        // An unparsable result is skipped instead of failing the whole upload
                        runCatching { Uri.parse(compressedUri) }.getOrNull()?.path?.let(::File)
                            ?.also(files::add)
                    }
                } catch (io: IOException) {
                    logger.warn(io, "Fail to compress image")
                    loadingState.emitLoading(false)
                    eventChannel.send(
                        ProofEvent.ProofError(
                            resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                        )
                    )
                    return@launch
                }

                // Read after compression, so it reflects the latest updateRemark call made before
                // this point.
                val remark = podPhotoStore.getRemark()

                // This runs even when files is empty, for example when every URI failed to parse,
                // so only the remark is sent.
                val result = podUploader.submitTrip(
                    stop.remarks,
                    PhotoUpload.Photo(
                        imageFiles = files,
                        remarks = remark
                    )
                )

                // The loading indicator is cleared before the result is mapped, so every branch
                // below runs with it hidden.
                loadingState.emitLoading(false)

                // UploadFault and UploadError each map their own subtypes. Any other result type
                // becomes the generic error, while subtypes not listed in the inner whens send no
                // event at all.
                when (result) {
                    is UploadFault -> {
                        when (result) {
                            // Only these two values lead the screen to treat the upload as
                            // successful.
                            UploadFault.Loading, UploadFault.Queued -> {
                                eventChannel.send(ProofEvent.ProofUploaded)
                            }

                            UploadFault.Uploading,
                            UploadFault.Done -> {
                                eventChannel.send(
                                    ProofEvent.ProofError(
                                        resourceProvider.getFormattedString(
                                            R.string.app_common_generic_error_message
                                        )
                                    )
                                )
                            }

                            // Paused is the one outcome that sends ProofRejected.
                            UploadFault.Paused -> eventChannel.send(ProofEvent.ProofRejected)
                            is UploadFault.CommonError -> {
                                // CommonError is the only branch that logs a cause before
                                // reporting the generic error.
                                logger.warn(result.exception)
                                eventChannel.send(
                                    ProofEvent.ProofError(
                                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                                    )
                                )
                            }

                            else -> {}
                        }
                    }

                    is UploadError -> {
                        when (result) {
                            UploadError.Timeout,
                            is UploadError.RequestFailure,
                            is UploadError.UploadPhotoFailure -> {
                                eventChannel.send(
                                    ProofEvent.ProofError(
                                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                                    )
                                )
                            }

                            is UploadError.CustomError -> {
                                // The server-provided message is shown as it is, instead of the
                                // generic resource string.
                                eventChannel.send(
                                    ProofEvent.ProofError(result.message)
                                )
                            }

                            // Aborted sends ProofCancelled.
                            UploadError.Aborted -> {
                                eventChannel.send(ProofEvent.ProofCancelled)
                            }

                            else -> {}
                        }
                    }

                    else -> {
                        eventChannel.send(
                            ProofEvent.ProofError(
                                resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only asks the screen to confirm. The photos are held by the caller and passed in at submit,
     * not stored here.
     */
    fun onDeletePhotoClicked() {
        viewModelScope.launch(coroutineContextProvider.context) {
            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoDeleteTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )

            eventChannel.send(DeleteAction.RequestDelete)
        }
    }

    /**
     * Sends ConfirmDelete, which leaves the actual removal to the screen.
     */
    fun onDeletePhotoConfirmed() {
        viewModelScope.launch(coroutineContextProvider.context) {
            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoDeleteConfirmTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )

            eventChannel.send(DeleteAction.ConfirmDelete)
        }
    }

    /**
     * Both ways of backing out of the delete dialog send the same cancel analytics event and
     * nothing else.
     */
    fun onDeletePhotoCancelled() {
        trackPageEvent()
    }

    fun onDeleteDialogNegativeClicked() {
        trackPageEvent()
    }

    /**
     * Dismissing and cancelling the help menu send the same analytics event.
     */
    fun onHelpMenuDismissed() {
        trackHelpEvent()
    }

    fun onHelpMenuCancelled() {
        trackHelpEvent()
    }

    /**
     * Back and close both go through requestLeave, which tracks and asks for confirmation. Neither
     * leaves directly.
     */
    fun onBackPressed() {
        requestLeave()
    }

    fun onCloseClicked() {
        requestLeave()
    }

    /**
     * The stored remark is cleared before ConfirmLeave is sent, so any later read of the store
     * returns null.
     */
    fun onLeaveConfirmed() {
        viewModelScope.launch(coroutineContextProvider.context) {
            podPhotoStore.setRemark(null)

            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoLeaveConfirmTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )

            eventChannel.send(LeaveAction.ConfirmLeave)
        }
    }

    fun showHelpMenu(value: HelpState.Content2.Help) {
        analyticsTracker.sendDescribedEvent(
            PodPhotoEvent.PodPhotoMoreTapped(
                screen = ANALYTICS_PAGE_KEY
            )
        )

        // trySend works here without a coroutine because a conflated channel always accepts a new
        // element while open.
        eventChannel.trySend(
            HelpEvent.ShowHelpMenu(
                value.menuItem
            )
        )
    }

    /**
     * Only "HELP_CENTER" and "LIVE_CHAT" are handled, and any other id does nothing. A missing
     * order info, or a null URL from appendOrderIdToUrl, also ends quietly.
     */
    fun onMenuItemClicked(menuItemId: String) {
        viewModelScope.launch(coroutineContextProvider.context) {
            when (menuItemId) {
                "HELP_CENTER" -> {
                    val order = podRepository.getOrderInfo() ?: return@launch

                    // The help center base URL gets the order display id, with the business line
                    // as the extra parameter value.
                    val helpCenterLink = OrderUrlBuilder.appendOrderIdToUrl(
                        originalUrl = helpCenterLinkBuilder.helpCenterBaseUrl(),
                        orderId = order.displayId,
                        extraParamValue = order.bizLine
                    ) ?: return@launch

                    eventChannel.send(HelpEvent.OpenHelpCenter(helpCenterLink))
                }

                "LIVE_CHAT" -> {
                    val order = podRepository.getOrderInfo() ?: return@launch

                    eventChannel.send(HelpEvent.OpenLiveChat(order.displayId))
                }
            }
        }
    }
    // endregion

    // region --- Functions ---
    fun trackExitOnce() {
        if (!exitTracked) {
            analyticsTracker.sendDescribedEvent(
                PodPhotoEvent.PodPhotoRecipientTapped(
                    screen = ANALYTICS_PAGE_KEY
                )
            )
            exitTracked = true
        }
    }

    private fun updateMenuState() {
        // Moves the screen from Active to Idle and sets content to whatever buildHelpMenu returns,
        // either Help or Empty.
        mutableViewState.update {
            it.copy(
                stage = HelpState.Stage.Idle,
                content = buildHelpMenu()
            )
        }
    }

    /**
     * Runs asynchronously and leaves the initial empty state in place when there is no current
     * order.
     */
    private fun updateAddressInfo() = viewModelScope.launch(coroutineContextProvider.context) {
        val stop = orderRepository.getCurrentOrder()?.first ?: return@launch

        // Null phone and label become "". url is looked up in bundleOrders with stop.contactName
        // as the key, and it falls back to "" when there is no current state, no map entry or no
        // display id.
        mutableAddressState.update { address ->
            address.copy(
                text = stop.address.fullAddress,
                key = stop.id,
                label = stop.address.addressName,
                hint = stop.phone ?: "",
                tag = stop.label ?: "",
                url = orderRepository.getCurrentState()?.bundleOrders?.get(stop.contactName)?.bundleOrderDisplayId ?: ""
            )
        }
    }

    /**
     * Reads the store once. A null remark returns early, so the subtitle stays "".
     */
    private fun updateSubtitle() {
        val remark = podPhotoStore.getRemark() ?: return

        mutableSubtitle.update { subtitle ->
            remark
        }
    }

    /**
     * Sends its analytics event first, then queues RequestLeave with trySend, which doesn't need a
     * coroutine here.
     */
    private fun requestLeave() {
        analyticsTracker.sendDescribedEvent(
            PodPhotoEvent.PodPhotoBackTapped(
                screen = ANALYTICS_PAGE_KEY
            )
        )

        eventChannel.trySend(LeaveAction.RequestLeave)
    }

    /**
     * Shared by both delete-dialog cancel paths, so they report identically.
     */
    private fun trackPageEvent() {
        analyticsTracker.sendDescribedEvent(
            PodPhotoEvent.PodPhotoDeleteCancelTapped(
                screen = ANALYTICS_PAGE_KEY
            )
        )
    }

    /**
     * Shared by both help-menu dismiss paths.
     */
    private fun trackHelpEvent() {
        analyticsTracker.sendDescribedEvent(
            PodPhotoEvent.PodPhotoStayTapped(
                screen = ANALYTICS_PAGE_KEY
            )
        )
    }

    /**
     * Builds a Help content with a one-item menu when a support item exists, otherwise Empty. For
     * example, a non-null support item S gives menuItem = listOf(S) and a label in color_main.
     */
    private fun buildHelpMenu(): HelpState.Content2 {
        val currentSupportItem = helpMenuProvider.getSupportItem()

        return when {
            currentSupportItem != null -> {
                HelpState.Content2.Help(
                    text = ColoredTextState.Show(content = resourceProvider.getFormattedString(R.string.record_menu_help),
                        colorResId = R.color.color_main
                    ),
                    menuItem = listOf(
                        currentSupportItem
                    )
                )
            }
            else -> {
                HelpState.Content2.Empty
            }
        }
    }
    // endregion

}
