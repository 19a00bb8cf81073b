/*
 * Backs a driver's vehicle detail screen by turning the interactor's submit state into LiveData
 * and StateFlow outputs the screen observes. updatePersonalDetail is the main entry: it wraps one
 * fetch in loading events, publishes the change state for every result, routes failures to an
 * error event, and on success stores the personal info and the active vehicle. routeToDocuments
 * reads the personal info that this fetch stored, so it emits nothing until a successful fetch has
 * run. routeToVehicleChange builds a one-time link from config, the account phone and an hCaptcha
 * token. It clears the change state before handing the link out.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DocumentDisplayState
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountInfoUseCase.AccountInfoInput
import app.driver.Event
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.PersonalDetailInteractor
import app.driver.PersonalDetailInteractor.SubmitState
import app.driver.PersonalInfo
import app.driver.CommonConfigStore as SettingsStore
import app.driver.VehicleChangeState
import app.driver.WebUrlDecorator
import app.driver.createDropOldestChannel
import app.driver.dataOrNull
import com.garterio.app_common.entity.DriverPersonalInfo
import com.garterio.app_common.entity.DriverPersonalInfo.DocumentInfoItem
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class VehicleDetailViewModel @Inject constructor(
    private val personalDetailInteractor: PersonalDetailInteractor,
    private val driverAccountInfoUseCase: DriverAccountInfoUseCase,
    private val settingsStore: SettingsStore,
    private val eventSink: EventSink,
    private val contextProvider: CoroutineContextProvider,
    private val webUrlDecorator: WebUrlDecorator
) : ViewModel() {

    private var started = false

    private val mutableSubmitChangeControl = MutableLiveData<SubmitChangeControl>()
    val submitChangeControl: LiveData<SubmitChangeControl> = mutableSubmitChangeControl

    private val mutableChangeState = MutableStateFlow<ChangeState>(ChangeState.None)
    val changeState = mutableChangeState.asStateFlow()

    private val mutableVehicleRoute = MutableLiveData<Event<VehicleRoute>>()
    val vehicleRoute: LiveData<Event<VehicleRoute>> = mutableVehicleRoute

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading

    private val mutableActiveVehicle = MutableLiveData<ActiveVehicle>()
    val activeVehicle: LiveData<ActiveVehicle> = mutableActiveVehicle

    /**
     * Carries the final decorated vehicle-change link as a one-shot Event; only
     * routeToVehicleChange writes it.
     */
    val vehicleChangeUrl = MutableLiveData<Event<String>>()

    /**
     * Receives the document list each time routeToDocuments finds displayable documents; observers
     * get it through the read-only SharedFlow below.
     */
    private val mutableDocuments = createDropOldestChannel<List<DocumentInfoItem.Display.DocumentItem>>()
    val documents = mutableDocuments.asSharedFlow()

    private val mutablePersonalInfo = MutableLiveData<DriverPersonalInfo>()
    val personalInfo: LiveData<DriverPersonalInfo> = mutablePersonalInfo

    /**
     * Both properties are private, so observers can only compare instances or print them;
     * data-class equality means two fetches with the same type and plate give equal values.
     */
    data class ActiveVehicle(private val vehicleType: String, private val vehiclePlate: String)

    fun updatePersonalDetail() {
        /**
         * The block assigns LiveData.value directly, which LiveData only allows on the main
         * thread, so the provided context has to dispatch there.
         */
        viewModelScope.launch(contextProvider.provide()) {
            try {
                mutableLoading.value = Event(true)
                val submitState = personalDetailInteractor.fetchSubmitState()

                // Runs before the branch below, so failures also publish a change state (None) and
                // the screen never keeps an outdated in-review or reject banner.
                mapChangeState(submitState)

                when (submitState) {
                    is SubmitState.FailureState -> when (submitState) {
                        is SubmitState.FailureState.Unknown -> mutableVehicleRoute.value = Event(VehicleRoute.Error)
                        is SubmitState.FailureState.Network -> mutableVehicleRoute.value = Event(VehicleRoute.NetworkError)
                    }

                    is SubmitState.SuccessState.Normal -> {
                        // Stored first because routeToDocuments later reads this value to find the
                        // documents.
                        setPersonalInfo(submitState.personalInfo)

                        mutableActiveVehicle.value = ActiveVehicle(
                            submitState.vehicleChangeState.vehicleType,
                            submitState.vehicleChangeState.vehiclePlate
                        )
                    }
                }

                // Published after the branch for success and failure alike, so the submit control
                // reflects the latest fetch whatever its outcome.
                mutableSubmitChangeControl.value = submitState.submitChangeControl
            } finally {
                // In finally so the loading indicator is turned off even if the fetch throws or
                // the coroutine is cancelled; the exception itself still propagates.
                mutableLoading.value = Event(false)
            }
        }
    }

    fun markStarted() {
        started = true
    }

    fun routeToVehicleChange(hCaptchaToken: String) {
        viewModelScope.launch(contextProvider.provide()) {
            // If the account info cannot be loaded, the action ends here without any route,
            // loading or error event.
            val accountInfo = driverAccountInfoUseCase.loadAccountInfo(AccountInfoInput(false)).dataOrNull
                ?: return@launch

            // The path is appended to the common config's vehicle-change address as-is, so an
            // address ending in "/" gives "//otp/"; if the result does not parse as an HTTP(S) URL
            // the whole action is dropped silently.
            val url = settingsStore.vehicleChangeUrl + "/otp/"
            val httpUrl = url.toHttpUrlOrNull() ?: return@launch

            // The redirect path goes in through the encoded variant, so it is put into the query
            // as given, while the phone and hCaptcha token go through addQueryParameter and are
            // percent-encoded by OkHttp.
            val link: String = httpUrl.newBuilder()
                .addEncodedQueryParameter("redirectNextPageto", "/vehicleChange")
                .addQueryParameter("phone", accountInfo.driverAccountInfoResult.phoneNo)
                .addQueryParameter("hcaptchaToken", hCaptchaToken)
                .build()
                .toString()

            // Together with the Uri and emptiness checks below, a failure at any step ends the
            // action with nothing emitted.
            if (link.isBlank()) return@launch

            val vehicleChangeUrl = Uri.parse(link) ?: return@launch
            // The decorator receives the fully built link, query included, and its result is what
            // the screen opens.
            val finalLink: String = webUrlDecorator.decorateUrl(vehicleChangeUrl).toString()
            if (finalLink.isEmpty().not()) {
                // Resets changeState to None before the link goes out, so an in-review or reject
                // state is cleared as the driver leaves for the change flow.
                mutableChangeState.emit(ChangeState.None)
                this@VehicleDetailViewModel.vehicleChangeUrl.value = Event(finalLink)
            }
        }
    }

    fun routeToDocuments() {
        viewModelScope.launch(contextProvider.provide()){
            // personalInfo is only set by a successful updatePersonalDetail; while it is null or
            // holds NotDisplay, nothing is emitted.
            when (val item = personalInfo.value?.documentInfo) {
                is DocumentInfoItem.Display -> {
                    mutableDocuments.emit(item.documents)
                }
                else -> return@launch
            }
        }
    }

    /**
     * Forwards straight to the event sink on the caller's thread, with no coroutine.
     */
    fun sendEvent(eventDescriptor: EventDescriptor) {
        eventSink.sendDescribedEvent(eventDescriptor)
    }

    /**
     * Copies the domain PersonalInfo field by field into the common entity. The only real mapping
     * is the document state. For example, Display holding two documents becomes Display with two
     * items in the same order, each keeping url and name, and Empty becomes NotDisplay.
     */
    private fun setPersonalInfo(personalInfo: PersonalInfo) {
        mutablePersonalInfo.value = DriverPersonalInfo(
            driverId = personalInfo.driverId,
            phoneNo = personalInfo.phoneNo,
            lastName = personalInfo.lastName,
            firstName = personalInfo.firstName,
            idCard = personalInfo.idCard,
            emergencyContact = personalInfo.emergencyContact,
            emergencyPhoneNo = personalInfo.emergencyPhoneNo,
            physicsVehicleName = personalInfo.physicsVehicleName,
                    physicsVehicleId = personalInfo.physicsVehicleId,
            licensePlate = personalInfo.licensePlate,
            documentInfo = when (val documentState = personalInfo.documentInfo) {
                is DocumentDisplayState.Display -> DocumentInfoItem.Display(
                    documents = documentState.documents.map {
                        DocumentInfoItem.Display.DocumentItem(
                            it.url,
                            it.name
                        )
                    }
                )

                DocumentDisplayState.Empty -> DocumentInfoItem.NotDisplay
            },
        )
    }

    /**
     * Only a successful Normal state can give a non-None result. InReview carries its type, plate
     * and date, and Rejected yields Reject only when showRejectReason is true. Approved, a
     * rejection with a hidden reason, and every non-Normal state all map to None.
     */
    private suspend fun mapChangeState(submitState: SubmitState) {
        val state: ChangeState = when (submitState) {
            is SubmitState.SuccessState.Normal -> when (val vehicleChangeState = submitState.vehicleChangeState) {
                is VehicleChangeState.NoChangeSubmitted -> ChangeState.None
                is VehicleChangeState.InReview -> ChangeState.InReview(
                    vehicleType = vehicleChangeState.inReviewVehicleType,
                    vehiclePlate = vehicleChangeState.inReviewVehiclePlate,
                    submittedDate = vehicleChangeState.submittedDate,
                )

                is VehicleChangeState.Rejected -> when (vehicleChangeState.showRejectReason) {
                    true -> ChangeState.Reject(vehicleChangeState.rejectReason)
                    false -> ChangeState.None
                }

                is VehicleChangeState.Approved -> ChangeState.None
            }

            else -> ChangeState.None
        }

        // StateFlow drops a value equal to its current one, so repeating None or an identical
        // InReview does not notify collectors again.
        mutableChangeState.emit(state)
    }

    /**
     * Only the two failure kinds navigate; success paths show data in place instead of routing.
     */
    sealed class VehicleRoute {
        object Error : VehicleRoute()
        object NetworkError : VehicleRoute()
    }

    /**
     * InReview and Reject are data classes, so equal contents compare equal and the StateFlow
     * above conflates them.
     */
    sealed class ChangeState {
        object None : ChangeState()

        data class InReview(
            val vehicleType: String,
            val vehiclePlate: String,
            val submittedDate: String,
        ) : ChangeState()

        data class Reject(val rejectReason: String) : ChangeState()
    }
}
