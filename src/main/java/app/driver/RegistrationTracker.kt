/*
 * Sends driver document events from the registration flow. Each event is tagged with the session
 * values stored by setSessionInfo and with Scenario.REGISTRATION. Each of the three track methods
 * builds one event type and passes it to EventSink.sendDescribedEvent. setSessionInfo should run
 * first, since until then all three values are empty strings.
 */
package app.driver

import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.DriverDocumentReject
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.DriverDocumentSuccess
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.DriverDocumentUpload
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.Method
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.RecognitionType
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents.Scenario
import javax.inject.Inject

class RegistrationTracker @Inject constructor(
    private val tracker: EventSink
) {
    /**
     * These values are shared by every event. They are set together by setSessionInfo and kept
     * until it is called again.
     */
    private var sessionId: String = ""
    private var entryPoint: String = ""
    private var pageName: String = ""

    fun setSessionInfo(sessionId: String, entryPoint: String, pageName: String) {
        this.sessionId = sessionId
        this.entryPoint = entryPoint
        this.pageName = pageName
    }

    fun trackRecognition(method: Method, recognitionType: RecognitionType) {
        // pageName is sent as documentFieldName, entryPoint as vehicleType and sessionId as
        // registrationId. The other two methods use the same mapping.
        tracker.sendDescribedEvent(
            DriverDocumentUpload(
                method = method,
                documentFieldName = pageName,
                scenario = Scenario.REGISTRATION,
                vehicleType = entryPoint,
                registrationId = sessionId,
                recognitionType = recognitionType
            )
        )
    }
    fun trackRegistration(method: Method, url: String, payload: List<String>, photo: String?, duration: Long) {
        // Sends a reject event. url becomes photoUrl, and the payload list is joined with commas
        // as rejectionReason, so ["blurry", "dark"] gives "blurry,dark". A null photo is sent as
        // an empty payload.
        tracker.sendDescribedEvent(
            DriverDocumentReject(
                method = method,
                documentFieldName = pageName,
                scenario = Scenario.REGISTRATION,
                vehicleType = entryPoint,
                photoUrl = url,
                registrationId = sessionId,
                rejectionReason = payload.joinToString(","),
                payload = photo ?: "",
                duration = duration
            )
        )
    }

    fun trackRegistrationWithFlag(isInvalid: Boolean, method: Method, fileType: String, payload: String?, duration: Long) {
        // Sends a success event with isInvalid as isAiCheck and fileType as photoUrl. A null
        // payload is sent as an empty string.
        tracker.sendDescribedEvent(
            DriverDocumentSuccess(
                method = method,
                isAiCheck = isInvalid,
                documentFieldName = pageName,
                scenario = Scenario.REGISTRATION,
                vehicleType = entryPoint,
                photoUrl = fileType,
                registrationId = sessionId,
                payload = payload ?: "",
                duration = duration
            )
        )
    }
}
