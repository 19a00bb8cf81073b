/*
 * Backs a referral web page: the page's JavaScript sends JSON action strings, which are decoded
 * into JsParam variants and turned into LiveData events the screen observes, or into a
 * referral-consumption update. For each handled action a new OneOffEmptyEvent is set on the
 * matching LiveData. Consumption looks up the current user's token, fetches the onboarding record,
 * rewrites it with the referral marked consumed, and saves it back.
 */
package com.garterio.app_common.web.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.driver.Logger
import app.driver.OnboardingRepository
import app.driver.OneOffEmptyEvent
import app.driver.ViewModelFactory

class ReferralProgramWebViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val logger: Logger,
    private val onboardingRepository: OnboardingRepository,
    private val loginRepository: ILoginRepository
) : ViewModel() {

    interface Factory : ViewModelFactory<ReferralProgramWebViewModel>

    /**
     * Built on first decode. The "action" field of the incoming JSON selects the JsParam subtype,
     * and extra fields are ignored instead of failing the decode.
     */
    private val jsonFormatter = lazy {
        Json {
            classDiscriminator = "action"
            ignoreUnknownKeys = true
        }
    }

    /**
     * Read once at construction; null when the saved state has no "referral_info" entry. Here it
     * is only logged.
     */
    val referralInfo: DriverOnboarding.ReferralInfo? =
        savedStateHandle["referral_info"]

    private val mutableJumpToHomePage = MutableLiveData<OneOffEmptyEvent>()

    private val mutableJumpToInboxNotification = MutableLiveData<OneOffEmptyEvent>()
    private val mutableCloseWebView = MutableLiveData<OneOffEmptyEvent>()
    private val mutableUpdateAppBar = MutableLiveData<OneOffEmptyEvent>()

    val jumpToHomePage: LiveData<OneOffEmptyEvent>
        get() = mutableJumpToHomePage

    val jumpToInboxNotification: LiveData<OneOffEmptyEvent>
        get() = mutableJumpToInboxNotification

    val closeWebView: LiveData<OneOffEmptyEvent>
        get() = mutableCloseWebView

    val updateAppBar: LiveData<OneOffEmptyEvent>
        get() = mutableUpdateAppBar

    /**
     * A null string does nothing. Values are set from viewModelScope, which runs on the main
     * dispatcher, so setValue is allowed.
     */
    fun parseCustomJsAction(webExAction: String?) {
        viewModelScope.launch {
            webExAction?.let {
                // Any decode failure, such as malformed JSON or an unknown action value, is logged
                // and yields null, which then reaches the else branch below.
                val params = try {
                    jsonFormatter.value.decodeFromString<JsParam>(webExAction)
                } catch (e: Throwable) {
                    logger.warn(e, "JavaScriptInterfaceParams: JSON deserialization fail")
                    null
                }

                when (params) {

                    is JsParam.JumpToHomePage -> mutableJumpToHomePage.value = OneOffEmptyEvent()
                    is JsParam.JumpToInboxNotification -> mutableJumpToInboxNotification.value =
                        OneOffEmptyEvent()

                    is JsParam.CloseWebView -> mutableCloseWebView.value = OneOffEmptyEvent()

                    is JsParam.UpdateAppBar -> {
                        // Only a NONE left item raises the app bar event; every other left item
                        // type is dropped without logging.
                        if (params.leftItemType == JsParam.UpdateAppBar.LeftItemType.NONE) {
                            mutableUpdateAppBar.value = OneOffEmptyEvent()
                        }
                    }

                    is JsParam.DidConsumeReferralInfo -> {
                        logger.wtf("JsParam didConsumeReferralInfo: $webExAction")
                        // This starts a separate coroutine, so the save happens after this
                        // action's handling returns.
                        consumeReferral()
                    }

                    else -> {
                        logger.wtf("JsParam not handled: $webExAction")
                    }
                }
            }
        }
    }

    fun consumeReferral() {
        viewModelScope.launch {
            logger.debug("consumeReferral referralInfo: $referralInfo")

            val currentUser = loginRepository.getCurrentUser()
            // With no logged-in user the token becomes an empty string, which is still passed to
            // getOnboarding.
            val token = currentUser?.token.orEmpty()

            // A failed fetch becomes null, and then nothing is saved.
            val driverOnboarding = onboardingRepository.getOnboarding(token).getOrNull()
            driverOnboarding?.let {

                // The items are rebuilt carrying only key and status.
                val driverItems = driverOnboarding.items.map {
                    DriverOnboarding.DriverItem(
                        key = it.key,
                        status = it.status
                    )
                }.toMutableList()
                // True when any item has the key "DEPOSIT". For example, keys [ID, DEPOSIT] give
                // true, and an empty list gives false.
                val isDepositOnboarded = it.items.any { item ->
                    item.key == "DEPOSIT"
                }

                // Store the onboarding again with the referral marked as consumed
                val updatedOnboarding = it.copy(
                    phoneNumber = token,
                    referralInfo = DriverOnboarding.ReferralInfo(
                        code = it.referralInfo.code,
                        consumed = true,
                        referralUrl = it.referralInfo.referralUrl,
                        ic = it.referralInfo.ic,
                        referralCode = it.referralInfo.referralCode
                    ),
                    items = driverItems,
                    hasOnboardingDepositItem = isDepositOnboarded,
                )

                // The token set as phoneNumber in the copy is also the key the record is saved
                // under.
                onboardingRepository.saveOnboarding(
                    phoneNumber = updatedOnboarding.phoneNumber,
                    onboarding =updatedOnboarding
                )
            }
        }
    }
}
