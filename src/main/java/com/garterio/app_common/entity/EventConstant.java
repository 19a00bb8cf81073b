/*
 * Holds the string keys that tag in-app broadcast events and incoming push message types, plus two
 * int codes; nothing here runs, other code only reads the constants. Each String field is a static
 * final literal, so javac copies its value into every class that refers to it, and a changed value
 * reaches a caller only once that caller is recompiled. At run time the value is the key, not the
 * Java name, and several values do not match their names, so refer to the constant rather than
 * retyping its text.
 */
package com.garterio.app_common.entity;

/**
 * 事件广播的常量类
 */
public class EventConstant {

    /**
     * 任务更新监听事件
     */
    public static final String EVENT_TASK_FRAGMENT                  = "clickTask";

    public static final String EVENT_AD_REQUEST_SUCCESSFULLY        = "event_ad_reqeuest_successfully";

    public static final String EVENT_REFRESH_WALLET                 = "event_refresh_wallet";

    /**
     * The fraud and canceled-appeal status keys are two separate values even though both concern
     * order status, so each has to be listened for on its own.
     */
    public static final String EVENT_UPDATE_FRAUD_ORDER_STATUS      = "event_update_fraud_order_status";

    public static final String EVENT_UPDATE_CANCELED_APPEAL_ORDER_STATUS = "event_update_canceled_appeal_order_status";
    /**
     * 更新orderinfo
     */
    public static final String EVENT_UPDATE_ORDERINFO               = "event_update_orderinfo";

    public static final String EVENT_BALANCE_SETTLED_SUCCESS        = "event_balance_settled_success";

    public static final String EVENT_CAR_STICKER_UPDATE             = "event_car_sticker_update";

    public static final String EVENT_TOKEN_INVALID                  = "event_token_invalid";

    public static final String EVENT_AUTO_LEAVE_TO_NEXT             = "event_auto_leave_to_next";

    public static final String EVENT_AUTO_LEAVE_END                 = "event_auto_leave_end";

    public static final String EVENT_ORDER_CANCEL                   = "event_order_cancel";

    public static final String EVENT_ACCEPT_ORDER_EDIT              = "event_accept_order_edit";
    /**
     *取消新订单
     */
    public static final String EVENT_CANCEL_NEW_NOTICE              = "event_cancel_new_notice";

    public static final String EVENT_CHECK_PUSH_ORDER_DETAIL        = "event_check_push_order_detail";

    /**
     * First of three settle-balance result keys that differ only in their leading word (wallet,
     * orderhall, pickup), so each of the three has a value the other two do not share.
     */
    public static final String EVENT_WALLET_SETTLE_BALANCE_RESULT   = "event_wallet_settle_balance_result"; //余额结算结果

    public static final String EVENT_ORDERHALL_SETTLE_BALANCE_RESULT= "event_orderhall_settle_balance_result";

    public static final String EVENT_PICKUP_SETTLE_BALANCE_RESULT   = "event_pickup_settle_balance_result";

    /**
     * Top-up has two separate keys, one for success and one for the result, and listening for one
     * does not cover the other.
     */
    public static final String EVENT_TOP_UP_SUCCESS                 = "event_top_up_success";

    public static final String EVENT_TOP_UP_RESULT                  = "event_top_up_result";

    public static final String EVENT_WITHDRAW_SUCCESS                = "event_withdraw_success ";

    public static final String EVENT_CODE_VERIFY_SUCCESS             = "event_code_verify_success";

    public static final String EVENT_MEMBER_PAY_SUCCESS              = "event_member_pay_success";

    /**
     * order
     */

    public static final String EVENT_GO_TO_FEEDBACK_DETAIL           = "event_go_to_feedback_detail";

    public static final String EVENT_AVIRA_ERROR                     = "event_avira_error";

    public static final String EVENT_PHOTO_COMMIT_SUCCESS            = "event_photo_commit_success";

    public static final String EVENT_ORDER_RATED                     = "event_order_rated";

    public static final String EVENT_ORDER_CALCULATE_SUCCESS         = "event_order_calculate_success";

    public static final String EVENT_ADD_ON_FEE_ITEM                 = "event_add_on_fee_item";

    public static final String EVENT_DEL_FEE_ITEM                    = "event_del_fee_item";

    public static final String EVENT_DEPOSIT_PAY_SUCCESS             = "event_deposit_pay_success";

    public static final String EVENT_ORDER_LOADED_REARED             = "event_order_loaded_reared";

    public static final String EVENT_ORDER_COMPLETE_REARED           = "event_order_complete_reared";

    /**
     * The value drops the event_ prefix used by most keys here and is not the same text as
     * Push.PUSH_PK_ORDER_PICKUP_SUCCESS ("order_sign_pickup_success"), so this broadcast and that
     * push type never match each other.
     */
    public static final String EVENT_ORDER_PICKUP_SUCCESS             = "order_pickup_success"; //接单成功

    /**
     * This key and Push.PUSH_ORDER_COMPLETE differ in their prefix, so in-app completion and the
     * completion push are told apart by value.
     */
    public static final String EVENT_ORDER_COMPLETE                   = "event_order_complete";

    public static final String EVENT_ORDER_HAD_LOAD                   = "event_order_had_load";

    public static final String EVENT_AUTO_CLOSE_WAIT_FEE              = "event_auto_close_wait_fee";

    public static final String EVENT_SEND_BILL_SUCCESS                = "event_send_bill_success";

    /**
     * Mission
     */
    public static final String EVENT_GO_TO_MISSION_PAGE               = "event_go_to_mission_page";

    public static final String EVENT_DRIVER_BAG_SUBMITTED_SUCCESS     = "event_driverbag_submitted_success";

    /**
     * Neither the name nor the value carries the EVENT_ or event_ prefix, so a search for that
     * prefix misses this key.
     */
    public static final String SET_TARGET_SUCCESS                     = "set_target_success";
    /**
     * INFRACTION
     */
    public static final String EVENT_INFRACTION_APPEAL_SUCCESS        = "event_infraction_appeal_success";
    /**
     * MainActivity  finish
     */
    public static final String EVENT_FINISH_MAIACTIVITY               = "event_finish_maiactivity";

    public static final String EVENT_MAIN_ACTIVITY_OPENED             = "event_main_activity_opened";

    public static final String EVENT_CHANGE_CITY_TITLE                = "event_change_city_title";

    /**
     * The middle word of the value differs from the one in the constant's name, so searching the
     * code for the value text will not turn up this name.
     */
    public static final String EVENT_MMP_PARSE_DEEPLINK_INFO          = "event_branch_parse_deeplink_info";

    public static final String EVENT_SWITCH_HOME_TAB                  = "event_switch_home_tab";
    /**
     * 显示和隐藏 首页 工单 等 Tab
     */
    public static final String EVENT_SHOW_MAIN_TAB                    = "event_show_main_tab";

    /**
     * Opposite of EVENT_SHOW_MAIN_TAB; show and hide are two separate keys rather than one key
     * with a flag.
     */
    public static final String EVENT_HIDE_MAIN_TAB                    = "event_hide_main_tab";

    /**
     * The value keeps MainActivity in mixed case, and Java string equality is case-sensitive, so
     * an all-lowercase spelling would be a different key.
     */
    public static final String EVENT_ON_MAINACTIVITY_RESUME           = "event_on_MainActivity_resume";

    public static final String EVENT_ON_APP_RESUME                    = "event_on_app_resume";

    public static final String EVENT_FINISH_DEPOSIT_PAYMENT            = "event_finish_deposit_payment";

    /**
     * Unlike the lowercase keys around it, the value here is the constant's own name in upper
     * case, as with EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED below, and that case has to be kept
     * exactly.
     */
    public static final String EVENT_SET_WORKING                       = "EVENT_SET_WORKING";

    public static final String EVENT_PAYMENT_CANCELLED                 = "event_payment_cancelled";

    public static final String EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED      = "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED";

    /**
     * ride-hailing
     */
    public static final int EVENT_TRACKING_DRIVER_PROFILE_LEVEL1_BANNER_TAPPED    = 3;
    /**
     * These two tracking codes are ints, not String keys like the rest, so they form a separate
     * set of values and cannot be used where a String event key is expected.
     */
    public static final int EVENT_TRACKING_DRIVER_PROFILE_AT_RISK_BANNER_TAPPED   = 4;

    public static final String EVENT_RIDE_HAILING_ONBOARDING_CHANGE               = "event_ride_hailing_onboarding_change";

    public static final String EVENT_HOME_ONBOARDING_TOOLTIP_HIDE                 = "event_home_onboarding_tooltip_hide";

    /**
     * Off Hours SBC
     */
    public static final String EVENT_SBC_ACCOUNT_STATUS_CHANGE = "event_sbc_account_status_change";
    public static final String EVENT_ACCOUNT_COMPLETE = "account_complete";

    /**
     * Nested holder for push message type keys, read as EventConstant.Push.NAME with no Push
     * instance because every field is static. Push is an inner rather than a static nested class,
     * and on older Java language levels an inner class may hold only static fields that are
     * compile-time constants, so new entries should stay string literals.
     */
    public class Push {

        public static final String PUSH_NOTIFICATION                    = "push_notification";

        public static final String PUSH_RANKING_UPDATE                  = "push_ranking_update";

        public static final String PUSH_IN_APP_MESSAGE                  = "push_in_app_message";

        /**
         * The LTL pay value starts with user_ rather than push_, like PUSH_USER_PAY_SUCCESS
         * further down; the two differ only by the ltl_ word.
         */
        public static final String PUSH_LTL_USER_PAY_SUCCESS            = "user_ltl_pay_success";

        public static final String PUSH_REAR_PAY                        = "push_rear_pay";

        public static final String PUSH_ORDER_SIGN_PICKUP               = "push_order_sign_pickup";

        public static final String PUSH_GRACE_PERIOD_STATUS_UPDATE      = "push_grace_period_status_update";

        public static final String PUSH_VEHICLE_CHANGE_REVIEW_RESULT_UPDATE = "push_vehicle_change_review_result_update";
        //司机模式更换推送
        public static final String PUSH_FORCE_OFFLINE                   = "push_force_offline";

        public static final String PUSH_FORCE_ONLINE                    = "push_force_online";
        //服务荣誉分发送推送
        public static final String PUSH_HONOR_UPDATE                    = "push_honor_update";
        //订单取消补偿
        public static final String PUSH_CANCELLATION_PENALTY_HAS_ORDER  = "push_cancellation_penalty_has_order";
        //离职
        public static final String PUSH_DIMISSION_NEW                   = "push_dimission_new";

        /**
         * Sign-pickup success and failure share the order_sign_pickup_ stem and differ from
         * PUSH_ORDER_SIGN_PICKUP above, which carries the push_ prefix.
         */
        public static final String PUSH_PK_ORDER_PICKUP_SUCCESS         = "order_sign_pickup_success"; //接单成功（ForHire）

        public static final String PUSH_PK_ORDER_PICKUP_FAIL            = "order_sign_pickup_fail"; //接单失败（ForHire）
        /**
         * Push for sbc
         */
        public static final String PUSH_SBC_ACCOUNT_STATUS_CHANGE       = "push_sbc_account_status_change";

        public static final String PUSH_USER_PAY_SUCCESS                = "user_pay_success";

        public static final String PUSH_NEW_INBOX                       = "push_new_inbox";

        /**
         * Five new-order keys follow (plain, fav, response, ltl and ltl fav), each a separate
         * value, so code that must react to every kind of new order has to test for all five.
         */
        public static final String PUSH_ORDER_NEW                       = "push_order_new";

        public static final String PUSH_ORDER_NEW_FAV                   = "push_order_new_fav";

        public static final String PUSH_ORDER_NEW_RESPONSE              = "push_order_new_response";

        public static final String PUSH_LTL_ORDER_NEW                   = "push_ltl_order_new";

        public static final String PUSH_LTL_ORDER_NEW_FAV               = "push_ltl_order_new_fav";

        /**
         * The three cancel keys differ only in the word after by_, and each one is a value of its
         * own.
         */
        public static final String PUSH_ORDER_CANCEL_BY_USER            = "push_order_cancel_by_user";

        public static final String PUSH_ORDER_CANCEL_BY_AP              = "push_order_cancel_by_ap";

        public static final String PUSH_ORDER_CANCEL_BY_CS              = "push_order_cancel_by_cs";

        public static final String PUSH_ORDER_COMPLETE                  = "push_order_complete";

        public static final String PUSH_ORDER_AUTO_COMPLETE             = "push_order_auto_complete";

        public static final String PUSH_ORDER_CANCEL_IN_BACKGROUND     = "push_order_cancel_in_backgound";

        /**
         * The value for user edits starts with inform_driver rather than push_, so it shares no
         * prefix with the other push keys and does not read like its constant name;
         * PUSH_ORDER_EDIT_CONFIRMATION_FINISH below keeps the usual form.
         */
        public static final String PUSH_ORDER_EDIT_BY_USER             = "inform_driver_order_edited";
        public static final String PUSH_ORDER_EDIT_CONFIRMATION_FINISH = "push_order_edit_confirmation_finish";
        //进入写补偿码界面
        public static final String PUSH_TAKE_REWARD                     = "push_take_reward";
        //司机订单取消后被系统重新指派之后的取消原因
        public static final String PUSH_ORDER_REVOKE_BY_TIMEOUT         = "push_order_revoke_by_timeout";

        public static final String PUSH_ORDER_REVOKE_BY_USER            = "push_order_revoke_by_user";

        public static final String PUSH_ORDER_PICKUP_BY_OTHER_DRIVER    = "push_order_pickup_by_other_driver";

        public static final String PUSH_RIDE_HAILING_STATUS_UPDATE      = "push_ride_hailing_status_update";

        public static final String PUSH_ORDER_REJECT_BY_DRIVER          = "push_order_reject_by_driver"; //司机拒单推送

        public static final String PUSH_DRIVER_PENALTY_CHANGED          = "push_driver_penalty_changed";
    }

}
