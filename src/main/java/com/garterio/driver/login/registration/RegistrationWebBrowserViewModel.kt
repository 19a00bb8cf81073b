/*
 * Runs a registration web page inside a WebView and acts as the bridge between that page and the
 * native screen. It picks the start URL, decodes JSON messages from the page's JavaScript bridge
 * into JsParam actions, and returns results through LiveData, shared flows and conflated channels
 * that the screen observes. A page request (select image, take photo, upload from file or camera)
 * first stores per-request state: callback names, the document field, the AI-check flag, the
 * upload token and the camera frame. The later process*, openCamera and detectAndUpload calls read
 * that state, so a request must arrive before the result it belongs to. Callback names and app-bar
 * state live in SavedStateHandle, while storage keys are built at runtime by companion helpers
 * that call methods found through reflection.
 */
package com.garterio.driver.login.registration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.browser.BaseWebBrowserViewModel
import com.garterio.app_common.push.FirebaseInstanceIdUtil
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.MmpDeepLinkInfo
import com.garterio.lib_common.utils.createBase64DataUri
import com.garterio.lib_common.utils.img.ImageCompressor
import com.garterio.lib_common.utils.mimeType
import dagger.Lazy
import java.io.File
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import app.driver.AnalyticsEvent
import app.driver.CampaignEventTrackerHandler as AnalyticsTracker
import app.driver.DriverLogger as AppLogger
import app.driver.DevCameraEvent as CameraEvents
import app.driver.ReflectionCache
import app.driver.CipherState
import app.driver.WebUrlDecorator as DeepLinkResolver
import app.driver.CoroutineContextProvider as DispatcherProvider
import app.driver.OneOffEmptyEvent as ErrorEvent
import app.driver.Event
import app.driver.EventTracker
import app.driver.FaceRecognitionProcessor as FaceDetector
import app.driver.CameraConfigInput as FrameCameraConfig
import app.driver.ImageUploadRepository as ImageUploader
import app.driver.DocumentLicenseRecognizer as LicenseDetector
import app.driver.LocalStorage
import app.driver.PermissionChecker
import app.driver.RegistrationTracker
import app.driver.KeyValueStore as RemoteConfig
import app.driver.SmsRetrieverHelper as SmsRetrieverManager
import app.driver.TimeProvider
import app.driver.ViewModelFactory
import app.driver.WebEvents
import app.driver.ChannelCallback as WebUrlConfig
import app.driver.mutableEventFlow as eventFlow
import android.webkit.URLUtil.isValidUrl

/**
 * Both detectors are wrapped in dagger Lazy, so a detector instance is only obtained when get() is
 * first called on it during a face or license check, or in onCleared.
 */
class RegistrationWebBrowserViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appContext: Context,
    private val logger: AppLogger,
    private val imageCompressor: ImageCompressor,
    private val smsRetriever: SmsRetrieverManager,
    private val connectivityChecker: WebUrlConfig,
    private val urlProvider: DispatcherProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val deepLinkResolver: DeepLinkResolver,
    private val localStorage: LocalStorage,
    private val eventTracker: EventTracker,
    private val imageUploader: ImageUploader,
    private val faceDetector: Lazy<FaceDetector>,
    private val licenseDetector: Lazy<LicenseDetector>,
    private val registrationTracker: RegistrationTracker,
    private val keyValueStore: RemoteConfig,
    private val timeProvider: TimeProvider,
    private val permissionChecker: PermissionChecker
) : BaseWebBrowserViewModel() {

    /**
     * Set from params.isAiCheck by the two upload requests. It decides whether detectAndUpload
     * runs recognition, and whether handleUploadSuccess uses the flag-aware tracking call.
     */
    private var aiRecognitionEnabled = false
    /**
     * Token from params.lunaToken, sent as the upload auth. It stays null until the page makes its
     * first upload request.
     */
    private var uploadPath: String? = null
    /**
     * When non-null, openCamera sends the framed camera for every field except PROFILE. takePhoto
     * resets it to null so that a plain photo never reuses an upload's frame.
     */
    private var frameCameraConfig: FrameCameraConfig? = null
    /**
     * Held in a plain field rather than in SavedStateHandle, so the name does not survive process
     * recreation. removeNavBackCallback leaves it in place.
     */
    private var navBackCallbackMethodName: String? = null

    // True while the web page asked for an upload, false for a plain select or take-photo request
    private var isUploadRequest = false

    /**
     * Decodes page messages into the sealed JsParam type. The Json instance comes from the given
     * initializer the first time a message arrives.
     */
    private val jsonFormatter by lazy(RegistrationWebBrowserViewModelJsonFormatter)

    /**
     * Saved under its own key with a default of FINISH_ACTIVITY. Until the page sends
     * UpdateAppBar, back therefore closes the screen.
     */
    private val _backButtonState: MutableLiveData<BackButtonState> =
        savedStateHandle.getLiveData("backButtonState", BackButtonState.FINISH_ACTIVITY)
    val backButtonState: LiveData<BackButtonState> = _backButtonState

    /**
     * Defaults to true, so the help item shows until UpdateAppBar sets a right item other than
     * HELP.
     */
    private val _showHelpMenuItem: MutableLiveData<Boolean> =
        savedStateHandle.getLiveData("showHelpMenuItem", true)
    val showHelpMenuItem: LiveData<Boolean> = _showHelpMenuItem

    private val _isInTraining: MutableLiveData<Boolean> =
        savedStateHandle.getLiveData("isInTraining", false)
    val isInTraining: LiveData<Boolean> = _isInTraining

    /**
     * Has no default, so it stays null until startSmsRetriever stores the page's callback name.
     */
    private val _smsPinCallbackMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("smsPinCallbackMethodName")
    val smsPinCallbackMethodName: LiveData<String> = _smsPinCallbackMethodName

    /**
     * The liveData builder only collects codes while the LiveData has an active observer. Each
     * code is wrapped in an Event so that one delivery is handled once.
     */
    val smsPin: LiveData<Event<String>> = liveData {
        smsRetriever.smsCodes().collect { emit(Event(it)) }
    }

    /**
     * Each callback name has its own saved-state key, so the JS function can still be called after
     * the gallery or camera returns, even if the process was recreated in between.
     * selectImageOrPdf writes the same name into both the image key and the document key.
     */
    private val _selectImageCallbackMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("selectImageCallbackMethodName")
    val selectImageCallbackMethodName: LiveData<String> = _selectImageCallbackMethodName

    private val _selectDocumentCallbackMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("selectDocumentCallbackMethodName")
    val selectDocumentCallbackMethodName: LiveData<String> = _selectDocumentCallbackMethodName

    private val _takePhotoCallbackMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("takePhotoCallbackMethodName")
    val takePhotoCallbackMethodName: LiveData<String> = _takePhotoCallbackMethodName

    private val _uploadPhotoMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("uploadPhotoMethodName")
    val uploadPhotoMethodName: LiveData<String> = _uploadPhotoMethodName

    /**
     * These result holders are not saved. They are filled with postValue from IO coroutines and
     * wrapped in Event so each result is consumed once.
     */
    private val _selectedImageResult = MutableLiveData<Event<String>>()
    val selectedImageResult: LiveData<Event<String>> = _selectedImageResult

    private val _selectedDocumentResult = MutableLiveData<Event<String>>()
    val selectedDocumentResult: LiveData<Event<String>> = _selectedDocumentResult

    private val _takenPhotoResult = MutableLiveData<Event<String>>()
    val takenPhotoResult: LiveData<Event<String>> = _takenPhotoResult

    /**
     * An empty one-off event posted for any failure while processing a picked file or a photo.
     */
    private val _imageProcessingError = MutableLiveData<ErrorEvent>()
    val imageProcessingError: LiveData<ErrorEvent> = _imageProcessingError

    private val _loginCredentials = MutableLiveData<Event<JsParam.LoginCredentials>>()
    val loginCredentials: LiveData<Event<JsParam.LoginCredentials>> = _loginCredentials

    /**
     * Shared flows built by eventFlow. The add, remove and navigation-back flows are fed with
     * tryEmit from non-suspending code.
     */
    private val _navBackCallbackAdded: MutableSharedFlow<Unit> = eventFlow()
    val navBackCallbackAdded: SharedFlow<Unit> = _navBackCallbackAdded.asSharedFlow()

    private val _navBackCallbackRemoved: MutableSharedFlow<Unit> = eventFlow()
    val navBackCallbackRemoved: SharedFlow<Unit> = _navBackCallbackRemoved.asSharedFlow()

    private val _showSnackBar = MutableLiveData<Event<JsParam.ShowSnackBar>>()
    val showSnackBar: LiveData<Event<JsParam.ShowSnackBar>> = _showSnackBar

    private val _openHelpUrl = MutableLiveData<Event<Uri>>()
    val openHelpUrl: LiveData<Event<Uri>> = _openHelpUrl

    private val _openExternalUri = MutableLiveData<Event<Uri>>()
    val openExternalUri: LiveData<Event<Uri>> = _openExternalUri

    private val _clickHelpCallback = MutableLiveData<Event<String>>()
    val clickHelpCallback: LiveData<Event<String>> = _clickHelpCallback

    /**
     * Carries only the upload callback JSON. The screen pairs it with uploadPhotoMethodName to
     * choose the JS function.
     */
    private val _uploadPhotoCallback: MutableSharedFlow<String> = eventFlow()
    val uploadPhotoCallback: SharedFlow<String> = _uploadPhotoCallback.asSharedFlow()

    private val _navBackCallback: MutableSharedFlow<String> = eventFlow()
    val navBackCallback: SharedFlow<String> = _navBackCallback.asSharedFlow()

    /**
     * Is true from the start of face or license recognition until uploadPhoto begins. uploadPhoto
     * then hands over to isLoading.
     */
    private val _isDetecting = MutableStateFlow(false)
    val isDetecting: StateFlow<Boolean> = _isDetecting.asStateFlow()

    /**
     * Is true while a picked file or photo is copied and compressed, and again while an upload
     * runs.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Conflated channels keep only the latest unsent value. receiveAsFlow hands each value to a
     * single collector, so a permission request or navigation is acted on once.
     */
    private val _cameraPermissionRequest = Channel<Unit>(Channel.CONFLATED)
    val cameraPermissionRequest: Flow<Unit> = _cameraPermissionRequest.receiveAsFlow()

    private val _navigationEvents = Channel<NavigationEvent>(Channel.CONFLATED)
    val navigationEvents: Flow<NavigationEvent> = _navigationEvents.receiveAsFlow()

    private val clickHelpCallbackMethodName: MutableLiveData<String> =
        savedStateHandle.getLiveData("clickHelpCallbackMethodName")

    /**
     * Pairs a JS function name with its JSON argument. It is currently fed only by
     * getFcmTokenConfig.
     */
    private val _jsCallback = Channel<Pair<String, String>>(Channel.CONFLATED)
    val jsCallback: Flow<Pair<String, String>> = _jsCallback.receiveAsFlow()

    /**
     * Starts as UNSURE, and takePhoto resets it to UNSURE. The upload requests set it through
     * documentFieldOf, which returns PROFILE, VEHICLE_LICENSE or OTHER but never UNSURE.
     */
    private var documentField = DocumentField.UNSURE
    /**
     * Taken from params.regexPattern and handed to the license detector before a VEHICLE_LICENSE
     * recognition.
     */
    private var expectedFields: List<String> = emptyList()
    /**
     * Read only by processTakenPhoto. uploadImageFromCamera derives it from the frame position,
     * and uploadImageFromFile resets it to AutoRotation.
     */
    private var rotationInfo: ImageCompressor.BitmapRotationInfo = ImageCompressor.BitmapRotationInfo.AutoRotation

    /**
     * encodeDefaults makes properties left at their default values (for example an UploadCallback
     * that only carries an error) still appear in the JSON sent to the page.
     */
    private val jsonEncoder = Json { encodeDefaults = true }

    /**
     * A stored one-shot URL takes priority. It is read, then cleared by writing null, so every
     * later call falls back to the configured URL built further down.
     */
    fun initialUrl(): String {
        if (!TextUtils.isEmpty(
                DataHelper.getStringSF(
                    appContext,
                    decodedKey(
                        ViewConfiguration.getZoomControlsTimeout().sign + 178,
                        TextUtils.indexOf("", "") + 24,
                        false,
                        View.MeasureSpec.getSize(0) + 27
                    )
                )
            )
        ) {
            var url = DataHelper.getStringSF(
                appContext,
                decodedKey(
                    TextUtils.indexOf("", "", 0) + 179,
                    TextUtils.indexOf("", "") + 24,
                    false,
                    View.MeasureSpec.getMode(0) + 27
                )
            )
            DataHelper.setStringSF(
                appContext,
                decodedKey(
                    Color.blue(0) + 179,
                    Color.argb(0, 0, 0, 0) + 24,
                    false,
                    android.os.Process.getElapsedCpuTime().sign + 26
                ),
                null
            )
            // getBooleanLegacy can return null, and comparing with true treats null as false. So
            // the appended value can only ever be "true".
            val missedCallOtp = keyValueStore.getBooleanLegacy("GLOBAL_DRIVER_MISSED_CALL_OTP_FLAG")
            if (missedCallOtp == true) {
                url = appendQueryParameters(
                    Uri.parse(url),
                    mapOf(Pair("missed_call_otp", missedCallOtp.toString()))
                ).toString()
            }
            return url
        }
        // Fallback path: the configured URL from connectivityChecker.sessionId is decorated by
        // deepLinkResolver and then passed through sanitizeUri. A null result from sanitizeUri
        // yields about:blank, and so does any exception, which is logged.
        return try {
            val referralInfo = savedStateHandle.get<MmpDeepLinkInfo.MmpReferralInfo>("mmp_referral_info")
            val uri = sanitizeUri(
                deepLinkResolver.decorateUrl(Uri.parse(connectivityChecker.sessionId))
            )?.let {
                val missedCallOtp = keyValueStore.getBooleanLegacy("GLOBAL_DRIVER_MISSED_CALL_OTP_FLAG")
                if (missedCallOtp == true) {
                    appendQueryParameters(it, mapOf(Pair("missed_call_otp", missedCallOtp.toString())))
                } else {
                    it
                }
            }
            // Referral parameters from the saved deep-link info are appended after the missed-call
            // flag. Without referral info the URI is returned as built, and without a URI the
            // result is about:blank.
            referralInfo?.let { info -> uri?.let { appendQueryParameters(it, info.toMap()).toString() } }
                ?: uri?.toString()
                ?: "about:blank"
        } catch (e: Exception) {
            logger.e("Registration", e, "initialUrl error")
            "about:blank"
        }
    }

    /**
     * A null message, or one that fails to decode, is logged and dropped. Types not listed fall
     * into else and do nothing. Several handlers assign LiveData.value, which the lifecycle
     * library only allows on the main thread.
     */
    fun handleJsInterfaceCall(paramString: String?) {
        logger.d("handleJsInterfaceCall() called")
        if (paramString == null) return
        val param: JsParam? = try {
            jsonFormatter.decodeFromString<JsParam>(paramString)
        } catch (e: Throwable) {
            logger.e(e, "JavaScriptInterfaceParams: JSON deserialization fail")
            null
        }

        when (param) {
            is JsParam.SelectImage -> selectImage(param.callback)
            is JsParam.SelectImageOrPdf -> selectImageOrPdf(param.callback)
            is JsParam.TakePhoto -> takePhoto(param.callback)
            is JsParam.AutoRedirectToRegistration -> setAutoRedirectToRegistration(param.autoShow)
            is JsParam.UpdateAppBar -> updateAppBar(param)
            is JsParam.StartMonitorSms -> startSmsRetriever(param.callback)
            is JsParam.LoginCredentials -> onLoginCredentials(param)
            is JsParam.ClickHelpListener -> setClickHelpCallback(param.callback)
            is JsParam.BranchEventListener -> logBranchEvent(param.data)
            is JsParam.UploadImageFromFile -> uploadImageFromFile(param.callback, param.params)
            is JsParam.UploadImageFromCamera -> uploadImageFromCamera(param.callback, param.params)
            is JsParam.AddNavBackCallback -> addNavBackCallback(param.callback)
            is JsParam.RemoveNavBackCallback -> removeNavBackCallback()
            is JsParam.ShowSnackBar -> _showSnackBar.postValue(Event(param))
            is JsParam.GetFcmTokenConfig -> getFcmTokenConfig(param.callback)
            else -> Unit
        }
    }

    /**
     * Does nothing until the page has registered a callback through AddNavBackCallback.
     */
    fun invokeNavBackCallback() {
        navBackCallbackMethodName?.let { _navBackCallback.tryEmit(it) }
    }

    /**
     * The name is stored before the signal is emitted, so a screen that reacts by routing back
     * presses here already finds the name.
     */
    private fun addNavBackCallback(callbackMethodName: String) {
        navBackCallbackMethodName = callbackMethodName
        _navBackCallbackAdded.tryEmit(Unit)
    }

    /**
     * Only signals the screen to stop intercepting back presses. The stored name is kept.
     */
    private fun removeNavBackCallback() {
        _navBackCallbackRemoved.tryEmit(Unit)
    }

    /**
     * Clears isUploadRequest, so the picked image comes back as a base64 data URI instead of being
     * uploaded. GalleryNavigation(false) opens the picker without PDF support.
     */
    private fun selectImage(callbackMethodName: String) {
        isUploadRequest = false
        _selectImageCallbackMethodName.value = callbackMethodName
        _navigationEvents.trySend(NavigationEvent.GalleryNavigation(false))
    }

    /**
     * Both names are set because the pick may return an image or a document, and the screen then
     * calls processSelectedImage or processSelectedDocument accordingly.
     */
    private fun selectImageOrPdf(callbackMethodName: String) {
        isUploadRequest = false
        _selectImageCallbackMethodName.value = callbackMethodName
        _selectDocumentCallbackMethodName.value = callbackMethodName
        _navigationEvents.trySend(NavigationEvent.GalleryNavigation(true))
    }

    /**
     * Resetting documentField to UNSURE and the frame config to null makes openCamera pick
     * NormalCameraNavigation(true). Without camera permission, a request is sent instead, and
     * openCamera is expected once the permission is granted.
     */
    private fun takePhoto(callbackMethodName: String) {
        isUploadRequest = false
        _takePhotoCallbackMethodName.value = callbackMethodName
        documentField = DocumentField.UNSURE
        frameCameraConfig = null
        if (permissionChecker.hasCameraPermission()) {
            openCamera()
        } else {
            _cameraPermissionRequest.trySend(Unit)
        }
    }

    /**
     * Switches the UI from loading to detecting, then starts the face check. The callback receives
     * the fail reasons and starts the upload, passing the elapsed time since detection started as
     * the duration.
     */
    private suspend fun aiFaceDetect(bitmap: Bitmap, method: DriverRegistrationEvents.Method) {
        _isLoading.value = false
        _isDetecting.value = true
        val startDetectTime = timeProvider.now()
        faceDetector.get().recognizeFace(bitmap) { failReasons: List<String> ->
            uploadPhoto(bitmap, failReasons, method, null, timeProvider.now() - startDetectTime)
        }
    }

    /**
     * Maps each of the three recognition outcomes to fail reasons and a payload. A wrong document
     * gives its reasons plus the JSON output. A success gives no reasons plus the JSON output. A
     * failure gives no reasons and its message as the payload, so in handleUploadSuccess it takes
     * the same tracking path as a success.
     */
    private suspend fun aiLicenseDetect(bitmap: Bitmap, method: DriverRegistrationEvents.Method) {
        _isLoading.value = false
        _isDetecting.value = true
        val startDetectTime = timeProvider.now()
        licenseDetector.get().recognizeLicense(bitmap) { result: LicenseDetector.RecognitionResult ->
            val (failReasons, payload) = when (result) {
                is LicenseDetector.RecognitionResult.WrongDocumentResult ->
                    Pair(result.reasons, jsonEncoder.encodeToString(result.output))
                is LicenseDetector.RecognitionResult.SuccessResult ->
                    Pair(emptyList<String>(), jsonEncoder.encodeToString(result.output))
                is LicenseDetector.RecognitionResult.FailureResult ->
                    Pair(emptyList<String>(), result.message)
            }
            uploadPhoto(bitmap, failReasons, method, payload, timeProvider.now() - startDetectTime)
        }
    }

    /**
     * Runs on the IO dispatcher. A missing token becomes an empty string, and the page receives a
     * serialized FcmConfigCallback holding the app package name and the token.
     */
    private fun getFcmTokenConfig(callbackMethodName: String) {
        viewModelScope.launch(urlProvider.io()) {
            val token = FirebaseInstanceIdUtil.getFirebaseMessagingToken() ?: ""
            _jsCallback.trySend(
                Pair(
                    callbackMethodName,
                    jsonEncoder.encodeToString(FcmConfigCallback(appContext.packageName, token))
                )
            )
        }
    }

    /**
     * The picked content is copied to a temp file and then compressed and rotated. Upload requests
     * go to detectAndUpload. Any other pick is compressed again by processImage and posted as a
     * JPEG data URI.
     */
    fun processSelectedImage(uri: Uri) {
        viewModelScope.launch(urlProvider.io()) {
            var imageFile: File? = null
            var processedFile: File? = null
            try {
                _isLoading.value = true
                imageFile = imageCompressor.compressAndRotateBitmapFile(
                    imageCompressor.copyToTempFile(uri, urlProvider.io()),
                    urlProvider.io()
                )
                // Evaluates to null when there is no compressed file, or when processImage
                // returned null; either case is reported as an error below. The upload branch
                // always yields Unit.
                val result = imageFile?.let { file ->
                    if (isUploadRequest) {
                        detectAndUpload(file, DriverRegistrationEvents.Method.GALLERY)
                    } else {
                        processedFile = processImage(file)
                        processedFile?.let {
                            _selectedImageResult.postValue(
                                Event(createBase64DataUri(COMPRESS_FORMAT.mimeType, it, urlProvider.io()))
                            )
                        }
                    }
                }
                if (result == null) {
                    logger.w("processSelectedImage: imageFile is null")
                    _imageProcessingError.postValue(ErrorEvent())
                }
            } catch (e: Exception) {
                logger.e(e, "processSelectedImage: fail")
                _imageProcessingError.postValue(ErrorEvent())
            } finally {
                imageFile?.delete()
                processedFile?.delete()
                _isLoading.value = false
            }
        }
    }

    /**
     * Documents are neither compressed nor uploaded, whatever isUploadRequest holds. The MIME type
     * comes from the content resolver, and an unknown type becomes an empty string in the data
     * URI.
     */
    fun processSelectedDocument(uri: Uri) {
        viewModelScope.launch(urlProvider.io()) {
            var documentFile: File? = null
            try {
                _isLoading.value = true
                documentFile = imageCompressor.copyToTempFile(uri, urlProvider.io())
                val mimeType = appContext.contentResolver.getType(uri).orEmpty()
                _selectedDocumentResult.postValue(
                    Event(createBase64DataUri(mimeType, documentFile, urlProvider.io()))
                )
            } catch (e: Exception) {
                logger.e(e, "processSelectedDocument: fail")
                _imageProcessingError.postValue(ErrorEvent())
            } finally {
                documentFile?.delete()
                _isLoading.value = false
            }
        }
    }

    /**
     * The photo is tracked as taken and confirmed before any processing starts. Compression uses
     * rotationInfo, so a camera upload request can force portrait or landscape output.
     */
    fun processTakenPhoto(uri: Uri) {
        trackPhotoTaken(true, true)
        viewModelScope.launch(urlProvider.io()) {
            var photoFile: File? = null
            var processedFile: File? = null
            try {
                _isLoading.value = true
                photoFile = imageCompressor.compressAndRotateBitmapFile(
                    imageCompressor.copyToTempFile(uri, urlProvider.io()),
                    urlProvider.io(),
                    rotationInfo
                )
                val result = photoFile?.let { file ->
                    if (isUploadRequest) {
                        detectAndUpload(file, DriverRegistrationEvents.Method.LIVE)
                    } else {
                        processedFile = processImage(file)
                        processedFile?.let {
                            _takenPhotoResult.postValue(
                                Event(createBase64DataUri(COMPRESS_FORMAT.mimeType, it, urlProvider.io()))
                            )
                        }
                    }
                }
                if (result == null) {
                    logger.w("processTakenPhoto: imageFile is null")
                    _imageProcessingError.postValue(ErrorEvent())
                }
            } catch (e: Exception) {
                logger.e(e, "processTakenPhoto: fail")
                _imageProcessingError.postValue(ErrorEvent())
            } finally {
                photoFile?.delete()
                processedFile?.delete()
                _isLoading.value = false
            }
        }
    }

    /**
     * Public so that the screen can call it after camera permission is granted. PROFILE opens the
     * normal camera with the front lens (isBackLens false). Every other field uses the framed
     * camera when a frame config exists, and the back lens otherwise.
     */
    fun openCamera() {
        trackCameraOpened()
        when (documentField) {
            DocumentField.PROFILE -> _navigationEvents.trySend(NavigationEvent.NormalCameraNavigation(false))
            DocumentField.VEHICLE_LICENSE, DocumentField.OTHER, DocumentField.UNSURE -> {
                frameCameraConfig?.let { _navigationEvents.trySend(NavigationEvent.FrameCameraNavigation(it)) }
                    ?: run { _navigationEvents.trySend(NavigationEvent.NormalCameraNavigation(true)) }
            }
        }
    }

    /**
     * Records a camera-prepare event under "registration", including whether it belongs to an
     * upload request.
     */
    private fun trackCameraOpened() {
        eventTracker.track(CameraEvents.DevCameraPrepare("registration", true, isUploadRequest))
    }

    private fun trackPhotoTaken(hasPhoto: Boolean, isConfirmed: Boolean) {
        eventTracker.track(CameraEvents.DevCameraResult("registration", hasPhoto, isConfirmed, isUploadRequest))
    }

    /**
     * The image aspect is tracked for profile photos whether or not AI checks are enabled. With AI
     * enabled, PROFILE and VEHICLE_LICENSE go through their detectors, which start the upload from
     * their callbacks. OTHER and UNSURE, and every field when AI is off, upload at once with no
     * fail reasons and a zero duration.
     */
    private suspend fun detectAndUpload(file: File, method: DriverRegistrationEvents.Method) {
        val bitmap = BitmapFactory.decodeFile(file.path)
        if (documentField == DocumentField.PROFILE) {
            eventTracker.track(DevEvents.RegistrationFaceRecognitionAspectRatio(bitmap.width, bitmap.height, aiRecognitionEnabled))
        }
        if (aiRecognitionEnabled) {
            registrationTracker.trackRecognition(method, DriverRegistrationEvents.RecognitionType.AUTOMATIC)
            when (documentField) {
                DocumentField.PROFILE -> {
                    faceDetector.get().checkFace()
                    aiFaceDetect(bitmap, method)
                }
                DocumentField.VEHICLE_LICENSE -> {
                    licenseDetector.get().checkLicense(expectedFields)
                    aiLicenseDetect(bitmap, method)
                }
                DocumentField.OTHER, DocumentField.UNSURE ->
                    uploadPhoto(bitmap, emptyList(), method, null, 0L)
            }
        } else {
            registrationTracker.trackRecognition(method, DriverRegistrationEvents.RecognitionType.MANUAL)
            uploadPhoto(bitmap, emptyList(), method, null, 0L)
        }
    }

    /**
     * Launches its own IO coroutine so the non-suspending detector callbacks can call it. It
     * clears isDetecting, shows loading during compressAndUpload with the stored upload token, and
     * then dispatches on the result.
     */
    private fun uploadPhoto(
        bitmap: Bitmap,
        failReasons: List<String>,
        method: DriverRegistrationEvents.Method,
        payload: String?,
        duration: Long
    ) {
        viewModelScope.launch(urlProvider.io()) {
            _isDetecting.emit(false)
            _isLoading.emit(true)
            val result = imageUploader.compressAndUpload(
                bitmap,
                auth = ImageUploader.UploadAuth.WithToken(uploadPath),
                useCase = ImageUploadMonitor.UseCase.DRIVER_REGISTRATION
            )
            _isLoading.emit(false)
            when (result) {
                is ImageUploader.UploadResult.Success ->
                    handleUploadSuccess(result, failReasons, method, payload, duration)
                is ImageUploader.UploadResult.Failure -> handleUploadFailure(result)
            }
        }
    }

    /**
     * Only UploadedImage produces tracking and a page callback. Empty fail reasons take the
     * flag-aware tracking call, and any other reasons are tracked with the reasons. The returned
     * bytes are decoded and re-encoded as a JPEG data URI, so the page shows the image the server
     * received, keyed by its token.
     */
    private suspend fun handleUploadSuccess(
        result: ImageUploader.UploadResult.Success,
        failReasons: List<String>,
        method: DriverRegistrationEvents.Method,
        payload: String?,
        duration: Long
    ) {
        if (result is ImageUploader.UploadResult.Success.UploadedImage) {
            if (failReasons.isEmpty()) {
                registrationTracker.trackRegistrationWithFlag(aiRecognitionEnabled, method, result.token, payload, duration)
            } else {
                registrationTracker.trackRegistration(method, result.token, failReasons, payload, duration)
            }
            val bitmap = BitmapFactory.decodeByteArray(result.bytes, 0, result.bytes.size)
            val key = result.token
            val dataUri = createBase64DataUri(COMPRESS_FORMAT, bitmap)
            emitUploadCallback(encodeUploadCallback(UploadCallback(key, dataUri, failReasons)))
        }
    }

    /**
     * Both failure kinds send an UploadCallback that carries only the error text. A null message
     * becomes an empty string.
     */
    private suspend fun handleUploadFailure(result: ImageUploader.UploadResult.Failure) {
        when (result) {
            is ImageUploader.UploadResult.Failure.UploadFailure ->
                emitUploadCallback(encodeUploadCallback(UploadCallback(error = result.message ?: "")))
            is ImageUploader.UploadResult.Failure.RequestFailure ->
                emitUploadCallback(encodeUploadCallback(UploadCallback(error = result.message ?: "")))
        }
    }

    /**
     * Drops the callback when the page never registered an upload callback name. emit suspends
     * until the shared flow can take the value.
     */
    private suspend fun emitUploadCallback(callbackJson: String) {
        val callbackMethodName: CharSequence? = uploadPhotoMethodName.value
        if (!callbackMethodName.isNullOrEmpty()) {
            _uploadPhotoCallback.emit(callbackJson)
        }
    }

    private fun encodeUploadCallback(callback: UploadCallback): String =
        jsonEncoder.encodeToString(callback)

    /**
     * Any compression failure is logged and posted as an image-processing error, and null is
     * returned so the caller skips posting a result.
     */
    private suspend fun processImage(file: File): File? = try {
        imageCompressor.compress(file, 1024, COMPRESS_FORMAT, 80, urlProvider.io())
    } catch (e: Exception) {
        logger.e(e, "processImage: fail")
        _imageProcessingError.postValue(ErrorEvent())
        null
    }

    /**
     * Persists the page's auto-redirect flag in shared preferences under a key built at call time
     * by decodedKey.
     */
    private fun setAutoRedirectToRegistration(autoRedirect: Boolean) {
        DataHelper.setBooleanSF(
            appContext,
            decodedKey(
                TextUtils.indexOf("", "") + 178,
                1 - TextUtils.getTrimmedLength(""),
                false,
                33 - View.resolveSizeAndState(0, 0, 0)
            ),
            autoRedirect
        )
    }

    /**
     * BACK and BACK_FROM_TRAINING both map to history navigation, and only BACK_FROM_TRAINING also
     * sets isInTraining. The help item is visible only when the right item is HELP, so any other
     * value hides it.
     */
    private fun updateAppBar(param: JsParam.UpdateAppBar) {
        _backButtonState.value = when (param.leftItemType) {
            JsParam.UpdateAppBar.LeftItemType.BACK,
            JsParam.UpdateAppBar.LeftItemType.BACK_FROM_TRAINING -> BackButtonState.HISTORY_BACK
            JsParam.UpdateAppBar.LeftItemType.CLOSE -> BackButtonState.FINISH_ACTIVITY
            JsParam.UpdateAppBar.LeftItemType.NONE -> BackButtonState.NONE
        }
        _showHelpMenuItem.value = param.rightItemType == JsParam.UpdateAppBar.RightItemType.HELP
        _isInTraining.value = param.leftItemType == JsParam.UpdateAppBar.LeftItemType.BACK_FROM_TRAINING
    }

    /**
     * The callback name is saved before starting, so codes arriving through smsPin can be routed
     * to it. A failure to start is only logged, and the page gets no reply.
     */
    private fun startSmsRetriever(callbackMethodName: String) {
        _smsPinCallbackMethodName.value = callbackMethodName
        viewModelScope.launch {
            try {
                smsRetriever.start()
            } catch (e: Exception) {
                logger.e(e, "startSmsRetriever: fail")
            }
        }
    }

    private fun onLoginCredentials(credentials: JsParam.LoginCredentials) {
        _loginCredentials.value = Event(credentials)
    }

    private fun setClickHelpCallback(callbackMethodName: String) {
        clickHelpCallbackMethodName.value = callbackMethodName
    }

    /**
     * JsonElement.toString writes strings with their JSON quotes, which removeSurrounding strips.
     * For example, {"event_name":"signup","event_data":{"step":"2","n":3}} gives the name signup
     * and the data {step=2, n=3}.
     */
    private fun logBranchEvent(params: JsonObject) {
        val eventName = params["event_name"]?.toString()?.removeSurrounding("\"")
        val eventData = params["event_data"]?.jsonObject?.mapValues {
            it.value.toString().removeSurrounding("\"")
        }
        logger.d("Logging branch event: $eventName with attributes: $eventData")
        // The event is sent only when both the name and the data are present. In the web event
        // map, the added "eventName" entry replaces any key of that name inside the data.
        if (eventName != null && eventData != null) {
            eventTracker.track(WebEvents(eventData + ("eventName" to eventName)))
            analyticsTracker.onEvent(AnalyticsEvent.CampaignRegistrationEvent(eventName, eventData))
        }
    }

    /**
     * Stores all upload state before opening the gallery, because processSelectedImage later
     * relies on isUploadRequest, documentField, expectedFields and uploadPath. Gallery images
     * always use AutoRotation.
     */
    private fun uploadImageFromFile(callbackMethodName: String, params: JsParam.UploadImageFromCamera.Params) {
        isUploadRequest = true
        _uploadPhotoMethodName.value = callbackMethodName
        aiRecognitionEnabled = params.isAiCheck
        uploadPath = params.lunaToken
        documentField = documentFieldOf(params.field)
        expectedFields = params.regexPattern
        frameCameraConfig = params.cameraFrameConfig?.let {
            FrameCameraConfig(it.width, it.height, "LANDSCAPE" == it.position, it.frameText)
        }
        rotationInfo = ImageCompressor.BitmapRotationInfo.AutoRotation
        registrationTracker.setSessionInfo(params.registrationId, params.vehicleTypeId, params.field)
        _navigationEvents.trySend(NavigationEvent.GalleryNavigation(false))
    }

    /**
     * Same state as the file upload, except that rotation follows the frame position. For example,
     * "LANDSCAPE" forces landscape output and a missing frame falls back to AutoRotation. The
     * camera opens directly only when permission is already granted.
     */
    private fun uploadImageFromCamera(callbackMethodName: String, params: JsParam.UploadImageFromCamera.Params) {
        isUploadRequest = true
        _uploadPhotoMethodName.value = callbackMethodName
        aiRecognitionEnabled = params.isAiCheck
        uploadPath = params.lunaToken
        documentField = documentFieldOf(params.field)
        expectedFields = params.regexPattern
        rotationInfo = when (params.cameraFrameConfig?.position) {
            "PORTRAIT" -> ImageCompressor.BitmapRotationInfo.Portrait
            "LANDSCAPE" -> ImageCompressor.BitmapRotationInfo.Landscape
            else -> ImageCompressor.BitmapRotationInfo.AutoRotation
        }
        frameCameraConfig = params.cameraFrameConfig?.let {
            FrameCameraConfig(it.width, it.height, "LANDSCAPE" == it.position, it.frameText)
        }
        registrationTracker.setSessionInfo(params.registrationId, params.vehicleTypeId, params.field)
        if (permissionChecker.hasCameraPermission()) {
            openCamera()
        } else {
            _cameraPermissionRequest.trySend(Unit)
        }
    }

    /**
     * The help URL always opens. The page's help callback is queued as well only when the page
     * registered one.
     */
    fun onHelpClick() {
        val callbackMethodName = clickHelpCallbackMethodName.value
        _openHelpUrl.value = Event(initHelpUrl())
        if (!callbackMethodName.isNullOrEmpty()) {
            _clickHelpCallback.value = Event(callbackMethodName)
        }
    }

    /**
     * An invalid help URL returns about:blank immediately. A valid one is sanitized first and then
     * decorated, which is the reverse of the order initialUrl uses. A null from sanitizeUri, or
     * any exception, also gives about:blank.
     */
    fun initHelpUrl(): Uri {
        val helpUrl = connectivityChecker.token
        if (!isValidUrl(helpUrl)) {
            return Uri.parse("about:blank")
        }
        return try {
            sanitizeUri(Uri.parse(helpUrl))?.let { deepLinkResolver.decorateUrl(it) }
                ?: Uri.parse("about:blank")
        } catch (e: Exception) {
            logger.e("Registration", e, "initHelpUrl error")
            Uri.parse("about:blank")
        }
    }

    fun openExternalUri(uri: Uri) {
        _openExternalUri.value = Event(uri)
    }

    fun trackWebEvent(eventName: String) {
        eventTracker.track(WebEvents(mapOf("eventName" to eventName)))
    }

    /**
     * Calls release on both lazily provided detectors when the ViewModel is destroyed.
     */
    public override fun onCleared() {
        super.onCleared()
        faceDetector.get().release()
        licenseDetector.get().release()
    }

    /**
     * Matches the page's field string against the enum values. A null or unknown field maps to
     * OTHER, so after an upload request documentField is never UNSURE.
     */
    private fun documentFieldOf(field: String?): DocumentField = when (field) {
        DocumentField.PROFILE.field -> DocumentField.PROFILE
        DocumentField.VEHICLE_LICENSE.field -> DocumentField.VEHICLE_LICENSE
        else -> DocumentField.OTHER
    }

    /**
     * Each constant carries the field string the page sends in upload params. UNSURE is only
     * assigned in code and never matched from page input.
     */
    enum class DocumentField(val field: String) {
        PROFILE("profile_picture_img"),
        VEHICLE_LICENSE("vehicle_license_img"),
        OTHER("other"),
        UNSURE("unsure")
    }

    interface Factory : ViewModelFactory<RegistrationWebBrowserViewModel>

    /**
     * Navigation requests sent to the screen through the conflated navigationEvents channel.
     */
    sealed class NavigationEvent {
        /**
         * Opens the camera with the frame overlay described by the page's frame config.
         */
        data class FrameCameraNavigation(val cameraConfig: FrameCameraConfig) : NavigationEvent()

        /**
         * supportPdf is true only for SelectImageOrPdf.
         */
        data class GalleryNavigation(val supportPdf: Boolean) : NavigationEvent()

        /**
         * isBackLens is false only for profile photos.
         */
        data class NormalCameraNavigation(val isBackLens: Boolean) : NavigationEvent()
    }

    companion object {
        /**
         * Used as the format for processImage output and for every image data URI sent back to the
         * page.
         */
        private val COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

        /**
         * Passed as the second argument to the reflected per-character method in decodeString.
         */
        private const val CIPHER_KEY = -1797315755
        private val METHOD_NAME_BYTES = byteArrayOf()

        /** Stores the page initialUrl opens once, before the configured one (a tapped registration reminder's). */
        fun setOneShotUrl(context: Context, url: String) =
            DataHelper.setStringSF(context, decodedKey(179, 24, false, 27), url)

        // Decodes an obfuscated storage key and interns it
        private fun decodedKey(offset: Int, rotation: Int, reverse: Boolean, length: Int): String {
            // The decoded text comes back through a one-slot out array. Interning makes equal keys
            // share a single String instance.
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, rotation, charArrayOf(), reverse, length, out)
            return (out[0] as String).intern()
        }

        private fun decodeString(
            offset: Int,
            rotation: Int,
            chars: CharArray,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // For each character, offset is added to its code and the result is passed with
            // CIPHER_KEY through a reflected static method. The array is then rotated left by
            // rotation, and reversed when reverse is true.
            val state = CipherState()
            var decoded = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index, so the loop only ends if the
            // reflected call in advance moves it forward.
            while (state.index < length) {
                state.current = chars[state.index]
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                try {
                    // Looked up once and cached in ReflectionCache under a fixed id, so later
                    // characters and later keys skip the class load and getMethod.
                    var method = ReflectionCache.methodCache[1221436444]
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0') - 48,
                            Color.red(0) + 5,
                            android.os.Process.getGidForName("") + 96
                        ) as Class<*>
                        method = cipherClass.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[1221436444] = method
                    }
                    decoded[position] = (method as Method).invoke(null, decoded[position].code, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the thrown exception, so the cause is rethrown to give
                    // callers the original exception.
                    throw e.cause ?: e
                }
                advance(state) {
                    ReflectionCache.loadClass(
                        (35622 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 5,
                        135 - TypedValue.complexToFloat(0).compareTo(0.0f)
                    )
                }
            }
            // This is a left rotation, which requires rotation to be at most length, or arraycopy
            // throws. For example, with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reverses the rotated array in place of the original; continuing the example, "cdeab"
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    advance(state) {
                        ReflectionCache.loadClass(
                            ((ViewConfiguration.getTapTimeout() shr 16) + 35622).toChar(),
                            SystemClock.elapsedRealtimeNanos().sign + 4,
                            134 - KeyEvent.getModifierMetaStateMask().toByte()
                        )
                    }
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        /**
         * Cached under a separate id, so the class loader lambda only runs on the first call. Like
         * decodeString, it rethrows the unwrapped cause.
         */
        private fun advance(state: CipherState, loadCipherClass: () -> Any) {
            try {
                var method = ReflectionCache.methodCache[-1817233185]
                if (method == null) {
                    method = (loadCipherClass() as Class<*>).getMethod(
                        methodName(0, 0, 1),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-1817233185] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of first * 3 + 1 characters, so the value 0 used by every caller gives a
         * single character. The first character comes from third and each later one subtracts the
         * next source byte, starting at index second * 3 + 4.
         */
        private fun methodName(first: Int, second: Byte, third: Short): String {
            var index = second * 3 + 4
            val size = first * 3 + 1
            val source: ByteArray? = METHOD_NAME_BYTES
            var value = third * 2 + 117
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                value = index + -value
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == size) {
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
                index++
            }
        }
    }
}
