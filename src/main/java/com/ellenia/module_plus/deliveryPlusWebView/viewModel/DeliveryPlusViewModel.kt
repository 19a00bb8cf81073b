/*
 * Loads a web page for the delivery screen and tells the screen when to reload, sign in, show an
 * error or leave the mode. The page URL and its request headers are built from the account,
 * location, login and app info, and are published through the webPage state flow. Other one-time
 * signals go out through separate shared flows. refreshPlusWebUrl is the entry point: the first
 * call builds the page, and later calls only ask for a reload.
 */
package com.ellenia.module_plus.deliveryPlusWebView.viewModel

import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverTripInfo
import app.driver.ApiResult
import app.driver.ByteHashing
import app.driver.CoroutineContextProvider
import app.driver.DeliveryModeRepository
import app.driver.DriverAccountService
import app.driver.EventSink
import app.driver.LocationStore
import app.driver.ProfileInfo
import app.driver.DeliveryModeEvent
import app.driver.WebUrlDecorator
import app.driver.appendQueryParams
import app.driver.createDropOldestChannel
import app.driver.toLatLngString
import app.driver.withFragment
import com.ellenia.module_plus.R
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeliveryPlusViewModel @Inject constructor(
    private val deliveryModeManager: DeliveryModeRepository,
    private val driverAccountRepository: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val locationRepository: LocationStore,
    private val webUrlConfig: ProfileInfo,
    private val navigator: EventSink,
    private val linkBuilder: WebUrlDecorator,
    private val dispatcherProvider: CoroutineContextProvider,
    private val appInfo: DriverTripInfo,
) : ViewModel() {

    // Decorated page URL with its request headers; null until first loaded
    private val mutableWebPage = MutableStateFlow<WebPageData?>(null)
    val webPage = mutableWebPage.asStateFlow()

    /**
     * Each one-time signal has its own flow. The Boolean ones always carry true. The return value
     * of tryEmit is never checked.
     */
    private val mutableErrorMessageRes = createDropOldestChannel<Int>()
    val errorMessageRes = mutableErrorMessageRes.asSharedFlow()

    private val mutableModeSwitched = createDropOldestChannel<Boolean>()
    val modeSwitched = mutableModeSwitched.asSharedFlow()

    private val mutableReloadRequested = createDropOldestChannel<Boolean>()
    val reloadRequested = mutableReloadRequested.asSharedFlow()

    private val mutableLoginRequired = createDropOldestChannel<Boolean>()
    val loginRequired = mutableLoginRequired.asSharedFlow()

    /**
     * The page is built only while webPage is still null. After that, the screen is asked to
     * reload the URL it already has, and the headers are not rebuilt. A second call made before
     * the first build finishes still sees null, so it starts another build.
     */
    fun refreshPlusWebUrl() {
        if (mutableWebPage.value == null) {
            initPlusWebUrl()
        } else {
            mutableReloadRequested.tryEmit(true)
        }
    }

    /**
     * Runs on the io dispatcher. If no account data comes back, it asks for sign-in and builds
     * nothing.
     */
    private fun initPlusWebUrl() {
        viewModelScope.launch(dispatcherProvider.io) {
            val accountInfo = driverAccountRepository.fetchAccountInfo(false).dataOrNull()
            if (accountInfo != null) {
                // With no known location, the x-app-loc header falls back to the point 0.0, 0.0.
                val location = locationRepository.getLocation()?: LatLng(0.0,0.0)

                // If the MD5 hash of the phone number is null, orEmpty sends an empty header
                // value.
                val lanOfRequest = mapOf(
                    "x-app-version" to appInfo.dropoffAddress,
                    "x-app-revision" to appInfo.duration.toString(),
                    "x-app-while-tag" to "",
                    "x-app-device-id" to appInfo.currency,
                    "x-app-os" to "android",
                    "x-app-brand" to Build.BRAND,
                    "x-app-device-type" to Build.MODEL,
                    "x-app-city-id" to accountInfo.cityId.toString(),
                    "x-app-os-version" to Build.VERSION.SDK_INT.toString(),
                    "x-app-phone-md5" to ByteHashing.md5Hash(accountInfo.phoneNo.toByteArray()).orEmpty(),
                    "x-app-iteration" to "v1352",
                    "x-app-appid" to appInfo.routeId,
                    "x-app-loc" to location.toLatLngString(),
                    "x-app-appid-revision" to appInfo.tripId,
                )
                // If nickname is blank, the build stops here: webPage stays null and no signal is
                // sent.
                val url = webUrlConfig.nickname.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return@launch
                // The URL gets a query of mode=driver_app and a fragment. For city 12 the fragment
                // holds city_id=12. A null current user makes the token part read token=null,
                // because Kotlin prints a null in a string template that way.
                mutableWebPage.value = WebPageData(
                    linkBuilder.decorateUrl(
                        url
                            .appendQueryParams(mapOf("mode" to "driver_app"))
                            .withFragment("token=${loginRepository.currentUser?.token}&city_id=${accountInfo.cityId}&hlang=${appInfo.note}")
                    ).toString(),
                    lanOfRequest
                )
            } else {
                mutableLoginRequired.tryEmit(true)
            }
        }
    }

    /**
     * The tap event is sent before the save, so it goes out even when the save fails. A failure
     * emits the generic error text, and a success emits modeSwitched.
     */
    fun switchToNormalDeliveryMode(){
        viewModelScope.launch(dispatcherProvider.io) {
            sendNavigationEvent()
            deliveryModeManager.saveDeliveryMode(DeliveryMode.NORMAL).onFailure {
                mutableErrorMessageRes.tryEmit(R.string.app_common_generic_error_message)
            }.onSuccess {
                mutableModeSwitched.tryEmit(true)
            }
        }
    }

    private fun sendNavigationEvent() {
        navigator.sendDescribedEvent(DeliveryModeEvent.SwitchToCoreModeTapped())
    }

    /**
     * Holds the finished URL as text, along with the headers to send when it is loaded.
     */
    data class WebPageData(
        val url: String,
        val headers: Map<String, String>
    )
}

/** The account data and the signed-in user in the forms this view model reads them. */
private fun <R> ApiResult<R>.dataOrNull(): R? = getDataOrNull()

/**
 * Reads the signed-in user each time it is used, so the token reflects the moment the URL is
 * built.
 */
private val ILoginRepository.currentUser get() = getCurrentUser()
