/*
 * Bridges two JavaScript calls, exposed under the module name GDOTPModule, to native one-time-code
 * handling. getOTPCode runs an hCaptcha check and then asks PhoneAuthHandler to send a code, while
 * verifyOTPCode submits the entered code through OffBoardingRepository.login. Both read their
 * arguments from a JSONObject, work in a coroutine bound to the host activity's lifecycle, show
 * errors as snackbars and answer the script by resolving the callback with an isSuccess flag. A
 * shared loading StateFlow, subscribed to once on first use, drives a single progress dialog, so
 * each showLoading has to be followed by a hideLoading.
 */
package com.garterio.app_common.paladin.module

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.driver.CoroutineContextProvider
import app.driver.DeliveryRequest
import app.driver.DeviceInfoHelper
import app.driver.DriverTripInfo
import app.driver.HCaptchaVerifier
import app.driver.HostComponent
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.LabeledFlag
import app.driver.DriverLogger
import app.driver.observe
import app.driver.OffBoardingRepository
import app.driver.OtpResult
import app.driver.PaladinHost
import app.driver.PhoneAuthHandler
import app.driver.SmsVerificationPinComponentFactory
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * Built around a PaladinHost whose context must be an AppCompatActivity; with any other context
 * both JS methods and the loading dialog do nothing.
 */
@JsModule(moduleName = "GDOTPModule")
class OTPModule(host: PaladinHost) : HostComponent(host) {

    /**
     * Set by the injector in init; getOTPCode calls its submitPhoneAuth to request a code.
     */
    @Inject
    lateinit var otpSendCodeUseCase: PhoneAuthHandler

    /**
     * Set by the injector in init; verifyOTPCode calls its login with the entered code.
     */
    @Inject
    lateinit var otpVerifyCodeUseCase: OffBoardingRepository

    /**
     * Only its addressLine is read, as the fallback phone number in verifyOTPCode.
     */
    @Inject
    lateinit var driverInfoProvider: Lazy<DeliveryRequest>

    /**
     * Its remark is parsed as the market id sent with each verification.
     */
    @Inject
    lateinit var appConfigProvider: Lazy<DriverTripInfo>

    /**
     * IO starts both coroutines; Main is used by getOTPCode to handle the result.
     */
    @Inject
    lateinit var appCoroutineDispatcher: CoroutineContextProvider

    /**
     * Runs the captcha step that precedes every send in getOTPCode.
     */
    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    /**
     * Receives the exception when the progress dialog fails to show.
     */
    @Inject
    lateinit var appLogger: DriverLogger

    /**
     * Starts IDLE; only showLoading and hideLoading write it, and the observer added in
     * ensureLoadingStateFlow turns each value into a dialog show or dismiss.
     */
    private val loadingState = MutableStateFlow(LoadingState.IDLE)
    /**
     * Guards against adding a second observer to loadingState.
     */
    private var observedLoadingState = false
    /**
     * Created on first show and set back to null on every hide.
     */
    private var globalProgressDialog: GlobalLibProgressDialog? = null

    /**
     * Injection happens in the constructor so every lateinit field above is set before a JS method
     * can run; the component comes from the application context.
     */
    init {
        SmsVerificationPinComponentFactory
            .builder()
            .setComponent(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()))
            .build()
            .injectOtpModule(this)
    }

    /**
     * Reads clientName, phoneNumber and type with getString, which throws JSONException when a key
     * is missing. A blank clientName or type, or a non-activity host, means no work is started.
     */
    @JsMethod
    fun getOTPCode(params: JSONObject, callback: JsCallbackSender) {
        (host?.context as? AppCompatActivity)?.let { activity ->
            val clientName: String = params.getString("clientName")
            val phoneNumber: String = params.getString("phoneNumber")
            val type: String = params.getString("type")
            if (clientName.isNotBlank() && type.isNotBlank()) {
                // Launched in the activity's lifecycleScope so it is cancelled with the activity;
                // whenCreated holds the block until the lifecycle is at least CREATED.
                activity.lifecycleScope.launch(appCoroutineDispatcher.IO) {
                    activity.lifecycle.whenCreated {
                        // The captcha step drives the same loading state through onShowLoading and
                        // onFinish, so the dialog covers the challenge as well.
                        val appCommonCaptchaResult = hCaptchaUtil.verifyRequest(
                            context = activity,
                            onShowLoading = { showLoading() },
                            onFinish = { hideLoading() },
                            hCaptchaRequest = LabeledFlag(clientName, false)
                        )
                        // A cancelled captcha ends the request, resolving the callback with
                        // isSuccess false.
                        if (appCommonCaptchaResult is OtpResult.Cancel) {
                            callback.resolve(JSONObject().put("isSuccess", false))
                            return@whenCreated
                        }

                        // Raises loading again for the send request; if the captcha step left the
                        // state at LOADING, the StateFlow does not re-emit the equal value, so no
                        // second dialog appears.
                        showLoading()
                        //when hcaptcha response success, the token will pass to the API.
                        val appCommonCaptchaToken = if (appCommonCaptchaResult is OtpResult.Success) appCommonCaptchaResult.token else ""

                        // A non-blank number is sent as PhoneArgs after ensurePrefix; a blank one
                        // selects TokenArgs and is passed as is. getOrNull turns a failed call
                        // into null, which the when below sends to the generic-error branch.
                        val result = (if (phoneNumber.isNotBlank()) {
                            otpSendCodeUseCase.submitPhoneAuth(
                                PhoneAuthHandler.AuthArgs.PhoneArgs(
                                    clientName = clientName,
                                    type = type,
                                    phoneNo = DeviceInfoHelper.ensurePrefix(phoneNumber),
                                    hCaptchaToken = appCommonCaptchaToken
                                )
                            )
                        } else {
                            otpSendCodeUseCase.submitPhoneAuth(
                                PhoneAuthHandler.AuthArgs.TokenArgs(
                                    clientName = clientName,
                                    type = type,
                                    phoneNo = phoneNumber,
                                    hCaptchaToken = appCommonCaptchaToken
                                )
                            )
                        }).getOrNull()

                        // The result is handled on Main because it shows fragments; hideLoading
                        // runs last, after every branch.
                        withContext(appCoroutineDispatcher.Main) {
                            when (result) {
                                is PhoneAuthHandler.AuthResult.Success -> {
                                    // Exact, case-sensitive match: "SMS" picks the SMS text, while
                                    // any other value, for example "sms", picks the phone-call
                                    // text.
                                    val hintMsg = if (type == "SMS") {
                                        activity.getString(R.string.login_forgetpassword_message_code_sent_via_sms)
                                    } else {
                                        activity.getString(R.string.login_forgetpassword_message_code_sent_via_phone_call)
                                    }

                                    CommonSnackBarDialogFragment.Builder()
                                        .setDescription(hintMsg)
                                        .setInform()
                                        .build()
                                        .show(activity.supportFragmentManager)

                                    val obj = JSONObject()
                                    obj.put("isSuccess", true)
                                    callback.resolve(obj)
                                }

                                // Failures show a snackbar; the callback is then resolved with
                                // isSuccess false after the when.
                                PhoneAuthHandler.AuthResult.InvalidPhoneNumber -> {
                                    CommonSnackBarDialogFragment.Builder()
                                        .setDescription(activity.getString(R.string.login_forgetpassword_input_phone_invalide))
                                        .setError()
                                        .build()
                                        .show(activity.supportFragmentManager)
                                }

                                PhoneAuthHandler.AuthResult.TooManyRequests -> {
                                    CommonSnackBarDialogFragment.Builder()
                                        .setDescription(activity.getString(R.string.otp_send_code_limit))
                                        .setError()
                                        .build()
                                        .show(activity.supportFragmentManager)
                                }

                                is PhoneAuthHandler.AuthResult.NetworkError -> {
                                    CommonSnackBarDialogFragment.Builder()
                                        .setDescription(activity.getString(R.string.app_common_network_error_dialog_description))
                                        .setError()
                                        .build()
                                        .show(activity.supportFragmentManager)
                                }

                                else -> {
                                    CommonSnackBarDialogFragment.Builder()
                                        .setDescription(activity.getString(R.string.app_common_generic_error_message))
                                        .setError()
                                        .build()
                                        .show(activity.supportFragmentManager)
                                }
                            }

                            // Every non-success result, null included, is answered here, so the
                            // callback is resolved once on each path.
                            if (result !is PhoneAuthHandler.AuthResult.Success) callback.resolve(JSONObject().put("isSuccess", false))
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same entry checks as getOTPCode, but on clientName and code; phoneNumber may be blank. There
     * is no captcha step, and the result is handled without switching dispatcher.
     */
    @JsMethod
    fun verifyOTPCode(params: JSONObject, callback: JsCallbackSender) {
        (host?.context as? AppCompatActivity)?.let { activity ->
            val clientName: String = params.getString("clientName")
            val phoneNumber: String = params.getString("phoneNumber")
            val code: String = params.getString("code")

            if (clientName.isNotBlank() && code.isNotBlank()) {
                activity.lifecycleScope.launch(appCoroutineDispatcher.IO) {
                    activity.lifecycle.whenCreated {
                        showLoading()

                        // When ensurePrefix returns null for the given number, the prefixed
                        // addressLine is used instead; the Lazy is resolved only in that case.
                        val finalPhone = DeviceInfoHelper.ensurePrefix(phoneNumber)
                            ?: DeviceInfoHelper.ensurePrefix(driverInfoProvider.get().addressLine)

                        // remark must be a decimal integer, so "3" gives 3; anything else makes
                        // toInt throw NumberFormatException.
                        val marketId = appConfigProvider.get().remark.toInt()

                        // The blank test only picks the argument type; both branches send
                        // finalPhone, so the TokenArgs path can carry the fallback number.
                        val result = (if (phoneNumber.isNotBlank()) {
                            otpVerifyCodeUseCase.login(
                                OffBoardingRepository.AuthArgs.PhoneArgs(
                                    clientName = clientName,
                                    code = code,
                                    phoneNo = finalPhone,
                                    marketId = marketId
                                )
                            )
                        } else {
                            otpVerifyCodeUseCase.login(
                                OffBoardingRepository.AuthArgs.TokenArgs(
                                    clientName = clientName,
                                    code = code,
                                    phoneNo = finalPhone,
                                    marketId = marketId
                                )
                            )
                        }).getOrNull()

                        // Only NetworkError gets a snackbar; every other failure, including null
                        // from getOrNull, just resolves false.
                        when (result) {
                            is OffBoardingRepository.AuthResult.Success -> {
                                val obj = JSONObject()
                                obj.put("isSuccess", true)
                                // The script only learns isSuccess; clientId and jwt leave this
                                // method solely through the event below.
                                callback.resolve(obj)

                                // Subscribers are matched by the tag "event_code_verify_success"
                                // and receive a Pair of client id and authorization token (the
                                // jwt), in that order.
                                EventBus.getDefault().post(
                                    result.clientId to result.jwt,
                                    "event_code_verify_success"
                                )
                            }

                            is OffBoardingRepository.AuthResult.NetworkError -> {
                                CommonSnackBarDialogFragment.Builder()
                                    .setDescription(activity.getString(R.string.app_common_network_error_dialog_description))
                                    .setError()
                                    .build()
                                    .show(activity.supportFragmentManager)
                                callback.resolve(JSONObject().put("isSuccess", false))
                            }

                            else -> {
                                val obj = JSONObject()
                                obj.put("isSuccess", false)
                                callback.resolve(obj)
                            }
                        }

                        // Reached after every branch of the when, so the dialog raised at the
                        // start is cleared on success and failure alike.
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * ensureLoadingStateFlow runs first so the observer is in place before the value changes.
     */
    private fun showLoading() {
        ensureLoadingStateFlow()
        loadingState.value = LoadingState.LOADING
    }

    /**
     * Setting IDLE leads the observer to dismiss the dialog and drop its reference.
     */
    private fun hideLoading() {
        ensureLoadingStateFlow()
        loadingState.value = LoadingState.IDLE
    }

    /**
     * The flag is set only after a successful subscribe, so without an activity the next
     * showLoading or hideLoading tries again.
     */
    private fun ensureLoadingStateFlow() {
        if (observedLoadingState) return

        (host?.context as? AppCompatActivity)?.let { activity ->
            loadingState.observe(activity) { state ->
                if (state == LoadingState.LOADING && !isShowingLoadingDialog()) {
                    // Only LOADING with no dialog up shows one; every other emission, IDLE
                    // included, goes to hideLoadingDialog.
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }

            observedLoadingState = true
        }
    }

    private fun showLoadingDialog() {
        // Calls made before the activity reaches CREATED are ignored, and no dialog is created.
        val activity = host?.context as? AppCompatActivity ?: return
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }

        // Reused while it exists; because hideLoadingDialog nulls it, each show after a hide
        // builds a fresh dialog on the current activity.
        if (globalProgressDialog == null) {
            globalProgressDialog = GlobalLibProgressDialog(activity)
        }

        // A failure in show() is logged as a warning instead of propagating into the loading
        // observer.
        try {
            globalProgressDialog?.show()
        } catch (e: Exception) {
            appLogger.warn(e)
        }
    }

    private fun hideLoadingDialog() {
        globalProgressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Cleared even when the dialog was not showing, so no dialog reference outlives a hide.
        globalProgressDialog = null
    }

    private fun isShowingLoadingDialog(): Boolean {
        // A null dialog counts as not showing.
        return globalProgressDialog?.isShowing == true
    }
}
