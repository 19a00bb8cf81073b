/*
 * Runs a screen where the driver attaches proof photos for the current stop and submits them. User
 * actions come in as method calls. Photo list changes go to photoState, the header and its
 * optional help menu go to menuState, and one-shot navigation, dialog and result events go out
 * through events. Taking a photo has two steps: uploadButtonIsClicked or photoImageIsClicked
 * stores in pendingPhotoAction whether to append or replace, then asks the view for a photo, and
 * handleTakePhotoResult later applies the compressed result. confirmButtonIsClicked uploads the
 * listed files and turns the response into a result event, and onCleared deletes the files still
 * listed.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo

import android.net.Uri
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OrderEventDataFiller
import app.driver.OrderUrlBuilder
import app.driver.PopFailureEvent
import app.driver.compressImage
import app.driver.createDropOldestChannel
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SameDayPOPSubmitPhotoViewModel @Inject constructor(
    private val sameDayPOPPhotoRepo: app.driver.DriverApi,
    private val orderActionRepo: app.driver.DriverDataSource,
    private val resourceProvider: app.driver.ResourceResolver,
    private val appConfigProvider: app.driver.CommonConfigStore,
    private val permissionChecker: app.driver.HelpMenuBuilder,
    private val orderEventSender: app.driver.OrderInfoStore,
    private val navigateSender: app.driver.EventSink,
    private val dispatcherProvider: app.driver.Triple3Holder,
    private val fileManager: app.driver.DriverLogger,
    private val progressIndicator: app.driver.LoadingStateHolder,
) : ViewModel() {

    /**
     * Links a photo request to the result that arrives later. It is set just before
     * UploadPhotosRequested is emitted and reset to NoAction once a result is handled, so a result
     * that arrives while this is NoAction is dropped.
     */
    private var pendingPhotoAction: PhotoAction = PhotoAction.NoAction

    /**
     * Starts with the Confirm action and empty content, but init replaces both at once with
     * Dismiss and the help content; only the title from this value stays.
     */
    private val mutableMenuState =
        MutableStateFlow(
            app.driver.ProofHeaderState(
                title =
                resourceProvider.getFormattedString(R.string.record_confirm_load),
                action = app.driver.ProofHeaderState.ProofAction.Confirm,
                content = app.driver.ProofHeaderState.ProofContent.Empty,
            ),
        )
    val menuState: StateFlow<app.driver.ProofHeaderState> = mutableMenuState.asStateFlow()

    /**
     * Starts empty, enabled and not required; after that, buildPhotoState recomputes enabled and
     * required on every list change.
     */
    private val mutablePhotoState =
        MutableStateFlow(
            app.driver.ProofOptions(
                items = emptyList(),
                enabled = true,
                required = false,
            ),
        )
    val photoState: StateFlow<app.driver.ProofOptions> = mutablePhotoState.asStateFlow()

    /**
     * Methods that cannot suspend use tryEmit, which returns false instead of suspending when the
     * event cannot be taken; that result is ignored. Coroutine methods use emit.
     */
    private val mutableEvents = createDropOldestChannel<ViewEvent>()
    val events: SharedFlow<ViewEvent> = mutableEvents.asSharedFlow()

    init {
        updateMenuState()
    }

    /**
     * Each listed item is a URI string pointing to a compressed file, so that file is deleted
     * here; items that fail to parse fall back to Uri.EMPTY.
     */
    override fun onCleared() {
        mutablePhotoState.value.items.forEach {
            val uri = runCatching { Uri.parse(it) }.getOrDefault(Uri.EMPTY)
            uri.path?.let { path -> File(path).delete() }
        }
        super.onCleared()
    }

    /**
     * With no photos there is nothing to lose, so the screen closes at once; otherwise the view is
     * asked to confirm, and handleLeaveConfirmationResult handles the answer.
     */
    fun onBackPressed() {
        if (mutablePhotoState.value.items.isEmpty()) {
            mutableEvents.tryEmit(CloseScreen)
        } else {
            mutableEvents.tryEmit(LeaveConfirmationEvent.ShowLeaveConfirmation)
        }
    }

    fun showHelpMenu(action: app.driver.ProofHeaderState.ProofContent.Help) {
        mutableEvents.tryEmit(
            NavigationEvent.ShowHelpMenu(action.menuItem),
        )
    }

    /**
     * Only the two tags below are handled, and any other tag does nothing. In both cases nothing
     * is emitted when getOrderInfo returns null.
     */
    fun menuItemIsClicked(itemTag: String) {
        viewModelScope.launch(dispatcherProvider.first) {
            when (itemTag) {
                "LIVE_CHAT" -> {
                    orderEventSender.getOrderInfo()?.let {
                        mutableEvents.emit(
                            NavigationEvent.OpenLiveChat(
                                pooledOrderDisplayId = it.displayId,
                            ),
                        )
                    }
                }

                "HELP_CENTER" -> {
                    // The help center URL gets the order's displayId and bizLine; if
                    // appendOrderIdToUrl returns null, no event is sent.
                    orderEventSender.getOrderInfo()?.let { orderInfo ->
                        OrderUrlBuilder
                            .appendOrderIdToUrl(
                                originalUrl = appConfigProvider.helpCenterUrl(),
                                orderId = orderInfo.displayId,
                                extraParamValue = orderInfo.bizLine,
                            )?.let {
                                mutableEvents.emit(
                                    NavigationEvent.OpenHelpCenter(
                                        helpCenterLink = it,
                                    ),
                                )
                            }
                    }
                }
            }
        }
    }

    sealed class PhotoAction {
        object AddPhoto : PhotoAction()

        data class ReplaceExisting(
            val position: Int,
        ) : PhotoAction()

        object NoAction : PhotoAction()
    }

    /**
     * Applies the photo from a camera or picker round trip, using the action stored by
     * uploadButtonIsClicked or photoImageIsClicked.
     */
    fun handleTakePhotoResult(result: TakePhotoResult) {
        viewModelScope.launch(dispatcherProvider.first) {
            when (result) {
                TakePhotoResult.Cancel,
                is TakePhotoResult.Error,
                TakePhotoResult.PermissionDenied,
                -> {
                    // Cancel, error and denied permission all clear the pending action, so a later
                    // result is not applied to a stale request.
                    pendingPhotoAction = PhotoAction.NoAction
                    return@launch
                }

                else -> Unit
            }
            // Narrows result to Success so tempPhotoUri can be read; the when above does not
            // narrow it.
            if (result !is TakePhotoResult.Success) return@launch

            // Copied into a val so the when inside update can narrow it to ReplaceExisting and
            // read position.
            when (val photoAction = pendingPhotoAction) {
                is PhotoAction.ReplaceExisting,
                PhotoAction.AddPhoto,
                -> {
                    // The outer finally clears the pending action whether compression succeeds,
                    // throws IOException, or throws anything else.
                    try {
                        try {
                            // An unparsable URI falls back to Uri.EMPTY before compression. The
                            // compressed result is stored as a string item in the list.
                            val compressedPhotoFile =
                                runCatching { Uri.parse(result.tempPhotoUri) }
                                    .getOrDefault(Uri.EMPTY)
                                    .compressImage(
                                        Size(600, 600),
                                    )

                            mutablePhotoState.update { state ->
                                val updatedList = state.items.toMutableList()
                                when (photoAction) {
                                    is PhotoAction.ReplaceExisting -> {
                                        val position = photoAction.position
                                        // position must be a valid index of the current list;
                                        // otherwise the set throws, and the IOException handler
                                        // below does not catch it.
                                        updatedList[
                                            position,
                                        ] = compressedPhotoFile
                                    }

                                    PhotoAction.AddPhoto -> {
                                        updatedList += compressedPhotoFile
                                    }

                                    else -> Unit
                                }
                                buildPhotoState(state, updatedList.toList())
                            }
                        } catch (e: IOException) {
                            // A compression failure is only logged; the list stays as it was and
                            // no event tells the view.
                            fileManager.warn(e, "Fail to compress image")
                        }
                    } finally {
                        pendingPhotoAction = PhotoAction.NoAction
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Sets the action before the event is emitted, so the result that comes back is appended.
     */
    fun uploadButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.first) {
            pendingPhotoAction = PhotoAction.AddPhoto
            mutableEvents.emit(UploadPhotosRequested)
        }
    }

    fun photoImageIsClicked(position: Int) {
        viewModelScope.launch(dispatcherProvider.first) {
            // Records which slot the returned photo replaces; the event is the same one used for
            // adding.
            pendingPhotoAction = PhotoAction.ReplaceExisting(position)
            mutableEvents.emit(UploadPhotosRequested)
        }
    }

    /**
     * position must be an index of the current list, or removeAt throws. The flags are recomputed,
     * so removing a photo can enable adding again.
     */
    fun removePhoto(position: Int) {
        mutablePhotoState.update { state ->
            val updatedList = state.items.toMutableList()
            updatedList.removeAt(position)
            buildPhotoState(state, updatedList.toList())
        }
    }

    /**
     * Both guards below log and return without emitting any event, so the view gets no feedback in
     * those cases.
     */
    fun confirmButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.first) {
            val stop = orderActionRepo.currentOrder?.first
            if (stop == null) {
                fileManager.wtf("Current stop should not be null")
                return@launch
            }

            val photoList = photoState.value.items
            if (photoList.isEmpty()) {
                fileManager.wtf("Photo should not be empty")
                return@launch
            }

            // Items whose URI has no path are dropped, so fewer files than listed photos may be
            // uploaded.
            val compressedPhotoFileList =
                photoList.mapNotNull {
                    runCatching { Uri.parse(it) }.getOrDefault(Uri.EMPTY).path?.let { path -> File(path) }
                }

            // The loading flag is turned on and off around the suspending upload call.
            progressIndicator.emitLoading(true)
            val response = sameDayPOPPhotoRepo.updateOrder(
                stop.remarks,
                app.driver.PhotoUploadReport.Photo(compressedPhotoFileList),
            )
            progressIndicator.emitLoading(false)

            // The response is matched first by family, StopActionResult or Decision, then by case.
            // Cases not listed in either family emit nothing, and a response outside both families
            // emits the generic error.
            when (response) {
                is app.driver.StopActionResult -> {
                    when (response) {
                        // Loading is the only StopActionResult case mapped to UploadSucceeded;
                        // CustomError shows its own message.
                        app.driver.StopActionResult.Loading -> {
                            mutableEvents.emit(UploadResultEvent.UploadSucceeded)
                        }

                        is app.driver.StopActionResult.CustomError -> {
                            mutableEvents.emit(
                                UploadResultEvent.Error(response.message),
                            )
                        }

                        is app.driver.StopActionResult.Failure,
                        app.driver.StopActionResult.Idle,
                        is app.driver.StopActionResult.UploadPhotoFailure,
                        -> {
                            mutableEvents.emit(
                                UploadResultEvent.Error(
                                    resourceProvider.getFormattedString(R.string.app_common_generic_error_message),
                                ),
                            )
                        }

                        else -> Unit
                    }
                }

                is app.driver.Decision -> {
                    when (response) {
                        // Rejected and Expired both lead to UploadRejected, while only Accepted
                        // leads to UploadCompleted.
                        app.driver.Decision.Rejected,
                        app.driver.Decision.Expired,
                        -> {
                            mutableEvents.emit(UploadResultEvent.UploadRejected)
                        }

                        app.driver.Decision.Accepted -> {
                            mutableEvents.emit(UploadResultEvent.UploadCompleted)
                        }

                        is app.driver.Decision.CommonError,
                        app.driver.Decision.Skipped,
                        app.driver.Decision.Retried,
                        -> {
                            mutableEvents.emit(
                                UploadResultEvent.Error(
                                    resourceProvider.getFormattedString(R.string.app_common_generic_error_message),
                                ),
                            )
                        }

                        else -> Unit
                    }
                }

                else -> {
                    // Any response outside the two families gets the generic error message.
                    mutableEvents.emit(
                        UploadResultEvent.Error(
                            resourceProvider.getFormattedString(R.string.app_common_generic_error_message),
                        ),
                    )
                }
            }
        }
    }

    /**
     * The tap event is sent only when order info exists, but CannotPickUpRequested is emitted
     * either way.
     */
    fun cannotPickUpButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.first) {
            orderEventSender.getOrderInfo()?.let {
                navigateSender.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(PopFailureEvent.PopStatusFailTapped, it),
                )
            }
            mutableEvents.emit(PickUpEvent.CannotPickUpRequested)
        }
    }

    /**
     * Only sends the confirmation-viewed event when order info exists; it emits nothing on events
     * and starts no navigation itself.
     */
    fun navigateToOrderDetail() {
        orderEventSender.getOrderInfo()?.let {
            navigateSender.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(PopFailureEvent.PopFailedConfirmationViewed, it),
            )
        }
    }

    fun backIsPressed() {
        viewModelScope.launch(dispatcherProvider.first) {
            mutableEvents.emit(CloseScreen)
        }
    }

    /**
     * Only POSITIVE emits LeaveConfirmed; any other answer keeps the screen open.
     */
    fun handleLeaveConfirmationResult(action: GeneralDialogFragment.Action) {
        viewModelScope.launch(dispatcherProvider.first) {
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                mutableEvents.emit(LeaveConfirmationEvent.LeaveConfirmed)
            }
        }
    }

    /**
     * POSITIVE sends the confirmed event and emits CannotPickUpConfirmed. NEGATIVE and CANCEL only
     * send the cancelled event, and other actions do nothing.
     */
    fun handleUnableToPickUpConfirmationResult(action: GeneralDialogFragment.Action) {
        viewModelScope.launch(dispatcherProvider.first) {
            when (action) {
                GeneralDialogFragment.Action.POSITIVE -> {
                    orderEventSender.getOrderInfo()?.let {
                        navigateSender.sendDescribedEvent(
                            OrderEventDataFiller
                                .fillOrderEventData(PopFailureEvent.PopFailedConfirmationConfirmed, it),
                        )
                    }
                    mutableEvents.emit(PickUpEvent.CannotPickUpConfirmed)
                }

                GeneralDialogFragment.Action.NEGATIVE,
                GeneralDialogFragment.Action.CANCEL,
                -> {
                    orderEventSender.getOrderInfo()?.let {
                        navigateSender.sendDescribedEvent(
                            OrderEventDataFiller
                                .fillOrderEventData(PopFailureEvent.PopFailedConfirmationCancelled, it),
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Called from init, so observers never see the initial Confirm action.
     */
    private fun updateMenuState() {
        mutableMenuState.update {
            it.copy(
                action = app.driver.ProofHeaderState.ProofAction.Dismiss,
                content = buildHelpMenuState(),
            )
        }
    }

    /**
     * Help content appears only when getSupportItem returns an item; that single item becomes the
     * help menu list, and a null gives Empty.
     */
    private fun buildHelpMenuState(): app.driver.ProofHeaderState.ProofContent {
        return permissionChecker.getSupportItem()?.let {
            app.driver.ProofHeaderState.ProofContent.Help(
                text =
                app.driver.ColoredTextState.Show(content = resourceProvider.getFormattedString(R.string.record_menu_help),
                    colorResId = R.color.color_main,
                ),
                menuItem = listOf(it),
            )
        } ?: app.driver.ProofHeaderState.ProofContent.Empty
    }

    /**
     * enabled allows more photos while the count is below loadedPicLimit. For example, with a
     * limit of 3, two items gives enabled = true and three gives false. With no order info the
     * limit is 0, so enabled is always false. required becomes true as soon as one photo exists.
     */
    private fun buildPhotoState(
        state: app.driver.ProofOptions,
        items: List<String>,
    ): app.driver.ProofOptions {
        return state.copy(
            items = items,
            enabled = items.size < (orderEventSender.getOrderInfo()?.loadedPicLimit ?: 0),
            required = items.isNotEmpty(),
        )
    }

    companion object {}

    /**
     * Base type for every one-shot event sent through events. The nested groups split the events
     * into leave dialog, navigation, upload result and pick-up flows.
     */
    sealed class ViewEvent

    object UploadPhotosRequested : ViewEvent()

    sealed class LeaveConfirmationEvent : ViewEvent() {
        object ShowLeaveConfirmation : LeaveConfirmationEvent()

        object LeaveConfirmed : LeaveConfirmationEvent()
    }

    sealed class NavigationEvent : ViewEvent() {
        data class ShowHelpMenu(
            val menuItemList: List<BottomMenuItem>,
        ) : NavigationEvent()

        data class OpenLiveChat(
            val pooledOrderDisplayId: String,
        ) : NavigationEvent()

        data class OpenHelpCenter(
            val helpCenterLink: String,
        ) : NavigationEvent()
    }

    sealed class UploadResultEvent : ViewEvent() {
        object UploadSucceeded : UploadResultEvent()

        object UploadRejected : UploadResultEvent()

        data class Error(
            val errorMessage: String,
        ) : UploadResultEvent()

        object UploadCompleted : UploadResultEvent()
    }

    sealed class PickUpEvent : ViewEvent() {
        object CannotPickUpRequested : PickUpEvent()

        object CannotPickUpConfirmed : PickUpEvent()
    }

    object CloseScreen : ViewEvent()
}
