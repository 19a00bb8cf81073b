/*
 * BundleOrder holds one pooled delivery order: ids, contact details, stop ids, item details, a
 * status and nullable pick-up, drop-off and completion timestamps. Nested types model pick-up
 * stops, either a single stop or a group, and drop-off stops, each paired with its own proof
 * record built on OrderAction. fromOrderInfoStatus reduces an OrderInfo.Status to three outcomes.
 * The class is not a data class, so toString, hashCode and equals are written by hand over all
 * thirteen constructor properties, and all three must change together when a property is added.
 */
package com.garterio.driver.module_record.mvvm.sameday.handler.data

import app.driver.OrderAction
import app.driver.OrderListState
import app.driver.OrderStop
import app.driver.PostalAddress
import app.driver.TrackingState
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Plain class whose value semantics come from the overrides at the end; every constructor property
 * is read-only.
 */
class BundleOrder(
    val pooledOrderUuid: String,
    val bundleOrderUuid: String,
    val bundleOrderDisplayId: String,
    val contactName: String?,
    val contactPhoneNo: String?,
    val stopIdList: List<String>,
    val bundleOrderExtraInformation: BundleOrderExtraInformation,
    val bundleOrderStatus: BundleOrderStatus,
    val preferredPickUpStartAt: Long?,
    val preferredPickUpEndAt: Long?,
    val preferredDropOffStartAt: Long?,
    val preferredDropOffEndAt: Long?,
    val completedAt: Long?
) {
    /**
     * UNKNOWN is only produced from OrderInfo.Status.UNKNOWN.
     */
    enum class BundleOrderStatus {
        UNKNOWN,
        ACTIVE,
        CANCELLED;

        companion object {
            /**
             * The when has no else branch, so a new OrderInfo.Status constant stops this from
             * compiling until it is mapped here.
             */
            fun fromOrderInfoStatus(status: OrderInfo.Status): BundleOrderStatus {
                return when (status) {
                    OrderInfo.Status.UNKNOWN -> UNKNOWN
                    // ACTIVE means "not cancelled" rather than "in progress": COMPLETED,
                    // DRIVER_COMPLETED and ABNORMAL_COMPLETED all map here, so COMPLETED returns
                    // ACTIVE.
                    OrderInfo.Status.MATCHING,
                    OrderInfo.Status.ON_GOING,
                    OrderInfo.Status.COMPLETED,
                    OrderInfo.Status.ORDER_NOPAY,
                    OrderInfo.Status.ORDER_LOADED,
                    OrderInfo.Status.DRIVER_COMPLETED,
                    OrderInfo.Status.ABNORMAL_COMPLETED,
                    OrderInfo.Status.CUSTOMER_CONFIRMING,
                    OrderInfo.Status.BILL_APPEAL,
                    OrderInfo.Status.ORDER_ON_LOADING,
                    OrderInfo.Status.ORDER_ON_UNLOADING -> ACTIVE

                    // Driver rejection and both timeout statuses are treated the same as a user
                    // cancellation.
                    OrderInfo.Status.USER_CANCELLED,
                    OrderInfo.Status.DRIVER_REJECTED,
                    OrderInfo.Status.ORDER_TIMEOUT,
                    OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS -> CANCELLED
                }
            }
        }
    }

    /**
     * Data class, so BundleOrder.equals compares remarks and item info by value.
     */
    data class BundleOrderExtraInformation(
        val remarks: String?,
        val itemInfo: ItemInfo?,
    ) {
        /**
         * All three fields are nullable; equality compares the photo list element by element.
         */
        data class ItemInfo(
            val size: String?,
            val weight: String?,
            val photo: List<String>?,
        )
    }

    // Pick-up stop, either a single stop or a group of stops
    sealed class AbstractStop(
        override val proof: ProofOfPickup,
        override val stopStatus: TrackingState,
    ) : OrderStop() {

        /**
         * Declared abstract here so both pick-up variants must supply it; drop-off stops have no
         * such field.
         */
        abstract val calledUserAt: Long?

        data class IndividualStop(
            override val parentBundleOrderUuid: String,
            override val stopId: String,
            override val cityId: String,
            override val address: PostalAddress,
            override val proof: ProofOfPickup,
            override val arrivedAt: Long?,
            override val stopStatus: TrackingState,
            override val label: String?,
            override val contactPhoneNo: String?,

            override val calledUserAt: Long?,

            override val latLng: LatLng,
        ) : AbstractStop(proof, stopStatus)

        /**
         * Each grouped entry carries its own parentBundleOrderUuid, so its members are not bound
         * to the group's own parent uuid.
         */
        data class GroupStop(
            override val parentBundleOrderUuid: String,
            override val stopId: String,
            override val cityId: String,
            override val address: PostalAddress,
            override val proof: ProofOfPickup,
            override val arrivedAt: Long?,
            override val stopStatus: TrackingState,
            override val label: String?,
            override val contactPhoneNo: String?,

            override val calledUserAt: Long?,

            override val latLng: LatLng,
            val groupedStopList: List<GroupedStop>
        ) : AbstractStop(proof, stopStatus) {

            data class GroupedStop(
                val stopId: String,
                val parentBundleOrderUuid: String,
            )
        }

        /**
         * Pick-up proof keyed by a PickUpProofStatus; submittedAt is nullable.
         */
        data class ProofOfPickup(
            override val proofStatus: PickUpProofStatus,
            val submittedAt: Long?,
        ) : OrderAction()
    }

    /**
     * Not an AbstractStop: its status type is OrderListState rather than TrackingState, and it has
     * no calledUserAt.
     */
    data class DropOffStop(
        override val parentBundleOrderUuid: String,
        override val stopId: String,
        override val cityId: String,
        override val address: PostalAddress,
        override val proof: ProofOfDropOff,
        override val arrivedAt: Long?,
        override val label: String?,
        override val contactPhoneNo: String?,
        override val stopStatus: OrderListState,
        override val latLng: LatLng,
    ): OrderStop() {
        /** The drop-off proof under the names its readers use. */
        val stopStatus2: ProofOfDropOff get() = proof
        val proof2: ProofOfDropOff get() = proof

        /**
         * Adds an optional signedBy to the drop-off proof status and time.
         */
        data class ProofOfDropOff(
            val signedBy: String?,
            override val proofStatus: DropOffProofStatus,
            val submittedAt: Long?,
        ): OrderAction()
    }

    /**
     * Follows the data class format and includes contactName and contactPhoneNo in the output.
     */
    override fun toString(): String {
        return "BundleOrder(pooledOrderUuid=$pooledOrderUuid, bundleOrderUuid=$bundleOrderUuid, bundleOrderDisplayId=$bundleOrderDisplayId, contactName=$contactName, contactPhoneNo=$contactPhoneNo, stopIdList=$stopIdList, bundleOrderExtraInformation=$bundleOrderExtraInformation, bundleOrderStatus=$bundleOrderStatus, preferredPickUpStartAt=$preferredPickUpStartAt, preferredPickUpEndAt=$preferredPickUpEndAt, preferredDropOffStartAt=$preferredDropOffStartAt, preferredDropOffEndAt=$preferredDropOffEndAt, completedAt=$completedAt)"
    }

    /**
     * Folds each property in constructor order with the multiplier 31; a null contributes 0 and
     * Int overflow simply wraps. Uses the same properties as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = pooledOrderUuid.hashCode()
        result = 31 * result + bundleOrderUuid.hashCode()
        result = 31 * result + bundleOrderDisplayId.hashCode()
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (contactPhoneNo?.hashCode() ?: 0)
        result = 31 * result + stopIdList.hashCode()
        result = 31 * result + bundleOrderExtraInformation.hashCode()
        result = 31 * result + bundleOrderStatus.hashCode()
        result = 31 * result + (preferredPickUpStartAt?.hashCode() ?: 0)
        result = 31 * result + (preferredPickUpEndAt?.hashCode() ?: 0)
        result = 31 * result + (preferredDropOffStartAt?.hashCode() ?: 0)
        result = 31 * result + (preferredDropOffEndAt?.hashCode() ?: 0)
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * The identity check is a shortcut; since BundleOrder is final, the type check admits only
     * BundleOrder itself. Properties are compared in constructor order, returning false at the
     * first mismatch, and nested values use their data class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleOrder) return false

        if (pooledOrderUuid != other.pooledOrderUuid) return false
        if (bundleOrderUuid != other.bundleOrderUuid) return false
        if (bundleOrderDisplayId != other.bundleOrderDisplayId) return false
        if (contactName != other.contactName) return false
        if (contactPhoneNo != other.contactPhoneNo) return false
        if (stopIdList != other.stopIdList) return false
        if (bundleOrderExtraInformation != other.bundleOrderExtraInformation) return false
        if (bundleOrderStatus != other.bundleOrderStatus) return false
        if (preferredPickUpStartAt != other.preferredPickUpStartAt) return false
        if (preferredPickUpEndAt != other.preferredPickUpEndAt) return false
        if (preferredDropOffStartAt != other.preferredDropOffStartAt) return false
        if (preferredDropOffEndAt != other.preferredDropOffEndAt) return false
        if (completedAt != other.completedAt) return false

        return true
    }
}
