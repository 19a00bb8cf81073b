/*
 * Defines the action strings for push messages as public constants, one string per action. Code
 * across the app can then refer to each action by constant name instead of repeating the literal.
 * No two constants share a value. A new action therefore needs a string that no existing constant
 * already uses.
 */
package com.garterio.app_common.push;

/**
 * Every member is a static final String initialised with a literal, so each is a compile-time
 * constant. Java copies such constants into the code that reads them, so any code that uses a
 * changed value must be recompiled.
 */
public class PushAction {
    public static final String PUSH_ORDER_NEW = "order_new";
    /**
     * This value shares the prefix order_sign_pickup with PUSH_ORDER_SIGN_PICKUP and
     * PUSH_PK_ORDER_PICKUP_FAIL. Telling the three apart takes a match on the whole string, not a
     * prefix test.
     */
    public static final String PUSH_PK_ORDER_PICKUP_SUCCESS = "order_sign_pickup_success";
    public static final String PUSH_ORDER_NEW_FAV = "order_new_fav";
    public static final String PUSH_ASSIGN_ORDER = "assign_order";
    public static final String PUSH_ADD_TIPS = "add_tips";
    public static final String TAKE_REWARD = "take_reward";
    public static final String PUSH_ADD_PERQUISITE = "add_perquisite";
    /**
     * The value is just "order_cancel", with nothing about the user in it. The constant name is
     * the only place that mentions the user.
     */
    public static final String PUSH_ORDER_CANCEL_BYUSER = "order_cancel";
    public static final String PUSH_ORDERCOMPLETE_BYUSER = "order_complete";
    /**
     * This value differs from PUSH_NEW_ORDER_ORDER_AUTO_COMPLETED only by the trailing "d":
     * order_auto_complete here, order_auto_completed there.
     */
    public static final String PUSH_ORDER_AUTO_COMPLETE = "order_auto_complete";
    public static final String PUSH_REARPAY = "rear_pay";
    public static final String PUSH_ORDER_EDIT_BY_CS = "order_edit_update";
    public static final String PUSH_ORDER_CANCEL_BY_CS = "cs_cancel_clone_order";
    public static final String PUSH_DRIVER_REJECT = "driver_reject";
    public static final String PUSH_DRIVER_REASSIGN = "driver_reassign";
    public static final String PUSH_FORCE_OFFLINE = "force_offline";
    /**
     * This value has no underscores, unlike most values in this class; the same holds for the
     * three order values further down and for "addedtofleet".
     */
    public static final String PUSH_VERIFIED_DRIVER = "verifieddriver";
    public static final String PUSH_MISSION_COMPLETE = "mission_complete";
    /**
     * The four sticker values (approve, reject, terminate, requireReupload) are bare words with no
     * sticker prefix. Only the constant names tie them to stickers.
     */
    public static final String PUSH_STICKER_APPROVE = "approve";
    public static final String PUSH_STICKER_REJECT = "reject";
    public static final String PUSH_STICKER_TERMINATE = "terminate";
    /**
     * This is the only value written in camel case. Java string equality is case-sensitive, so
     * "requirereupload" would not equal it.
     */
    public static final String PUSH_STICKER_REUPLOAD = "requireReupload";
    public static final String PUSH_POOLED_BUNDLE_ORDER_CANCEL = "pooled_order_individual_order_cancel";
    public static final String PUSH_ORDER_PICKUP_BY_OTHER_DRIVER = "orderpickupbyotherdriver";
    public static final String PUSH_ORDER_REVOKE_BY_USER = "orderrevokebyuser";
    public static final String PUSH_ORDER_REVOKE_BY_TIMEOUT = "orderrevokebytimeout";
    public static final String MESSAGE_REPLYED = "message_replyed";
    public static final String IN_APP_MESSAGE = "in_app_message";
    public static final String RANKING_UPDATE = "ranking_update";
    public static final String HONOR_UPDATE = "honor_update";
    public static final String PUSH_ORDER_EDIT_SUMMARY = "inform_driver_order_edited_summary";
    public static final String PUSH_FRAUD_ORDER_DETECTED = "fraud_order_frozen";
    public static final String PUSH_FRAUD_ORDER_APPEAL_APPROVED = "fraud_order_appeal_approved";
    public static final String PUSH_FRAUD_ORDER_APPEAL_REJECTED = "fraud_order_appeal_rejected";
    public static final String PUSH_APPEAL_STATUS_CHANGED = "appeal_status_changed";
    public static final String OPERATION_TASK = "operation_task";
    public static final String PUSH_DRIVER_SYSTEM_DIAGNOSIS = "driver_system_diagnosis";
    public static final String PUSH_CS_CHAT_NOTIFICATION = "cschat_notification";
    public static final String PUSH_CANCELLATION_PENALTY_ACTIVATED = "cancellation_penalty_start";
    public static final String PUSH_CANCELLATION_PENALTY_ENDED = "cancellation_penalty_end";
    public static final String PUSH_FLEET_MANAGER_ASSIGN_VEHICLE = "fleet_assign_vehicle";
    public static final String PUSH_FLEET_MANAGER_UNASSIGN_VEHICLE = "fleet_unassign_vehicle";
    public static final String PUSH_DRIVER_REGISTRATION_REMINDER = "driver_registration_reminder";
    /**
     * Pairs with PUSH_ORDER_AUTO_COMPLETE, whose value lacks only the final "d". Mixing the two
     * constants up would still compile.
     */
    public static final String PUSH_NEW_ORDER_ORDER_AUTO_COMPLETED = "order_auto_completed";
    public static final String PUSH_ORDER_SIGN_PICKUP = "order_sign_pickup";
    public static final String PUSH_PK_ORDER_PICKUP_FAIL = "order_sign_pickup_fail";
    public static final String PUSH_ORDER_DRIVER_QRCODE_PAY = "order_driver_qrcode_pay";
    public static final String PUSH_PREORDER_TIP = "preorder_tip";
    public static final String PUSH_REMIND_SEND_BILL = "remind_send_bill";
    public static final String PUSH_ON_BOARDING_STATUS = "driver_onboarding_update";
    public static final String PUSH_GRACE_PERIOD_STATUS_UPDATE = "grace_period_status_update";
    public static final String PUSH_DYNAMIC_SURCHARGE = "dynamic_strategy_online";
    public static final String PUSH_VEHICLE_CHANGE_REVIEW_RESULT = "vehicle_change_status_update";
    public static final String PUSH_SBC_ACCOUNT_STATUS_CHANGED = "status_based_control_status_change";
    public static final String PUSH_INBOX_NEW = "inbox_new";
    public static final String PUSH_ADDED_TO_FLEET = "addedtofleet";
    public static final String PUSH_DMISSION2_NEW = "dmission2_new";
    public static final String PUSH_FORWARD_ORDER_DETAIL = "forward_order_detail";
    /**
     * The bare word "notification" is a separate value from "cschat_notification"; they are equal
     * only if the whole string matches.
     */
    public static final String PUSH_NOTIFICATION = "notification";
    public static final String PUSH_DEPOSIT_WITHDRAW_UPDATE = "deposit_withdraw_update";
    /**
     * This value is PUSH_ORDER_DRIVER_QRCODE_PAY's value with "ltl" inserted before "driver".
     */
    public static final String PUSH_LTL_ORDER_DRIVER_QRCODE_PAY = "order_ltldriver_qrcode_pay";
    public static final String PUSH_RULE_MODEL_STATUS_CHANGED = "rule_model_action";
}
