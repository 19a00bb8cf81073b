/*
 * Models a driver's personal and vehicle details together with a change request's status, reject
 * reason, submitted date and documents. The status comes from a raw integer through
 * Status.fromValue.
 */
package com.garterio.global.driver.domain.module_personal_center

data class PersonalDetailInfo(
    val requestId: Int,
    val status: Status,
    val vehicleType: String,
    val vehiclePlate: String,
    val rejectReason: String,
    val driverId: Int,
    val phoneNo: String,
    val lastName: String,
    val firstName: String,
    val idCard: String,
    val emergencyContact: String,
    val emergencyPhoneNo: String,
    val physicsVehicleName: String,
    val licensePlate: String,
    val physicsVehicleId: Int,
    val submittedDate: String,
    val vehicleChangeEnabled: Boolean,
    val submittedDocuments: List<SubmittedDocument>?
) {
    data class SubmittedDocument(
        val url: String,
        val name: String
    )

    enum class Status {
        /**
         * Has no numeric code of its own; it is the fallback for every value that is not
         * recognised.
         */
        NO_CHANGE_RECORD,
        PENDING_REVIEW,
        APPROVED,
        REJECTED;

        companion object {
            private const val PENDING_REVIEW_VALUE = 1
            private const val APPROVED_VALUE = 2
            private const val REJECTED_VALUE = 3

            /**
             * Maps 1, 2 and 3 to PENDING_REVIEW, APPROVED and REJECTED. Null, 0 or any other
             * number such as 4 gives NO_CHANGE_RECORD, so this never throws.
             */
            fun fromValue(value: Int?): Status {
                return when (value) {
                    PENDING_REVIEW_VALUE -> PENDING_REVIEW
                    APPROVED_VALUE -> APPROVED
                    REJECTED_VALUE -> REJECTED
                    else -> NO_CHANGE_RECORD
                }
            }
        }
    }
}
