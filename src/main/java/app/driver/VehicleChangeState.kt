package app.driver

/**
 * State of the driver's vehicle change request.
 */
sealed class VehicleChangeState {
    /** Current vehicle only — driver has NOT submitted a change request. */
    data class NoChangeSubmitted(
        override val vehicleType: String,
        override val vehiclePlate: String,
    ) : VehicleChangeState()

    /** Current vehicle + latest change request is pending review. */
    data class InReview(
        val inReviewVehicleType: String,
        val inReviewVehiclePlate: String,
        override val vehicleType: String,
        override val vehiclePlate: String,
        val submittedDate: String,
    ) : VehicleChangeState()

    /** Latest change request was approved. */
    data class Approved(
        override val vehicleType: String,
        override val vehiclePlate: String,
    ) : VehicleChangeState()

    /** Latest change request was rejected. */
    data class Rejected(
        val showRejectReason: Boolean,
        override val vehicleType: String,
        override val vehiclePlate: String,
        val rejectReason: String,
    ) : VehicleChangeState()

    /**
     * Every state exposes the driver's vehicle type and plate, so callers can read them without
     * matching on the state.
     */
    abstract val vehicleType: String
    abstract val vehiclePlate: String
}
