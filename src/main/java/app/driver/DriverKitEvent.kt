/*
 * Defines the analytics events of the driverkit photo-check flow as a closed set of data classes.
 * Each subclass passes a fixed event name to the sealed parent and builds its eventData map once,
 * at construction, from its constructor values under the shared keys below. All of them can
 * therefore be handled through the EventDescriptor type.
 */
package app.driver

/**
 * Regular logging for all events of driverkit.
 */
sealed class DriverKitEvent(override val eventName: String) : EventDescriptor {

  /**
   * The property keys are private to this sealed class, so only the nested subclasses can use
   * them, and outside code supplies values only through the constructors.
   */
  companion object {
    private const val EVENT_PROPERTY_SCREEN_NAME = "screen_name"
    private const val EVENT_PROPERTY_ERROR_INFO = "error_info"
    private const val EVENT_PROPERTY_OBJECTS_DETECTED = "objects_detected"
    private const val EVENT_PROPERTY_SUBMISSION_TYPE = "submission_type"
    private const val EVENT_PROPERTY_MODEL_VERSION = "model_version"
  }

  // region CameraExceptionEvent
  data class CameraExceptionEvent(
    private val screenName: String,
    private val errorInfo: String
  ) : DriverKitEvent("dev_camera_exception") {

    /**
     * eventData is set in the class body, not the primary constructor, so it is left out of the
     * generated equals and hashCode. Two events with equal arguments compare equal, and copy
     * rebuilds the map from the new arguments.
     */
    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_ERROR_INFO to errorInfo
    )
  }
  // endregion

  // region DriverKitCheckExamplePhotoTapped
  data class DriverKitCheckSamplePhotoTapped(
    private val screenName: String,
    private val objectsDetected: String
  ) : DriverKitEvent("driverkit_check_sample_photo_tapped") {

    /**
     * This event and the cannot-scan, flashlight, manual-camera and dismissed events below share
     * this two-key shape. objectsDetected is passed as a single string.
     */
    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_OBJECTS_DETECTED to objectsDetected
    )
  }
  // endregion

  // region DriverKitCheckCannotScanTapped
  data class DriverKitCheckCannotScanTapped(
    private val screenName: String,
    private val objectsDetected: String
  ) : DriverKitEvent("driverkit_check_cannot_scan_tapped") {

    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_OBJECTS_DETECTED to objectsDetected
    )
  }
  // endregion

  // region DriverKitCheckFlashLightTapped
  data class DriverKitCheckFlashlightTapped(
    private val screenName: String,
    private val objectsDetected: String
  ) : DriverKitEvent("driverkit_check_flashlight_tapped") {

    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_OBJECTS_DETECTED to objectsDetected
    )
  }
  // endregion

  // region DriverKitCheckManualCameraTapped
  data class DriverKitCheckManualCameraTapped(
    private val screenName: String,
    private val objectsDetected: String
  ) : DriverKitEvent("driverkit_check_manual_camera_tapped") {

    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_OBJECTS_DETECTED to objectsDetected
    )
  }
  // endregion

  // region DriverKitCheckExamplePhotoDismissed
  data class DriverKitCheckSamplePhotoDismissed(
    private val screenName: String,
    private val objectsDetected: String
  ) : DriverKitEvent("driverkit_check_sample_photo_dismissed") {

    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_OBJECTS_DETECTED to objectsDetected
    )
  }
  // endregion

  // region PhotoSubmittedEvent
  data class PhotoSubmittedEvent(
    val screenName: String,
    val submissionType: String,
    val modelVersion: Int = 0
  ) : DriverKitEvent("driverkit_check_photo_submitted") {

    /**
     * modelVersion defaults to 0, so an event built with only two arguments still carries a
     * model_version key, with the Int boxed into the Any-valued map.
     */
    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_SCREEN_NAME to screenName,
        EVENT_PROPERTY_SUBMISSION_TYPE to submissionType,
        EVENT_PROPERTY_MODEL_VERSION to modelVersion
    )

    /**
     * Replaces the generated toString with this fixed label format, and eventName and eventData
     * are not printed.
     */
    override fun toString(): String =
        "O000(OOOo=" + screenName + ", OOoo=" + submissionType + ", OOOO=" + modelVersion + ")"
  }
  // endregion
}
