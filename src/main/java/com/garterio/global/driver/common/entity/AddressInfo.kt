/*
 * Holds one address record with place, contact, proof-of-delivery and delivery-code details,
 * serializable as a whole with its nested types, and derives display strings from its text fields.
 * The nested enums turn integer codes into states, and any unmatched or null code falls back to a
 * default state.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class AddressInfo(
    val name: String,
    val address: String,
    val cityId: Int,
    val districtName: String,
    val districtId: String,
    val latLng: LatLng,
    val contactName: String,
    val contactPhoneNo: String,
    val houseNumber: String,
    val placeId: String,
    val proofOfDelivery: ProofOfDelivery,
    val proof: Proof?,
    val node: Int,
    val cashPaymentStopLabel: String,
    val gpsViolation: Boolean,
    val addressId: String,
    val addressType: AddressType,
    val calledUserAt: Long?,
    val arrivedAt: Long?,
    val deliveryCodeInfo: DeliveryCode?,
    val mappingId: String?,
) : Serializable {

    val pOIName: String
        get() = name

    val fullAddress: String
        get() = address

    /**
     * Blank counts as empty, so whitespace-only text is skipped too: districtName "  " with
     * address "Main St" yields "Main St", and both blank yield "".
     */
    val districtWithAddressFallback: String
        get() = when {
            districtName.isNotBlank() -> districtName
            address.isNotBlank() -> address
            else -> ""
        }

    val districtWithNameFallback: String
        get() = when {
            districtName.isNotBlank() -> districtName
            name.isNotBlank() -> name
            else -> ""
        }

    /**
     * The house number is appended with a leading space even when address is blank, so address ""
     * with houseNumber "12" and true gives " 12". With the default false, the result is address or
     * "".
     */
    fun getAddressWithHouseNumber(includeHouseNumber: Boolean = false): String {
        var resultAddress = ""

        if (address.isNotBlank()) {
            resultAddress += address
        }

        if (includeHouseNumber) {
            resultAddress += " $houseNumber"
        }

        return resultAddress
    }

    enum class AddressType(val value: Int?) {
        UNKNOWN(-1),
        PICK_UP(0),
        DROP_OFF(1);

        companion object {
            /**
             * Every entry holds a non-null value, so null matches nothing and becomes UNKNOWN, the
             * same result as for -1 or any code above 1.
             */
            fun findByValue(value: Int?): AddressType {
                return values().find { it.value == value } ?: UNKNOWN
            }
        }
    }

    data class ProofOfDelivery(
        val signedBy: String,
        val createTime: Long,
        val status: Status
    ) : Serializable {

        enum class Status {
            PENDING,
            SIGNED,
            DELIVERED,
            FAILED,
            NOT_APPLICABLE;

            companion object {
                /**
                 * Only codes 0 to 3 map to a real state; null and any other number give
                 * NOT_APPLICABLE.
                 */
                fun fromCode(code: Int?): Status =
                    when (code) {
                        0 -> PENDING
                        1 -> SIGNED
                        2 -> DELIVERED
                        3 -> FAILED
                        else -> {
                            NOT_APPLICABLE
                        }
                    }
            }
        }
    }

    data class Proof(
        val status: Int?,
        val supplement: Supplement?,
        val submittedAt: Long?
    ) : Serializable {
        data class Supplement(
            val signedBy: String?
        ) : Serializable
    }

    data class DeliveryCode(
        val value: String,
        val status: DeliveryCodeState
    ): Serializable

    enum class DeliveryCodeState(val value: Int) {
        PENDING(1),
        VERIFIED(2),
        NOT_APPLICABLE(3);

        companion object {
            /**
             * A null value never matches. Code 3 and every unknown code both end as
             * NOT_APPLICABLE.
             */
            fun findByValue(value: Int?): DeliveryCodeState {
                return values().find { value != null && it.value == value} ?: NOT_APPLICABLE
            }
        }
    }

    private companion object {
        private const val DC_STATUS_NOT_APPLICABLE = 3
    }
}
