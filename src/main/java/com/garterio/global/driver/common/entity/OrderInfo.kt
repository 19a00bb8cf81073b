/*
 * Holds one order's data as a serializable Kotlin data class, with nested enums and value types
 * that turn raw wire numbers and strings into typed values through fromValue or fromString
 * lookups, falling back to a default when nothing matches. A few members are derived from the
 * stored fields. statusSummary combines order status, fraud status, refund status and reject type
 * into one display state. getTimeState places the order time relative to an injected Clock. The
 * address helpers split addrInfo into a start stop, middle stops and an end stop. Every nested
 * class implements Serializable, so the whole object graph can be written with Java serialization.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime

/**
 * vehicleRoadRestrictionApplied is the only var, and because it is a constructor parameter,
 * changing it also changes equals and hashCode. The body properties isSendBill, isSingleStop and
 * isCancelled are left out of equality, but copy() recomputes them because it runs the
 * initializers again.
 */
data class OrderInfo(
    val subset: Subset,
    val orderSubset: Int,
    val addrInfo: List<AddressInfo>,
    val orderTime: Long,
    val orderCompleteTime: Long?,
    val isFavorite: Boolean,
    val status: Status,
    val cancelDisplayKey: CancelDisplayKey,
    val totalPriceFen: Long,
    val totalDistance: Int,
    val estimatedTravelTime: Int,
    val actualTravelDistance: Int,
    val actualTravelTime: Int,
    @Deprecated("Deprecated")
    val price: List<Price>?,
    val pbDetails: PbDetails?,
    val priceBreakdown: PriceBreakdown,
    val driverPriceDisplay: String?,
    val remark: String,
    val uuid: String,
    val cityId: Int,
    val userName: String,
    val userAvatar: String?,
    val specReqPriceItems: List<SpecReqPriceItem>,
    val specialRequestTollFeeText: String,
    val vehicleStdPriceItems: List<VehicleStdPriceItem>,
    val priceCashFeeFen: Long,
    val driverTotalEarningFenV2: Long,
    val vehicleTypeName: String?,
    val confirmingPriceFen: Long,
    val payType: PayType,
    val displayId: String,
    val vehicleId: Long,
    val itemInfo: ItemInfo?,
    val planType: PlanType,
    val fraudOrderInfo: FraudOrderInfo,
    val refundStatus: RefundStatusType,
    val userTel: String,
    val smsTel: String,
    val pickupType: PickUpType,
    val enableComplaintEntrance: Boolean,
    val chatGracePeriod: Long?,
    val canRate: Boolean,
    val ratingComment: RatingComment,
    val stepNode: List<Int>,
    val inNode: Int,
    val hasNextLoading: Boolean,
    val beforeLoadingUiType: BeforeLoadingUIType,
    val userSendBillStatus: Int,
    val startLoadingLimit: LoadingLimit?,
    val completeUnloadingLimit: LoadingLimit?,
    val hasPrepareLoading: Boolean,
    val loadedPicLimit: Int,
    val isOpenCancelOrder: Boolean,
    val cancelOrderEndGracePeriod: Long?,
    val isProofOfDeliveryRequired: Boolean,
    val isDeliveryCodeRequired: Boolean,
    val isPhotoTakingRequired: Boolean,
    val addonFeeFlowFlag: Boolean,
    val clientType: Int,
    val infoMessages: List<InfoMessage>,
    val cashPaymentStopEditHint: String,
    val isHighPrice: Boolean,
    val deductCancellationFee: Boolean,
    val cancellationFeeFen: Long,
    val cancelFeeIncludeType: CancelFeeIncludeType,
    val longHaulAdvantageBannerMessage: String,
    val returnOrder: Boolean,
    val infractionInfo: InfractionInfo,
    val editOrderInfo: EditOrderInfo?,
    val lbsMessage: LBSMessage,
    var vehicleRoadRestrictionApplied: Boolean = false,
    val orderPricingModel: OrderPricingModel,
    val geofenceCheck: GeofenceCheck,

    val rejectType: RejectType,
    val saverTranslationConfig: SaverTranslationConfig,
    val maskedAddress: Boolean,
    val maskedRemark: Boolean,
    val pooledOrderInfo: PooledOrderInfo,
    val orderFlowType: OrderFlowType,
    val autoCompleteTriggerTime: Long?,
    val orderPlanType: OrderPlanType,
    val brokeragePrice: Long?,
    val canceledStopCount: Int,
    val bizLine: String,
    val pricingModel: PricingModel,
    val srTag: String?,
    val isAllowedTripSafetyReport: Boolean,
) : Serializable {

    // This is recomputed on every read by joining the item names with a bare comma. For example,
    // names "Cargo" and "Tail lift" give "Cargo,Tail lift", and an empty list gives an empty
    // string.
    val standarText: String
        get() = vehicleStdPriceItems.joinToString(",") { it.name }

    // This is fixed at construction, and only the raw status 1 counts as sent; any other number,
    // including 0 or 2, gives false.
    val isSendBill: Boolean =
        userSendBillStatus == 1
    // Two entries mean one pickup and one drop-off with no middle stop. Three entries give false
    // here, and getMidAddressInfoList then returns a one-element list.
    val isSingleStop: Boolean = addrInfo.size == 2

    // This is a snapshot taken at construction that covers only these three statuses.
    // ORDER_TIMEOUT, ORDER_NOPAY and UNKNOWN are not treated as cancelled.
    val isCancelled: Boolean =
        status == Status.USER_CANCELLED ||
            status == Status.DRIVER_REJECTED ||
            status == Status.ORDER_CANCELLED_TEN_DAYS

    // orderTime is read as epoch seconds and shown in the clock's own zone, so both the "now"
    // instant and the date comparison depend on the Clock passed in. Example with immediateMin of
    // 30 minutes: an order 20 minutes ahead gives IMMEDIATE; one 3 hours ahead on the same local
    // date gives SCHEDULE_TODAY; one at 09:00 the next day gives SCHEDULE_LATER.
    fun getTimeState(clock: Clock, immediateMin: Duration) : TimeState {
        val nowTime = ZonedDateTime.now(clock)
        val orderTime = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(this.orderTime),
            clock.zone
        )
        return when {
            // Duration.between is negative when the order time is already past, so every past
            // order, even one from a day earlier, falls below immediateMin and counts as
            // IMMEDIATE.
            Duration.between(nowTime, orderTime) < immediateMin ->
                TimeState.IMMEDIATE
            // The calendar dates are compared in the clock's zone, not by elapsed hours. An order
            // 2 hours ahead that crosses local midnight is therefore SCHEDULE_LATER.
            nowTime.toLocalDate() == orderTime.toLocalDate() ->
                TimeState.SCHEDULE_TODAY
            else -> TimeState.SCHEDULE_LATER
        }
    }

    // This is computed on each read. The branch is chosen by order status first, and fraud, refund
    // or reject details then refine the result. Statuses not listed here, namely ORDER_TIMEOUT,
    // ORDER_NOPAY and UNKNOWN, end in StatusSummary.UNKNOWN.
    val statusSummary: StatusSummary get() {
        return when (status) {
            Status.MATCHING,
            Status.ON_GOING,
            Status.ORDER_LOADED,
            Status.ORDER_ON_LOADING,
            Status.ORDER_ON_UNLOADING,
                -> {
                // For active orders, any fraud state other than GENUINE or UNKNOWN replaces
                // IN_PROGRESS, and APPEAL_SUCCESS is shown as its own state here.
                when (fraudOrderInfo.status) {
                    FraudOrderStatus.SUSPECTED -> {
                        StatusSummary.SUSPECTED
                    }

                    FraudOrderStatus.UNDER_APPEAL -> {
                        StatusSummary.UNDER_APPEAL
                    }

                    FraudOrderStatus.APPEAL_SUCCESS -> {
                        StatusSummary.APPEAL_SUCCESS
                    }

                    FraudOrderStatus.FRAUD -> {
                        StatusSummary.FRAUD
                    }

                    else -> {
                        StatusSummary.IN_PROGRESS
                    }
                }
            }

            Status.COMPLETED,
            Status.DRIVER_COMPLETED,
            Status.ABNORMAL_COMPLETED,
            Status.CUSTOMER_CONFIRMING,
            Status.BILL_APPEAL,
                -> {
                // A successful refund is checked before fraud status, so a refunded order shows
                // REFUNDED even if it is also flagged as FRAUD.
                when {
                    refundStatus == RefundStatusType.SUCCESS -> StatusSummary.REFUNDED
                    else -> {
                        // Unlike the active branch, APPEAL_SUCCESS has no case here. A finished
                        // order whose appeal succeeded falls to else and shows COMPLETED.
                        when (fraudOrderInfo.status) {
                            FraudOrderStatus.SUSPECTED -> {
                                StatusSummary.SUSPECTED
                            }

                            FraudOrderStatus.UNDER_APPEAL -> {
                                StatusSummary.UNDER_APPEAL
                            }

                            FraudOrderStatus.FRAUD -> {
                                StatusSummary.FRAUD
                            }

                            else -> {
                                StatusSummary.COMPLETED
                            }
                        }
                    }
                }
            }

            // Orders cancelled with this status always map to CANCELLED_USER, whatever rejectType
            // or fraud state they carry.
            Status.ORDER_CANCELLED_TEN_DAYS -> {
                StatusSummary.CANCELLED_USER
            }

            Status.USER_CANCELLED,
            Status.DRIVER_REJECTED,
                -> {
                // Among user or driver cancellations, only a FRAUD_REJECT reject type is shown as
                // FRAUD; every other reject type gives CANCELLED_NEW_HANDLING.
                when {
                    rejectType == RejectType.FRAUD_REJECT -> StatusSummary.FRAUD
                    else -> StatusSummary.CANCELLED_NEW_HANDLING
                }
            }

            else -> StatusSummary.UNKNOWN
        }
    }

    // This returns the first entry as the start stop, or null when the list is empty.
    fun getStartAddressInfo(): AddressInfo? =
        if (addrInfo.isNotEmpty()) addrInfo[0] else null

    // This returns the entries between the first and the last, as a subList view over addrInfo.
    // For 4 entries that is indices 1 and 2. For 2 or fewer entries it returns null, not an empty
    // list.
    fun getMidAddressInfoList() =
        if (addrInfo.size > 2) addrInfo.subList(1, addrInfo.size - 1) else null

    // This needs at least two entries, so a one-element list has a start stop but no end stop. For
    // 4 entries it returns index 3.
    fun getEndAddressInfo() =
        if (addrInfo.size > 1) addrInfo[addrInfo.size - 1] else null

    // The fromValue lookups in this file scan values() in a line and return the first match by raw
    // number. Null or an unlisted number falls back to the fallback constant.
    enum class Subset(val value: Int) {
        TYPE_A(1),
        TYPE_B(2),
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int?): Subset {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    // The raw numbers have gaps, so 8 or 12 from the wire become UNKNOWN, and statusSummary then
    // reports StatusSummary.UNKNOWN.
    enum class Status(val value: Int) {
        MATCHING(0),
        ON_GOING(1),
        COMPLETED(2),
        USER_CANCELLED(3),
        DRIVER_REJECTED(4),
        ORDER_TIMEOUT(5),
        ORDER_NOPAY(6),
        ORDER_LOADED(7),
        ORDER_CANCELLED_TEN_DAYS(9),
        DRIVER_COMPLETED(10),
        ABNORMAL_COMPLETED(11),
        CUSTOMER_CONFIRMING(13),
        BILL_APPEAL(14),
        ORDER_ON_LOADING(15),
        ORDER_ON_UNLOADING(16),
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int?): Status {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    // Matching is exact and case-sensitive, so "success" does not equal "Success". Unmatched or
    // null input gives NONE rather than a separate unknown state.
    enum class RefundStatusType(val value: String) {
        NONE("None"),
        SUBMIT("Submit"),
        FAIL("Fail"),
        SUCCESS("Success");

        companion object {
            /**
             * Only SUCCESS changes statusSummary; NONE, SUBMIT and FAIL all leave the completed
             * branch to the fraud checks.
             */
            fun fromValue(value: String?): RefundStatusType {
                return values().firstOrNull { it.value == value } ?: NONE
            }
        }
    }

    enum class StatusSummary {
        UNKNOWN,
        IN_PROGRESS,
        COMPLETED,
        REFUNDED,
        CANCELLED_USER,
        CANCELLED_NEW_HANDLING,
        SUSPECTED,
        UNDER_APPEAL,
        FRAUD,
        APPEAL_SUCCESS
    }

    // No raw number is stored on the constants; fromValue maps 1, 2 and 3 explicitly, and anything
    // else, including null, maps to UNKNOWN.
    enum class CancelDisplayKey {
        DRIVER_CANCELLED,
        USER_CANCELLED,
        CS_CANCELLED,
        UNKNOWN;

        companion object {
            fun fromValue(value: Int?) = when (value) {
                1 -> DRIVER_CANCELLED
                2 -> USER_CANCELLED
                3 -> CS_CANCELLED
                else -> UNKNOWN
            }
        }
    }

    enum class PayType(val value: Int) {
        CASH(0),
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int?): PayType {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    // UNKNOWN uses the value 0, so a raw 0 matches it directly and gives the same result as null
    // or an unlisted number.
    enum class PickUpType(val value: Int) {
        NORMAL(1),
        PK(2),

        UNKNOWN(0);

        companion object {
            fun fromValue(value: Int?): PickUpType {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    enum class PlanType(val value: Int) {
        TWO_WHEELS(2),
        FOUR_WHEELS(4),
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int?): PlanType {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    // details defaults to an empty list, so a value built without it still has a list that can be
    // iterated.
    data class EditOrderInfo(
        val type: Type,
        val requiredToPrompt: Boolean,
        val bannerDescription: String?,
        val header: String,
        val title: String,
        val summary: String?,
        val summaryBrief: String?,
        val updatedCategoryCount: Int,
        val ongoingOrderCount: Int,
        val isDeliveryItemPhotoUpdated: Boolean,
        val isAddressUpdated: Boolean,
        val isOrderEditInProgress: Boolean,
        val details: List<Detail> = emptyList()
    ) : Serializable {

        enum class Type {
            UNKNOWN,
            INFORMATION,
            CONFIRMATION;

            companion object {
                /**
                 * This needs an exact upper-case match; any other spelling, including lower case,
                 * gives UNKNOWN.
                 */
                fun fromString(value: String): Type {
                    return when (value) {
                        "INFORMATION" -> INFORMATION
                        "CONFIRMATION" -> CONFIRMATION
                        else -> UNKNOWN
                    }
                }
            }
        }

        data class Detail(
            val markerType: MarkerType,
            val title: String,
            val newPickUpTime: Long?,
            val items: List<Item>
        ) : Serializable {

            enum class MarkerType {
                UNKNOWN,
                PICK_UP,
                MID_STOP,
                DROP_OFF,
                DELIVERY_ITEM,
                PRICE_ADJUSTMENT,
                REMARKS;

                companion object {
                    /**
                     * Matching is exact and case-sensitive, and any string not listed here becomes
                     * UNKNOWN.
                     */
                    fun fromString(value: String): MarkerType {
                        return when (value) {
                            "DELIVERY_ITEM" -> DELIVERY_ITEM
                            "MID_STOP" -> MID_STOP
                            "PRICE_ADJUSTMENT" -> PRICE_ADJUSTMENT
                            "PICK_UP" -> PICK_UP
                            "DROP_OFF" -> DROP_OFF
                            "REMARKS" -> REMARKS
                            else -> UNKNOWN
                        }
                    }
                }
            }

            /**
             * Because Item is sealed, a when over its four subtypes can be exhaustive without an
             * else branch.
             */
            sealed class Item : Serializable {

                object Empty : Item()
                data class Image(
                    val isRemoved: Boolean,
                    val key: ItemKey,
                    val value: List<String> = emptyList()
                ) : Item()

                data class DateTime(
                    val isRemoved: Boolean,
                    val key: ItemKey,
                    val value: Long
                ) : Item()

                data class Text(val isRemoved: Boolean, val key: ItemKey, val value: String) : Item()

                enum class ItemKey {
                    UNKNOWN,
                    DROP_OFF_TIME;

                    companion object {
                        /**
                         * Unlike the other string parsers in this file, this one expects a
                         * lower-case snake_case key; "DROP_OFF_TIME" gives UNKNOWN.
                         */
                        fun fromString(value: String): ItemKey {
                            return when (value) {
                                "drop_off_time" -> DROP_OFF_TIME
                                else -> UNKNOWN
                            }
                        }
                    }
                }
            }
        }
    }

    data class SpecReqPriceItem(
        val name: String,
        val imageUrl: String,
        val itemName: String
    ) : Serializable

    data class VehicleStdPriceItem(
        val name: String
    ) : Serializable

    data class ItemInfo(
        val categories: List<String>,
        val customCategory: String,
        val handling: List<String>,
        val customHandling: String,
        val totalSize: String,
        val weight: String,
        val quantity: String,
        val photos: List<String>
    ) : Serializable {
        /**
         * This is true only when every field is empty. Strings count as empty when blank, so a
         * customCategory of "  " still counts as empty, while a single entry in any list makes the
         * result false.
         */
        fun isNull() =
            categories.isEmpty() &&
                customCategory.isBlank() &&
                customHandling.isBlank() &&
                handling.isEmpty() &&
                totalSize.isBlank() &&
                weight.isBlank() &&
                quantity.isBlank() &&
                photos.isEmpty()
    }

    // UNKNOWN is also the fallback for null or unmatched strings, and statusSummary treats it like
    // GENUINE by falling through to its else branch.
    enum class FraudOrderStatus(val value: String) {
        GENUINE("GENUINE"),
        SUSPECTED("SUSPECTED"),
        UNDER_APPEAL("UNDER_APPEAL"),
        FRAUD("FRAUD"),
        APPEAL_SUCCESS("APPEAL_SUCCESS"),
        UNKNOWN("UNKNOWN");

        companion object {
            fun fromValue(value: String?): FraudOrderStatus =
                values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    // The wire strings differ from the constant names, so lookup must use value. "Corp_Location"
    // gives FAR_LOCATION, and anything else, including null, gives OTHERS.
    enum class FraudOrderType(val value: String) {
        FAR_LOCATION("Corp_Location"),
        OTHERS("others");

        companion object {
            fun fromValue(value: String?): FraudOrderType =
                values().firstOrNull { it.value == value } ?: OTHERS
        }
    }

    data class FraudOrderInfo(
        val status: FraudOrderStatus,
        val appealDeadline: Long,
        val fraudType: FraudOrderType,
        val violationNodes: List<Int>
    ) : Serializable

    data class RatingComment(
        val rating: Int
    ) : Serializable

    data class LoadingLimit(
        val x: Int,
        val k: Int,
        val z: Int,
        val y: Int
    ) : Serializable

    // Null or an unlisted number gives UNKNOWN (-1) rather than NO_NEED (0).
    enum class BeforeLoadingUIType(val value: Int) {
        NO_NEED(0),
        HAVE_NOT_CALLED_USER(1),
        CALLED_USER_BUT_NOT_LOADING(2),
        CALLED_USER_AND_LOADING(3),
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int?): BeforeLoadingUIType {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    data class InfoMessage(
        val key: String,
        val message: String,
        val url: String
    ) : Serializable {
        /**
         * These are the string values an InfoMessage key can hold for the two commission reduction
         * message types.
         */
        companion object {
            const val KEY_PRICE_CARD_COMMISSION_REDUCTION = "PRICE_CARD_COMMISSION_REDUCTION"
            const val KEY_PRICE_BREAKDOWN_COMMISSION_REDUCTION = "PRICE_BREAKDOWN_COMMISSION_REDUCTION"
        }
    }

    enum class CancelFeeIncludeType {
        NO_TAX_NOR_FEE,
        AFTER_TAX,
        FEE_DEDUCT,
        AFTER_TAX_AND_FEE_DEDUCT,
        ONLY_VAT_RETURN,
        VAT_RETURN_AND_TAX,
        VAT_RETURN_AND_FEE,
        VAT_RETURN_AND_FEE_AND_TAX,
        UNKNOWN;

        companion object {
            /**
             * The raw numbers 0 to 7 happen to equal declaration order, but the mapping is written
             * out explicitly. Negative numbers, 8 and above, and null all give UNKNOWN.
             */
            fun fromValue(value: Int?): CancelFeeIncludeType {
                return when (value) {
                    0 -> NO_TAX_NOR_FEE
                    1 -> AFTER_TAX
                    2 -> FEE_DEDUCT
                    3 -> AFTER_TAX_AND_FEE_DEDUCT
                    4 -> ONLY_VAT_RETURN
                    5 -> VAT_RETURN_AND_TAX
                    6 -> VAT_RETURN_AND_FEE
                    7 -> VAT_RETURN_AND_FEE_AND_TAX
                    else -> UNKNOWN
                }
            }
        }
    }

    data class InfractionInfo(
        val status: Status,
        val violationNo: String,
        val reviewDays: Int,
        val expiryDays: Int
    ) : Serializable {
        /**
         * This is separate from the order-level Status enum; -1 is the fallback for null or
         * unlisted values.
         */
        enum class Status(val value: Int) {
            UNKNOWN(-1),
            PENDING_VERIFY(0),
            ABLE_TO_APPEAL(1),
            SUBMITTED(2),
            APPEAL_SUCCESS(3),
            EXPIRED(4),
            APPEAL_FAILED(5),
            CANNOT_APPEAL(6);

            companion object {
                fun fromValue(value: Int?): Status {
                    return values().firstOrNull { it.value == value } ?: UNKNOWN
                }
            }
        }
    }

    data class LBSMessage(
        val pathId: Long
    ) : Serializable

    data class GeofenceCheck(
        val loadingGeofenceCheckEnabled: Boolean,
        val loadingGeofenceRadius: Int,
        val unloadingGeofenceCheckEnabled: Boolean,
        val unloadingGeofenceRadius: Int
    ): Serializable

    data class Price(
        val type: Type,
        val payStatus: Int,
    ) : Serializable {
        /**
         * An empty companion object lets extension functions be declared on RearPayType.Companion,
         * for example a parser, without changing this enum.
         */
        enum class RearPayType {
            OFFLINE,
            ONLINE,
            POSTPAID_ONLINE,
            UNKNOWN;

            companion object
        }

        /**
         * The wire numbers are sparse, for example 15 and 17 to 26 are absent, and an unmatched
         * number resolves to UNKNOWN through find.
         */
        enum class Type(val type: Int) {
            UNKNOWN(-1),
            START_PRICE(1),
            EXCEED_PRICE(2),
            COUPON(3),
            SPEC_REQ(4),
            TIPS(5),
            STD(6),
            PERQUISITE(7),
            PERQUISITE_FEE(8),
            SURCHARGE_FEE(9),
            SURCHARGE_MINIMUM(10),
            TOPPED_DISCOUNT(11),
            INSURANCE_FEE(12),
            PORTAGE_FEE(13),
            BROKERAGE_FEE(14),
            WAITING_FEE(16),
            MULTI_POINTS_FEE(27),
            USER_TAX_VAT(31),
            DRIVER_TAX_VAT(32),
            DRIVER_TAX_WHT(42),
            USER_TAX_VAT_TAKEBACK(43),
            POSTPAID_USER_TAX_VAT_TAKEBACK(47),
            POSTPAID_BROKERAGE_FEE(48),
            CANCELLATION_FEE(402);

            companion object {
                fun fromValue(value: Int?) =
                    values().find { it.type == value } ?: UNKNOWN
            }
        }
    }

    data class SaverTranslationConfig(
        val labelName: String,
        val dialogTitle: String,
        val dialogContent: String
    ) : Serializable

    companion object {
        // 103 – API order
        const val CLIENT_TYPE_API_ORDER = 103
    }

    enum class OrderFlowType {
        UNKNOWN,
        NORMAL_ORDER,
        POOLED_ORDER,
        RIDE_HAILING;

        /**
         * Like the other empty companions in this file, this gives extension functions a place to
         * attach to the enum type.
         */
        companion object
    }

    enum class OrderPlanType {
        UNKNOWN,
        NORMAL,
        MEMBERSHIP_ONLY
    }

    // fromValue takes a non-null Int, and anything other than 5 is treated as NORMAL. Only
    // FRAUD_REJECT changes statusSummary, and only for USER_CANCELLED or DRIVER_REJECTED orders.
    enum class RejectType(val value: Int) {
        NORMAL(0), // normal reject
        FRAUD_REJECT(5); // fraud reject type

        companion object {
            fun fromValue(value: Int): RejectType {
                return values().firstOrNull { it.value == value } ?: NORMAL
            }
        }
    }

    // These are the three results of getTimeState, from earliest to latest relative to the clock's
    // current time.
    enum class TimeState {
        IMMEDIATE,
        SCHEDULE_TODAY,
        SCHEDULE_LATER
    }

    enum class DriverOnTime {
        NO_DISPLAY,
        PENDING,
        ON_TIME,
        LATE,
        UNKNOWN;

        companion object
    }

    enum class PricingModel {
        DISTANCE,
        DISTRICT,
        ENHANCED_DISTANCE,
        METERED,
        UNKNOWN
    }

    // The constants are declared in descending value order, so ordinal does not track value:
    // PRIORITY_DELIVER_FIRST has ordinal 0 but value 5. Null or an unlisted number falls back to
    // DEFAULT (1).
    enum class OrderPricingModel(val value: Int) {
        PRIORITY_DELIVER_FIRST(5),
        PRICE_NEGOTIATION(4),
        SAVER(3), REGULAR(2), DEFAULT(1);

        companion object {
            fun fromValue(value: Int?): OrderPricingModel {
                return values().firstOrNull { it.value == value } ?: DEFAULT
            }
        }
    }

    // The values start at 1 with UNKNOWN at -1, so 0 is not a valid porterage value.
    enum class PorterageType(val value: Int) {
        NO_FEE(1),
        PLATFORM_STANDARD(2),
        DISCUSS_WITH_DRIVER(3),
        UNKNOWN(-1);

        companion object
    }

}
