/*
 * Defines the closed set of push notifications the driver app records, each a serializable data
 * class under one sealed base, so code can match them exhaustively with when and store or restore
 * them through kotlinx polymorphic serialization keyed by each subclass's serial name. Every
 * subclass supplies content, uniqueId, orderUuid and receivedLocalTimeStamp, and fixes its
 * PushNotificationType in the base constructor. Order types also implement OrderPushNotification
 * and label themselves by order uuid. Most operation-based types instead map orderUuid onto an
 * operation uuid. Companion invoke operators let callers build instances under their own argument
 * names.
 */
package com.garterio.global.driver.domain.notification

import app.driver.OrderPushNotification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class GeneralNotification(
    val notificationType: PushNotificationType
) {
    @Serializable
    @SerialName("edit_order_push")
    sealed class EditOrderPush(
        val orderPushType: PushNotificationType
    ) : GeneralNotification(orderPushType), OrderPushNotification {
        /**
         * Both edit subclasses share this label, the order uuid, so the nullable return is never
         * null for them.
         */
        override fun getLabel(): String? = orderUuid

        @Serializable
        data class EditOrderByUser(
            override val content: NotificationDialogContent,
            @SerialName("uniqueID")
            override val uniqueId: String,
            @SerialName("isAppFromBackground")
            val appFromBackground: Boolean,
            @SerialName("orderUUID")
            override val orderUuid: String,
            override val receivedLocalTimeStamp: Long,
        ) : EditOrderPush(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER) {
            /** The edited order's uuid, as the order-edit reminder names it. */
            val editedOrderUuid: String get() = orderUuid

            /**
             * Forwards its arguments in order: isFromCS lands in appFromBackground, and timestamp
             * in receivedLocalTimeStamp.
             */
            companion object {
                /** The argument names ReceiveOrderEditPushUseCase passes. */
                operator fun invoke(
                    dialogContent: NotificationDialogContent,
                    uniqueIdentifier: String,
                    isFromCS: Boolean,
                    orderUuid: String,
                    timestamp: Long,
                ) = EditOrderByUser(dialogContent, uniqueIdentifier, isFromCS, orderUuid, timestamp)
            }
        }

        /**
         * Same fields and keys as EditOrderByUser but typed NOTIFICATION_ORDER_EDIT_BY_CS. It has
         * no editedOrderUuid alias, so code reading that alias must match EditOrderByUser.
         */
        @Serializable
        data class EditOrderByCs(
            override val content: NotificationDialogContent,
            @SerialName("uniqueID")
            override val uniqueId: String,
            @SerialName("isAppFromBackground")
            val appFromBackground: Boolean,
            @SerialName("orderUUID")
            override val orderUuid: String,
            override val receivedLocalTimeStamp: Long,
        ) : EditOrderPush(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS) {
            /**
             * Mirrors the EditOrderByUser factory: isFromCS goes to appFromBackground, and
             * timestamp to receivedLocalTimeStamp.
             */
            companion object {
                /** The argument names ReceiveOrderEditPushUseCase passes. */
                operator fun invoke(
                    dialogContent: NotificationDialogContent,
                    uniqueIdentifier: String,
                    isFromCS: Boolean,
                    orderUuid: String,
                    timestamp: Long,
                ) = EditOrderByCs(dialogContent, uniqueIdentifier, isFromCS, orderUuid, timestamp)
            }
        }
    }

    /**
     * Does not implement OrderPushNotification, so it has no getLabel. Its identifier is an
     * operation uuid, persisted under "operationUUID".
     */
    @Serializable
    @SerialName("avira_error")
    data class AviraError(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        val operationUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long,
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_AVIRA_ERROR) {
        /**
         * Computed with no backing field, so orderUuid is not serialized for this type, and after
         * decoding it equals the restored operationUuid. The return type is inferred as String.
         */
        override val orderUuid get() = operationUuid
    }

    /**The properties content, uniqueId, orderUuid & notificationType are used shared
     * by all types of GeneralNotification.**/
    abstract val content: NotificationDialogContent
    /**
     * Every concrete subclass stores it under the JSON key "uniqueID".
     */
    abstract val uniqueId: String
    /**
     * For order types this is a real order uuid stored under "orderUUID". AviraError,
     * VehicleChangeApproved, VehicleChangeRejected, SBCAccountStatusChanged and
     * CancellationPenaltyChanged return their operationUuid instead, and DriverFleetPush stores it
     * directly under "operationUUID", so a value here need not name an order.
     */
    abstract val orderUuid: String
    /**
     * No subclass renames this key, so it is written as "receivedLocalTimeStamp". The factories
     * fill it from differently named arguments, so its clock and unit depend on each caller.
     */
    abstract val receivedLocalTimeStamp: Long

    @Serializable
    @SerialName("order_auto_completed")
    data class OrderAutoComplete(
        override val content: NotificationDialogContent,
        @SerialName("uniqueID")
        override val uniqueId: String,
        val orderDisplayId: String,
        @SerialName("orderUUID")
        override val orderUuid: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_AUTO_COMPLETE), OrderPushNotification {
        /**
         * Labels by orderUuid, not by orderDisplayId.
         */
        override fun getLabel(): String? = orderUuid
    }

    /**
     * Holds two order ids: ongoingOrderUuid, stored as "ongoingOrderUUID", and orderUuid, stored
     * as "orderUUID". Only orderUuid serves as the base id and the label.
     */
    @Serializable
    @SerialName("paired_order_cancel_push")
    data class PairedOrderCancelPush(
        override val content: NotificationDialogContent,
        @SerialName("uniqueID")
        override val uniqueId: String,
        @SerialName("ongoingOrderUUID")
        val ongoingOrderUuid: String,
        @SerialName("orderUUID")
        override val orderUuid: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL),
        OrderPushNotification {
        override fun getLabel(): String? = orderUuid

        /**
         * Forwards positionally: pairedOrderUUId becomes ongoingOrderUuid and orderUUId becomes
         * orderUuid. Both are String, so swapping them at a call site compiles and silently swaps
         * the stored ids.
         */
        companion object {
            /** The argument names ReceivePairedOrderCancelNotificationUseCase passes. */
            operator fun invoke(
                content: NotificationDialogContent,
                uniqueId: String,
                pairedOrderUUId: String,
                orderUUId: String,
                arrivalMillisecond: Long,
            ) = PairedOrderCancelPush(content, uniqueId, pairedOrderUUId, orderUUId, arrivalMillisecond)
        }
    }

    /**
     * bundleOrderUuid keeps its Kotlin name as its JSON key and is declared last, after
     * receivedLocalTimeStamp; the factory below follows that order.
     */
    @Serializable
    @SerialName("bundle_order_cancel_push")
    data class BundleOrderCancelPush(
        override val content: NotificationDialogContent,
        @SerialName("uniqueID")
        override val uniqueId: String,
        @SerialName("orderUUID")
        override val orderUuid: String,
        override val receivedLocalTimeStamp: Long,
        val bundleOrderUuid: String,
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL),
        OrderPushNotification {
        /**
         * Labels by orderUuid rather than by bundleOrderUuid.
         */
        override fun getLabel(): String? = orderUuid

        /**
         * The argument order matches the constructor's, so each value passes straight through.
         */
        companion object {
            /**
             * The argument names ReceiveBundleOrderCancelNotificationUseCase passes: pushMessage
             * carries the pooled order's uuid, dateTime the received time.
             */
            operator fun invoke(
                content: NotificationDialogContent,
                uniqueId: String,
                pushMessage: String,
                dateTime: Long,
                bundleOrderUuid: String,
            ) = BundleOrderCancelPush(content, uniqueId, pushMessage, dateTime, bundleOrderUuid)
        }
    }

    /**
     * The plainest order type: the four base fields and nothing more, keyed "uniqueID" and
     * "orderUUID".
     */
    @Serializable
    @SerialName("order_cancel_push")
    data class OrderCancelPush(
        override val content: NotificationDialogContent,
        @SerialName("uniqueID")
        override val uniqueId: String,
        @SerialName("orderUUID")
        override val orderUuid: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_ORDER_CANCEL), OrderPushNotification {
        override fun getLabel(): String? = orderUuid

        /**
         * A pure positional forward, with timestamp becoming receivedLocalTimeStamp.
         */
        companion object {
            /** The argument names ReceiveOrderCancelNotificationUseCase passes. */
            operator fun invoke(
                dialogContent: NotificationDialogContent,
                uniqueIdentifier: String,
                orderUuid: String,
                timestamp: Long,
            ) = OrderCancelPush(dialogContent, uniqueIdentifier, orderUuid, timestamp)
        }
    }

    /**
     * Same shape as OrderCancelPush but typed NOTIFICATION_ASSIGN_ORDER, and it has no companion
     * factory.
     */
    @Serializable
    @SerialName("assign_order")
    data class AssignOrderPush(
        override val content: NotificationDialogContent,
        @SerialName("uniqueID")
        override val uniqueId: String,
        @SerialName("orderUUID")
        override val orderUuid: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_ASSIGN_ORDER), OrderPushNotification {
        override fun getLabel(): String? = orderUuid
    }

    /**
     * Operation-based: the uuid is stored as operationUuid under "operationUUID", and orderUuid
     * below only reads it back.
     */
    @Serializable
    @SerialName("vehicle_change_approved")
    data class VehicleChangeApproved(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        val operationUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED) {
        /**
         * Has no backing field, so it is not serialized. Data class equality still covers the same
         * value through operationUuid.
         */
        override val orderUuid: String
            get() = operationUuid

        /**
         * The parameter called orderUuid fills operationUuid, so reading orderUuid back returns
         * the value passed here.
         */
        companion object {
            /**
             * The argument names CreateVehicleChangeReviewResultNotificationUseCase passes: the
             * differentiator is the unique id, firstSeenMillis the received time.
             */
            operator fun invoke(
                content: NotificationDialogContent,
                orderUuid: String,
                differentiator: String,
                firstSeenMillis: Long,
            ) = VehicleChangeApproved(content, orderUuid, differentiator, firstSeenMillis)
        }
    }

    /**
     * Identical in fields and keys to VehicleChangeApproved; only the fixed type
     * NOTIFICATION_VEHICLE_CHANGE_REJECTED and the serial name differ. A when over the sealed
     * class therefore handles the two as separate branches.
     */
    @Serializable
    @SerialName("vehicle_change_rejected")
    data class VehicleChangeRejected(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        val operationUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED) {
        override val orderUuid: String
            get() = operationUuid

        /**
         * Same mapping as the approved factory: orderUuid goes to operationUuid and differentiator
         * to uniqueId.
         */
        companion object {
            /**
             * The argument names CreateVehicleChangeReviewResultNotificationUseCase passes: the
             * differentiator is the unique id, firstSeenMillis the received time.
             */
            operator fun invoke(
                content: NotificationDialogContent,
                orderUuid: String,
                differentiator: String,
                firstSeenMillis: Long,
            ) = VehicleChangeRejected(content, orderUuid, differentiator, firstSeenMillis)
        }
    }

    /**
     * Same operation-based shape as the vehicle-change types, typed
     * NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED.
     */
    @Serializable
    @SerialName("sbc_account_status_changed")
    data class SBCAccountStatusChanged(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        val operationUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED) {
        override val orderUuid: String
            get() = operationUuid

        /**
         * The argument order matches the constructor's, so operationUUId becomes operationUuid
         * directly.
         */
        companion object {
            /** The argument names ReceiveSBCAccountStatusChangeNotificationUseCase passes. */
            operator fun invoke(
                content: NotificationDialogContent,
                operationUUId: String,
                uniqueId: String,
                arrivalMillisecond: Long,
            ) = SBCAccountStatusChanged(content, operationUUId, uniqueId, arrivalMillisecond)
        }
    }

    /**
     * Unlike the other operation-based types, this one declares orderUuid as a constructor
     * property. It therefore has a backing field, is serialized under "operationUUID", and there
     * is no separate operationUuid.
     */
    @Serializable
    @SerialName("driver_fleet_push")
    data class DriverFleetPush(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        override val orderUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_DRIVER_FLEET) {
        /**
         * uptimeMillis fills receivedLocalTimeStamp, so this type's stored time comes from
         * whatever clock that caller reads.
         */
        companion object {
            /**
             * The argument names ReceiveDriverFleetStatusNotificationUseCase passes: the request id
             * is the operation uuid it matches on, its orderUuid the unique id it builds.
             */
            operator fun invoke(
                content: NotificationDialogContent,
                requestId: String,
                orderUuid: String,
                uptimeMillis: Long,
            ) = DriverFleetPush(content, requestId, orderUuid, uptimeMillis)
        }
    }

    @Serializable
    @SerialName("cancellation_penalty_changed")
    data class CancellationPenaltyChanged(
        override val content: NotificationDialogContent,
        @SerialName("operationUUID")
        val operationUuid: String,
        @SerialName("uniqueID")
        override val uniqueId: String,
        override val receivedLocalTimeStamp: Long,
        val endTime: Long?,
        @SerialName("isPenalized")
        val penalized: Boolean,
        @get:JvmName("hasOrder")
        val hasOrder: Boolean,
        var receiveType: CancellationReceiveType,
    ) : GeneralNotification(PushNotificationType.NOTIFICATION_PENALTY_CHANGED) {
        /**
         * Computed from operationUuid with no backing field, so it is not serialized separately.
         */
        override val orderUuid: String
            get() = operationUuid

        /** The penalized flag under the name its readers use. */
        val isPenalized: Boolean
            get() = penalized

        /**
         * Uses named arguments, so the constructor's parameter order can change without this call
         * needing reordering.
         */
        companion object {
            /**
             * Builds the notification under the argument names CancelPenaltyNotifier passes: the
             * order uuid is the operation uuid, the notification id the unique id, the creation
             * time the received time, hasOngoingOrder the has-order flag.
             */
            operator fun invoke(
                content: NotificationDialogContent,
                orderUuid: String,
                notificationId: String,
                createdTime: Long,
                endTime: Long?,
                isPenalized: Boolean,
                hasOngoingOrder: Boolean,
                receiveType: CancellationReceiveType,
            ) = CancellationPenaltyChanged(
                content = content,
                operationUuid = orderUuid,
                uniqueId = notificationId,
                receivedLocalTimeStamp = createdTime,
                endTime = endTime,
                penalized = isPenalized,
                hasOrder = hasOngoingOrder,
                receiveType = receiveType,
            )
        }
    }
}
