/*
 * Backs a screen where a driver attaches loading photos to an order and confirms loading. The
 * chosen photo paths live in one MutableStateFlow that feeds viewState. confirmLoading may first
 * run an order check, then startLoadingSuccess decodes, compresses and uploads every photo in
 * parallel and submits the upload results with the location. Outcomes reach the UI through
 * LiveData: loadingState, a one-shot success event, error messages and navigation events. Tracking
 * methods send analytics built from the order read out of SavedStateHandle. The private top-level
 * helpers rebuild a stored key string through methods looked up by reflection and cached.
 */
package com.garterio.driver.module_record.mvvm.orderLoading

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.UiEvent as AnalyticsEvent2
import app.driver.AppEvent
import app.driver.CoroutineContextProvider
import app.driver.DecodeState3
import app.driver.ErrorMessages
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventSink as EventTracker
import app.driver.InboxDataSource as ImageUploadRepository
import app.driver.LoadingEvent
import app.driver.LocationStore
import app.driver.Logger
import app.driver.MimeTypeUtils
import app.driver.OneOffEmptyEvent
import app.driver.OrderCheckUseCase
import app.driver.OrderEventDataFiller
import app.driver.ReflectionCache
import app.driver.SubmitOrderUseCase
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.LoadingAddPhotoTapped
import app.driver.LoadingPhotoUpdated
import app.driver.AnalyticsEvent2 as UiEvent
import app.driver.ViewModelFactory
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.math.sign
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class RecordOrderLoadingViewModel public constructor(
    private val savedStateHandle: SavedStateHandle,
    private val errorMapper: ErrorResolver,
    private val imageUploader: ImageUploadRepository,
    private val confirmLoadingUseCase: OrderCheckUseCase,
    private val successLoadingUseCase: SubmitOrderUseCase,
    private val analyticsTracker: EventTracker,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val clock: TimeProvider,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val imageCompressHelper: ImageCompressHelper,
    private val locationProvider: LocationStore,
    private val logger: Logger
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException during construction if the saved state has no
     * "order_info", so the screen must always be opened with that argument.
     */
    private val orderInfo: OrderInfo = requireNotNull(savedStateHandle.get<OrderInfo>("order_info"))
    /**
     * addPhoto and removePhoto replace this list instead of mutating it, so mapLatest and
     * compareAndSet see every change.
     */
    private val selectedPhotos = MutableStateFlow<List<String>>(emptyList())

    /**
     * For a limit of 3, two photos map to (true, true, [a, b]) and three map to (false, true,
     * ...). Until the first mapping runs, the initial value allows adding whatever loadedPicLimit
     * is.
     */
    public val viewState: StateFlow<ViewState> = selectedPhotos
        .mapLatest { selectedPhotos -> ViewState(selectedPhotos.size < orderInfo.loadedPicLimit, selectedPhotos.isNotEmpty(), selectedPhotos) }

        .stateIn(viewModelScope, SharingStarted.Companion.WhileSubscribed(), ViewState(true, false, emptyList()))

    /**
     * Set to LOADING on the main thread in confirmLoading, and set back to IDLE with postValue
     * from the worker coroutine on both the success and failure paths.
     */
    private val mutableLoadingState = MutableLiveData<LoadingState>(LoadingState.IDLE)
    public val loadingState: LiveData<LoadingState> = mutableLoadingState

    private val mutableIntEvent = MutableLiveData<Event<Int>>()
    public val intEvent: LiveData<Event<Int>> = mutableIntEvent

    /**
     * Posted only when the final submission succeeds.
     */
    private val mutableSuccessEvent = MutableLiveData<OneOffEmptyEvent>()
    public val successEvent: LiveData<OneOffEmptyEvent> = mutableSuccessEvent

    /**
     * Messages come from ErrorMessages for ApiException and from errorMapper for any other
     * throwable.
     */
    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    public val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    /**
     * Written only by emitCancelOrderState.
     */
    private val mutableNavigationEvent = MutableLiveData<Event<NavigationEvent>>()
    public val navigationEvent: LiveData<Event<NavigationEvent>> = mutableNavigationEvent

    public fun confirmLoading() {
        trackLoadingStarted()
        // A missing location becomes LatLng(0.0, 0.0) rather than stopping the confirmation.
        val currentLocation = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
        // This uses setValue, so confirmLoading must be called on the main thread.
        mutableLoadingState.value = LoadingState.LOADING
        // An order already in ORDER_ON_LOADING skips the check and goes straight to upload and
        // submit.
        val isConfirmByOrderEvent = orderInfo.status == OrderInfo.Status.ORDER_ON_LOADING
        if (isConfirmByOrderEvent) {
            startLoadingSuccess(currentLocation)
        } else {
            viewModelScope.launch(coroutineContextProvider.dispatcher()) {
                val input = OrderCheckUseCase.OrderCheckInput(orderInfo.uuid, orderInfo.subset, currentLocation)
                // On success, startLoadingSuccess launches its own coroutine, and loadingState
                // stays LOADING until that coroutine finishes.
                val result = confirmLoadingUseCase.checkOrder(input)
                if (result.isSuccess) {
                    startLoadingSuccess(currentLocation)
                }
                // A failed check resets loading to IDLE before it reports the error.
                result.exceptionOrNull()?.let {
                    mutableLoadingState.postValue(LoadingState.IDLE)
                    when (it) {
                        is ApiException -> mutableErrorMessage.postValue(Event(ErrorMessages.getErrorMessage(it.message, it.errorCode)))
                        else -> emitError(it)
                    }
                }
            }
        }
    }

    public fun addPhoto(path: String) {
        val selectedCount = selectedPhotos.value.size
        when {
            // For example, with a limit of 3 and 3 selected, this only logs: no analytics event is
            // sent and the list is unchanged.
            selectedCount >= orderInfo.loadedPicLimit -> {
                logger.log("RecordOrderLoadingViewModel", "Photo limit reached, cannot add photo")
            }
            else -> {
                // The event is sent before the list is updated. A path that is already selected is
                // appended again.
                analyticsTracker.sendDescribedEvent(AppEvent.LoadingPhotoUpdated(
                    orderNumber = orderInfo.uuid,
                    orderStatus = orderInfo.status.value,
                    pageName = "loading_photo"
                ))

                // If another thread changed the list between the read and the set, compareAndSet
                // fails and the loop retries on the fresh value, so concurrent adds are not lost.
                var current = selectedPhotos.value
                var newList = current + path
                while (!selectedPhotos.compareAndSet(current, newList)) {
                    current = selectedPhotos.value
                    newList = current + path
                }
            }
        }
    }

    public fun removePhoto(path: String) {
        var current = selectedPhotos.value
        // List minus drops only the first equal path. A path that is absent leaves the list equal
        // to before.
        var newList = current - path
        while (!selectedPhotos.compareAndSet(current, newList)) {
            current = selectedPhotos.value
            newList = current - path
        }
    }

    /**
     * Returns the guessed type when it is neither null nor empty, taken from a second getMimeType
     * call. Otherwise it returns the generic "multipart/form-data".
     */
    private fun resolveMimeType(path: String): String {
        val guessed = MimeTypeUtils.getMimeType(path)
        return when {
            guessed.isNullOrEmpty().not() -> MimeTypeUtils.getMimeType(path)
            else -> "multipart/form-data"
        }
    }

    /**
     * Decides which page the "yes" answer leads to, and emits exactly one NavigationEvent,
     * NoAction included.
     */
    private fun emitCancelOrderState() {
        val cancelGracePeriod = orderInfo.cancelOrderEndGracePeriod
        val isCancelable = when {
            // The grace period is compared against uptime converted to seconds. A grace of 500
            // with an uptime of 400_000 ms gives 500 > 400, so the order can be cancelled if
            // isOpenCancelOrder is set. A null grace period leaves only isOpenCancelOrder.
            cancelGracePeriod != null -> orderInfo.isOpenCancelOrder && cancelGracePeriod > TimeUnit.MILLISECONDS.toSeconds(clock.getUptimeMillis())
            else -> orderInfo.isOpenCancelOrder
        }

        // An absent flag counts as false.
        val isLiveChatEnabled = savedStateHandle.get<Boolean>("live_chat_enabled") ?: false
        val navEvent = when {
            // Cancellation takes priority over live chat because it is checked first.
            isCancelable -> NavigationEvent.GoToCancelOrderPage(orderInfo)
            isLiveChatEnabled -> NavigationEvent.OpenLiveChat
            else -> NavigationEvent.NoAction
        }

        // This uses setValue, so it must run on the main thread, as onYesClicked does when called
        // from a click.
        mutableNavigationEvent.value = Event(navEvent)
    }

    /**
     * Of the three buttons, only yes leads to navigation. Skip and dismiss only track the click.
     */
    public fun onYesClicked() {
        trackButtonClick("yes")
        emitCancelOrderState()
    }

    public fun onSkipClicked() {
        // Skip is tracked with an empty button name.
        trackButtonClick("")
    }

    public fun onDismissClicked() {
        trackButtonClick("dismiss")
    }

    private fun startLoadingSuccess(location: LatLng) {
        // Works on a snapshot of selectedPhotos taken when the coroutine starts, so later edits do
        // not affect this submission.
        viewModelScope.launch(coroutineContextProvider.dispatcher()) {
            // All photos share one start time, and durations are computed after awaitAll. Each
            // reported duration therefore spans roughly the whole batch, not one upload.
            val uploadStartTime = clock.getUptimeMillis()
            // Each path is uploaded in its own async child. awaitAll keeps the input order, so the
            // list lines up with the photos.
            val uploadedStringList = selectedPhotos.value.map { path ->
                async {
                    // decodeFile returns null when the file cannot be decoded, and that photo then
                    // yields null instead of an upload.
                    val bitmap = BitmapFactory.decodeFile(path)
                    bitmap?.let {
                        val compressedBytes = imageCompressHelper.compress(
                            it,
                            useCase = ImageUploadMonitor.UseCase.NORMAL_LOADING,
                            service = ImageUploadMonitor.Service.UIMG
                        )
                        val mimeType = resolveMimeType(path)
                        // Its result is read with getOrNull below to obtain the uploaded string.
                        imageUploader.uploadBytes(compressedBytes, mimeType)
                    } ?: run {
                        logger.wtf("loading bitmap decode failed")
                        null
                    }
                }
            }.awaitAll().map { result ->
                when {
                    result?.getOrNull() != null -> {
                        imageUploadMonitor.reportUploadDuration(
                            ImageUploadMonitor.Service.UIMG,
                            ImageUploadMonitor.UseCase.NORMAL_LOADING,
                            clock.getUptimeMillis() - uploadStartTime
                        )
                        // Both branches fall back to a string read through DataHelper.getStringSF
                        // under decodeFallbackKey, so the list has one entry per photo.
                        result.getOrNull() ?: DataHelper.getStringSF(GlobalUtils.getContext(), decodeFallbackKey())
                    }
                    else -> result?.getOrNull() ?: DataHelper.getStringSF(GlobalUtils.getContext(), decodeFallbackKey())
                }
            }

            val submitResult = successLoadingUseCase.execute(SubmitOrderUseCase.Input(orderInfo.uuid, orderInfo.subset.value, location, uploadedStringList))
            // Reset to IDLE before any outcome event is posted, whatever the result.
            mutableLoadingState.postValue(LoadingState.IDLE)
            when {
                submitResult.isSuccess -> mutableSuccessEvent.postValue(OneOffEmptyEvent())
            }
            // A failed submission is reported the same way as a failed check.
            submitResult.exceptionOrNull()?.let {
                when (it) {
                    is ApiException -> mutableErrorMessage.postValue(Event(ErrorMessages.getErrorMessage(it.message, it.errorCode)))
                    else -> emitError(it)
                }
            }
        }
    }

    // Key of the stored value used when an upload gives no result.
    private fun decodeFallbackKey(): String {
        // A one-slot array used as an out parameter that decodeString fills.
        val decoded = arrayOfNulls<Any>(1)
        // decodeString writes decoded[0] only when it finishes without throwing.
        decodeString(59611 - View.MeasureSpec.getSize(0), charArrayOf(), decoded)
        // intern returns the canonical pooled instance of the rebuilt string.
        return (decoded[0] as String).intern()
    }

    private fun emitError(error: Throwable) {
        // Uses postValue, so it can be called from worker threads.
        mutableErrorMessage.postValue(Event(errorMapper.getErrorMessage(error)))
    }

    /**
     * Takes its order data from the saved order. trackPhotoUpload instead receives its data from
     * the caller.
     */
    public fun trackPhotoRemoved() {
        analyticsTracker.sendDescribedEvent(AppEvent.LoadingAddPhotoTapped(
            orderNumber = orderInfo.uuid,
            orderStatus = orderInfo.status.value,
            pageName = "loading_photo"
        ))
    }

    public fun trackPhotoUpload(orderNumber: String, orderStatus: Int, loadedPicIndex: Int) {
        analyticsTracker.sendDescribedEvent(AppEvent.LoadingPhotoCancelled(orderNumber, orderStatus, "loading_photo", loadedPicIndex))
    }

    /**
     * Called first in confirmLoading, so the tap is tracked even when confirmation fails.
     */
    private fun trackLoadingStarted() {
        analyticsTracker.sendDescribedEvent(OrderEventDataFiller.fillOrderEventData(LoadingEvent.LoadingTapped("loading_photo"), orderInfo))
    }

    public fun trackEvent(orderNumber: String, orderStatus: Int, exceptionMessage: String) {
        analyticsTracker.sendDescribedEvent(LoadingEvent.LoadingFailed(orderNumber, orderStatus, exceptionMessage))
    }

    public fun trackLoadingCancelled() {
        analyticsTracker.sendDescribedEvent(OrderEventDataFiller.fillOrderEventData(UiEvent.BackButtonTappedDefault("loading_photo"), orderInfo))
    }

    /**
     * Unlike emitCancelOrderState, this ignores isOpenCancelOrder and reports a null grace period
     * as "invalid". It uses the same seconds comparison.
     */
    public fun trackCancelGraceState() {
        val cancelGracePeriod = orderInfo.cancelOrderEndGracePeriod
        val isCancelable = if (cancelGracePeriod != null && cancelGracePeriod > TimeUnit.MILLISECONDS.toSeconds(clock.getUptimeMillis())) "valid" else "invalid"
        analyticsTracker.sendDescribedEvent(OrderEventDataFiller.fillOrderEventData(UiEvent.HelpTapped("loading_photo", null, isCancelable), orderInfo))
    }

    /**
     * Yes, skip and dismiss share one event type that differs only by button name.
     */
    private fun trackButtonClick(buttonName: String) {
        analyticsTracker.sendDescribedEvent(OrderEventDataFiller.fillOrderEventData(AnalyticsEvent2.OrderCancelled("loading_photo", buttonName), orderInfo))
    }

    public companion object

    public interface Factory : ViewModelFactory<RecordOrderLoadingViewModel> {
    }

    /**
     * Each onYesClicked emits exactly one of these three cases.
     */
    public sealed class NavigationEvent {
        public data class GoToCancelOrderPage(val orderInfo: OrderInfo) : NavigationEvent()

        public object OpenLiveChat : NavigationEvent()

        public object NoAction : NavigationEvent()
    }

    public data class ViewState(
        val canAddPhoto: Boolean,
        val hasPhotos: Boolean,
        val photos: List<String>
    ) {
        /**
         * Joins the values with no separators and a trailing ")". For example, true, false and an
         * empty list give "truefalse[])".
         */
        override fun toString(): String = "$canAddPhoto$hasPhotos$photos)"
    }
}

/**
 * decodeStepA and decodeStepB are file-level counters, kept within 0..127 by the % 128 updates in
 * decodeString and shared by every call.
 */
private var decodeStepA = 0

private var decodeStepB = 1

/**
 * Combined by xor with a second constant in decodeString.
 */
private const val DECODE_SEED = -7548252657474899178L

/**
 * The byte source that methodName reads from.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()

// Restores an obfuscated string; each character passes through helpers resolved by reflection.
private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
    // The state carries the key and the current index. The reflected helpers receive it, and
    // advance moves the index.
    val state = DecodeState3()
    state.key = key
    val length = chars.size
    val decoded = LongArray(length)
    state.index = 0
    try {
        // In the first pass, each char is turned into a Long by the reflected transform and then
        // xored with the combined constant.
        while (state.index < chars.size) {
            decodeStepB = (decodeStepA + 89) % 128
            val position = state.index
            val current = chars[state.index]
            // The Method is looked up once under a fixed id in ReflectionCache.methodCache, and
            // later calls reuse it.
            var transform = ReflectionCache.methodCache[-1257539990]
            if (transform == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // The class to load is picked by values computed at run time from framework calls.
                val owner = ReflectionCache.loadClass(
                    (-1 - packedPosition.sign).toChar(),
                    6 - cpuTime.sign,
                    160 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>
                val zero: Byte = 0
                transform = owner.getMethod(
                    methodName(zero, zero.toInt(), zero.toShort()),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                ReflectionCache.methodCache[-1257539990] = transform
            }
            // A static call with a null receiver, with the state passed as both object arguments.
            val value = (transform as Method).invoke(null, current.code, state, state) as Long
            decoded[position] = value xor (DECODE_SEED xor -0x1b7e3bd2bee2cc60L)
            // The loop depends on advance to move state.index, because nothing else in this loop
            // changes it.
            advance(
                state,
                (35622 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 5,
                135 - Color.red(0)
            )
        }
        // In the second pass, toInt().toChar() keeps the low 16 bits of each Long as one char.
        val result = CharArray(length)
        state.index = 0
        decodeStepA = (decodeStepB + 61) % 128
        while (state.index < chars.size) {
            result[state.index] = decoded[state.index].toInt().toChar()
            advance(
                state,
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 35622).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                135 - View.MeasureSpec.getMode(0)
            )
        }
        val text = String(result)
        // An odd check value throws NullPointerException before out[0] is written.
        val check = decodeStepB + 5
        decodeStepA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = text
    } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
        // surfaces the underlying exception.
        throw e.cause ?: e
    }
}

/**
 * Its arguments matter only on the first call. After that the cached Method under the fixed id is
 * reused, whatever arguments are passed.
 */
private fun advance(state: DecodeState3, classKey: Char, classLength: Int, classOffset: Int) {
    var step = ReflectionCache.methodCache[359500501]
    if (step == null) {
        val owner = ReflectionCache.loadClass(classKey, classLength, classOffset) as Class<*>
        val zero: Byte = 0
        val one = (zero + 1).toByte()
        // Looks up a static method that takes two Object parameters, named by methodName.
        step = owner.getMethod(methodName(zero, one.toInt(), (one - 1).toShort()), Any::class.java, Any::class.java)
        ReflectionCache.methodCache[359500501] = step
    }
    (step as Method).invoke(null, state, state)
}

/**
 * Builds seed * 3 + 1 bytes. The first byte comes from 110 - offset, each later byte adds the next
 * source byte read from index start * 4 + 4, and the bytes are mapped to chars 0..255.
 */
private fun methodName(seed: Byte, offset: Int, start: Short): String {
    val source = methodNameBytes
    var sourceIndex = start * 4 + 4
    val last = seed * 3
    var value = 110 - offset
    val bytes = ByteArray(last + 1)
    // A null source shifts the start index by one and raises the starting value by last.
    if (source == null) {
        sourceIndex++
        value = last + value
    }
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        // Returns as soon as the last byte is written. When seed is 0, last is 0, so the source is
        // never read.
        if (position == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += source!![sourceIndex]
        sourceIndex++
        position++
    }
}
