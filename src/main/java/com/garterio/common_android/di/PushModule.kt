/*
 * Exposes each concrete push handler from app.driver as an IPushHandler and supplies the Json
 * setup used to read push payloads. Every method in the class body is abstract with the same
 * shape: one concrete handler parameter in, IPushHandler out, so the name prefix (bind, provide,
 * register, add, contribute) makes no difference in the code. The companion's provideJson is the
 * one concrete member and fixes the decoding rules: the subtype is picked by the action key,
 * unknown keys are skipped, loose syntax is accepted and invalid values are coerced to defaults.
 */
package com.garterio.common_android.di

import com.garterio.common_android.push.IPushHandler
import app.driver.AccountStatusPushHandler
import app.driver.AssignOrderPushHandler
import app.driver.CancelCloneOrderPushHandler
import app.driver.CsChatPushHandler
import app.driver.DepositWithdrawPushHandler
import app.driver.DriverPenaltyPushHandler
import app.driver.DriverRegistrationReminderPushHandler
import app.driver.DriverReassignPushHandler
import app.driver.DriverRejectPushHandler
import app.driver.DynamicStrategyOnlinePushHandler
import app.driver.FleetAssignPushHandler
import app.driver.FleetUnassignPushHandler
import app.driver.ForwardOrderPushHandler
import app.driver.FraudOrderPushHandler
import app.driver.GracePeriodStatusPushHandler
import app.driver.InAppMessagePushHandler
import app.driver.InboxNewPushHandler
import app.driver.MissionNewPushHandler
import app.driver.NewOrderAutoCompletePushHandler
import app.driver.NotificationPushHandler
import app.driver.OnBoardingStatusPushHandler
import app.driver.OperationTaskPushHandler
import app.driver.OrderAutoCompletePushHandler
import app.driver.OrderCancelledPushHandler
import app.driver.OrderCompletePushHandler
import app.driver.OrderEditUpdatePushHandler
import app.driver.OrderEditedPushHandler
import app.driver.OrderNewFavPushHandler
import app.driver.OrderNewPushHandler
import app.driver.OrderPickupByOtherDriverPushHandler
import app.driver.OrderRevokeByTimeoutPushHandler
import app.driver.OrderRevokeByUserPushHandler
import app.driver.OrderSignPickupFailPushHandler
import app.driver.OrderSignPickupSuccessPushHandler
import app.driver.PooledBundleOrderCancelPushHandler
import app.driver.RearPayReceivedPushHandler
import app.driver.RefreshPushHandler
import app.driver.RemindSendBillPushHandler
import app.driver.RevokingRideHailingHandler
import app.driver.RideHailingApprovedHandler
import app.driver.RideHailingApprovedPushHandler
import app.driver.RideHailingRejectedPushHandler
import app.driver.RuleModelPushHandler
import app.driver.VehicleChangeStatusPushHandler
import kotlinx.serialization.json.Json

/**
 * Internal, so only code in the same module can reference it; an instance can exist only through a
 * subclass, since no handler method has a body.
 */
internal abstract class PushModule {

    abstract fun bindAssignOrderPushHandler(handler: AssignOrderPushHandler): IPushHandler

    abstract fun bindDriverPenaltyPushHandler(handler: DriverPenaltyPushHandler): IPushHandler

    abstract fun bindDriverRegistrationReminderPushHandler(handler: DriverRegistrationReminderPushHandler): IPushHandler

    abstract fun bindDynamicStrategyOnlinePushHandler(handler: DynamicStrategyOnlinePushHandler): IPushHandler

    abstract fun bindForwardOrderPushHandler(handler: ForwardOrderPushHandler): IPushHandler

    abstract fun bindMissionNewPushHandler(handler: MissionNewPushHandler): IPushHandler

    abstract fun bindNewOrderAutoCompletePushHandler(handler: NewOrderAutoCompletePushHandler): IPushHandler

    abstract fun bindOnBoardingStatusPushHandler(handler: OnBoardingStatusPushHandler): IPushHandler

    abstract fun bindOrderAutoCompletePushHandler(handler: OrderAutoCompletePushHandler): IPushHandler

    abstract fun bindOrderEditPushHandler2(handler: OrderEditUpdatePushHandler): IPushHandler

    abstract fun bindOrderNewFavPushHandler(handler: OrderNewFavPushHandler): IPushHandler

    abstract fun bindOrderSignPickupFailPushHandler(handler: OrderSignPickupFailPushHandler): IPushHandler

    abstract fun bindOrderSignPickupSuccessPushHandler(handler: OrderSignPickupSuccessPushHandler): IPushHandler

    abstract fun bindRearPayPushHandler2(handler: RearPayReceivedPushHandler): IPushHandler

    /**
     * RevokingRideHailingHandler lacks the PushHandler suffix but is declared exactly like the
     * other handlers.
     */
    abstract fun bindRevokingRideHailingHandler(handler: RevokingRideHailingHandler): IPushHandler

    /**
     * RideHailingApprovedHandler here and RideHailingApprovedPushHandler on the next method are
     * two distinct imported types, each with its own declaration.
     */
    abstract fun bindRideHailingApprovedHandler(handler: RideHailingApprovedHandler): IPushHandler

    abstract fun bindRideHailingApprovedPushHandler(handler: RideHailingApprovedPushHandler): IPushHandler

    abstract fun bindVehicleChangeStatusHandler2(handler: VehicleChangeStatusPushHandler): IPushHandler

    abstract fun provideDriverReassignPushHandler(handler: DriverReassignPushHandler): IPushHandler

    abstract fun provideForwardOrderPushHandler(handler: ForwardOrderPushHandler): IPushHandler

    abstract fun provideFraudOrderPushHandler(handler: FraudOrderPushHandler): IPushHandler

    abstract fun provideOrderPickupByOtherDriverPushHandler(handler: OrderPickupByOtherDriverPushHandler): IPushHandler

    abstract fun provideOrderRevokeByUserPushHandler(handler: OrderRevokeByUserPushHandler): IPushHandler

    abstract fun provideRefreshPushHandler(handler: RefreshPushHandler): IPushHandler

    abstract fun provideRuleModelPushHandler(handler: RuleModelPushHandler): IPushHandler

    abstract fun registerAccountStatusPushHandler(handler: AccountStatusPushHandler): IPushHandler

    abstract fun registerAssignOrderPushHandler(handler: AssignOrderPushHandler): IPushHandler

    abstract fun registerCancelCloneOrderPushHandler(handler: CancelCloneOrderPushHandler): IPushHandler

    abstract fun registerDriverRejectPushHandler(handler: DriverRejectPushHandler): IPushHandler

    abstract fun registerFleetUnassignPushHandler(handler: FleetUnassignPushHandler): IPushHandler

    abstract fun registerForwardOrderPushHandler(handler: ForwardOrderPushHandler): IPushHandler

    abstract fun registerInAppMessagePushHandler(handler: InAppMessagePushHandler): IPushHandler

    abstract fun registerInboxNewPushHandler(handler: InboxNewPushHandler): IPushHandler

    abstract fun registerNotificationPushHandler(handler: NotificationPushHandler): IPushHandler

    abstract fun registerOrderCompletePushHandler(handler: OrderCompletePushHandler): IPushHandler

    abstract fun registerOrderNewPushHandler(handler: OrderNewPushHandler): IPushHandler

    abstract fun registerPooledBundleOrderCancelHandler2(handler: PooledBundleOrderCancelPushHandler): IPushHandler

    abstract fun addDepositWithdrawPushHandler(handler: DepositWithdrawPushHandler): IPushHandler

    abstract fun addGracePeriodStatusPushHandler(handler: GracePeriodStatusPushHandler): IPushHandler

    abstract fun addOperationTaskPushHandler(handler: OperationTaskPushHandler): IPushHandler

    abstract fun addOrderEditedPushHandler(handler: OrderEditedPushHandler): IPushHandler

    abstract fun addOrderRevokeByTimeoutPushHandler(handler: OrderRevokeByTimeoutPushHandler): IPushHandler

    abstract fun contributeCsChatPushHandler(handler: CsChatPushHandler): IPushHandler

    abstract fun contributeFleetAssignPushHandler(handler: FleetAssignPushHandler): IPushHandler

    abstract fun contributeOrderCancelPushHandler2(handler: OrderCancelledPushHandler): IPushHandler

    abstract fun contributeRemindSendBillPushHandler(handler: RemindSendBillPushHandler): IPushHandler

    abstract fun contributeRideHailingRejectedPushHandler(handler: RideHailingRejectedPushHandler): IPushHandler

    /**
     * Each call to provideJson builds a new Json instance from the settings below rather than
     * returning a shared one.
     */
    companion object {
        // Builds the Json instance used for push payloads
        fun provideJson(): Json = Json {
            // For polymorphic types such as sealed payload classes, the subtype name is read from
            // and written to the "action" key instead of the default "type"; e.g. {"action":"X",
            // ...} selects the subclass whose serial name is X.
            classDiscriminator = "action"
            // When encoding, properties equal to their declared default are omitted; e.g. a field
            // val retry: Int = 0 holding 0 produces no "retry" key.
            encodeDefaults = false
            // Payload keys with no matching property are skipped instead of throwing, so extra
            // fields do not fail decoding.
            ignoreUnknownKeys = true
            // Accepts non-standard JSON such as unquoted keys and unquoted string values.
            isLenient = true
            // A null for a non-nullable property that has a default, or an unknown enum name,
            // decodes to that property's default instead of throwing; e.g. "count": null for val
            // count: Int = 0 yields 0.
            coerceInputValues = true
        }
    }
}
