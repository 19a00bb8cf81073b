/*
 * Turns numeric server error codes into localized warning text and shows that text to the user.
 * getErrorMessage resolves a code in one of two ways. Codes under 20000 use one global table.
 * Higher codes use a per-request table picked by a module name, so the same number can mean
 * different things. showError shows that text as a warning snack bar on the top activity, or as a
 * short toast when no activity is on top. showErrorCode does the same for the global codes alone.
 * The text comes from string resources, read at call time.
 */
package app.driver;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garterio.app_common.R;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.lib_common.integration.AppManager;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.ResUtil;

/**
 * Holds no state. The single instance is only needed to reach the non-static showError and
 * showErrorCode, while getErrorMessage and showSnackBar are static.
 */
public class ErrorMessages {
    /**
     * Created lazily by getInstance and, being static, kept for the life of the process.
     */
    private static ErrorMessages instance = null;

    private ErrorMessages() {
    }

    /**
     * Checks once without the lock and again inside it. If two threads both pass the first check,
     * the second one to enter the block sees the object the first built, so only one is
     * constructed.
     */
    public static ErrorMessages getInstance() {
        if (instance == null) {
            synchronized (ErrorMessages.class) {
                if (instance == null) {
                    instance = new ErrorMessages();
                }
            }
        }
        return instance;
    }

    // Maps a server error code of the given API module to a localized message; empty when unknown.
    public static String getErrorMessage(String module, int errCode) {
        // Stays empty for any code no branch matches. showError reads an empty string as nothing
        // to show.
        String result = "";
        // Both pickup refusals are fetched on every call, whatever the module. The pickup table
        // returns them for 20007 and 21002, and the sign_pickup table for 21003 and 21004.
        String canNotPickUpByPreCancel = ResUtil.getString(R.string.app_common_pre_cancel_account_cannt_pickup);
        String canNotPickUpByBlocked = ResUtil.getString(R.string.app_common_blocked_accoutn_cannt_pickup);
        // Codes below 20000, negatives included, are global and ignore module. For example,
        // ("login", 10005) yields the blocked-account text. A code below 20000 that the switch
        // does not list hits default and reaches the final empty return.
        if (errCode < 20000) {
            switch (errCode) {
                case 10005:
                    result = ResUtil.getString(R.string.app_common_you_had_been_blocked);
                    return result;
                case 10006:
                    result = ResUtil.getString(R.string.app_common_need_verify);
                    return result;
                case 10007:
                    result = ResUtil.getString(R.string.app_common_order_not_exist);
                    return result;
                case 10009:
                    result = ResUtil.getString(R.string.app_common_order_status_not_the_same);
                    return result;
                case 10010:
                    result = ResUtil.getString(R.string.app_common_generic_error_message);
                    return result;
                default:
                    break;
            }
        } else {
            // From 20000 up, the module picks the table, so module must be non-null here or equals
            // throws a NullPointerException. The same code differs by table: 20001 means a wrong
            // phone number or password for login, but a bad phone format for register. A module
            // name not listed here leaves result empty.
            if (module.equals("login")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_or_pwd_error);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_only_twice_per_day_change_device);
                } else if (21001 == errCode) {
                    result = ResUtil.getString(R.string.app_common_input_pwd_error_many_times);
                }
                // This table and most others return straight away and leave result empty for
                // unlisted codes. For example, ("login", 20003) gives an empty string.
                return result;
            } else if (module.equals("request_list")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_no_latlon);
                }
                return result;
            } else if (module.equals("complete")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_order_not_loading);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_dont_load_goods);
                } else if (errCode == 20004) {
                    result = ResUtil.getString(R.string.app_common_wallet_return_error);
                }
                return result;
            } else if (module.equals("loaded")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_order_not_loading);
                }
                return result;
            } else if (module.equals("reject_order")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_order_not_loading);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_cannt_refuese_after_loading);
                }
                return result;
            } else if (module.equals("reg_verify_sms_code")) {
                if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_phone_num_or_auth_code_error);
                } else if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_had_been_registed);
                }
                return result;
            } else if (module.equals("get_balance")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_driver_wallet_account_exist);
                }
                return result;
            } else if (module.equals("get_account_info")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_token_not_exist);
                }
                return result;
            } else if (module.equals("pickup")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_order_had_been_picked_up_mark);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_order_count_upper_limit);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_this_order_is_city_exclusive);
                } else if (errCode == 20004) {
                    result = ResUtil.getString(R.string.app_common_no_latlon);
                } else if (errCode == 20005) {
                    result = ResUtil.getString(R.string.app_common_oder_is_countdown_now);
                } else if (errCode == 20007) {
                    result = canNotPickUpByBlocked;
                } else if (errCode == 20008) {
                    result = ResUtil.getString(R.string.app_common_had_picked_up);
                } else if (errCode == 20010) {
                    result = ResUtil.getString(R.string.app_common_current_location_is_changed);
                } else if (errCode == 21002) {
                    // Trace: ("pickup", 21002) passes the 20000 check, matches this module, misses
                    // every earlier branch and returns the pre-cancel text fetched at the top.
                    result = canNotPickUpByPreCancel;
                }
                return result;
            } else if (module.equals("register")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_format_error);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_id_card_num_repeat);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_phone_num_had_been_registed);
                } else if (errCode == 20004) {
                    result = ResUtil.getString(R.string.app_common_emergency_person_cannt_empty);
                } else if (errCode == 20005) {
                    result = ResUtil.getString(R.string.app_common_emergency_phone_num_cannt_empty);
                } else if (errCode == 20006) {
                    result = ResUtil.getString(R.string.app_common_emergency_phone_num_error);
                }
                return result;
            } else if (module.equals("send_sms_code")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_format_error);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_sms_code_send_error);
                } else if (errCode == 20003) {
                    // send_sms_code and send_call_code share the phone-format text for 20001 and
                    // the send-limit text for 20003, but differ on 20002.
                    result = ResUtil.getString(R.string.login_forgetpassword_send_code_limit);
                }
                return result;
            } else if (module.equals("send_call_code")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_format_error);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_generic_error_message);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.login_forgetpassword_send_code_limit);
                }
                return result;
            } else if (module.equals("reset_pwd")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_phone_num_or_auth_code_error);
                } else if (errCode == 20002) {
                    // reset_pwd reports the code error as 20001 and the password length as 20002,
                    // while change_pwd uses the reverse. A code means different things in these
                    // two tables.
                    result = ResUtil.getString(R.string.app_common_please_input_fromt_6_to_32_pwd);
                }
                return result;
            } else if (module.equals("change_pwd")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_please_input_fromt_6_to_32_pwd);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_phone_num_or_auth_code_error);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_id_card_tail_6_error);
                }
                return result;
            } else if (module.equals("set_physics_vehicle")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_driver_vehicle_detail_cannt_empty);
                }
                return result;
            } else if (module.equals("cash_received")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_customer_is_paying_now_try_again);
                }
                return result;
            } else if (module.equals("withdraw")) {
                // withdraw, update_bank_info, verify_driver and change_phone_no end in a catch-all
                // else, so any code from 20000 up yields some text. They do not return inside
                // their branch but fall through to the final return.
                if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_wallet_server_error);
                } else {
                    // For example, ("withdraw", 20003) matches no specific code and gets the
                    // general operation-error text.
                    result = ResUtil.getString(R.string.app_common_operate_error);
                }
            } else if (module.equals("update_bank_info")) {
                if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_commit_fail);
                } else if (21001 == errCode) {
                    result = ResUtil.getString(R.string.app_common_change_upper_limit);
                } else {
                    result = ResUtil.getString(R.string.app_common_operate_error);
                }
            } else if (module.equals("verify_driver")) {
                if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_phone_num_or_auth_code_error);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_id_card_num_error);
                } else {
                    // Any verify_driver code other than 20003 gives the same phone-or-code text
                    // that 20002 gives.
                    result = ResUtil.getString(R.string.app_common_phone_num_or_auth_code_error);
                }
            } else if (module.equals("take_dmission")) {
                // Unlike the catch-all tables, take_dmission returns empty for codes beyond 20003.
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_expire_time_for_take);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_current_task_cannt_take);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_current_task_had_benn_take_all);
                }
                return result;
            } else if (module.equals("take_dmission_reward")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_expire_time_take_reward);
                }
                return result;
            } else if (module.equals("change_phone_no")) {
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_original_phone_num_not_exist);
                } else if (20002 == errCode) {
                    result = ResUtil.getString(R.string.app_common_sms_code_error);
                } else if (20003 == errCode) {
                    result = ResUtil.getString(R.string.app_common_pwd_error);
                } else if (20004 == errCode) {
                    result = ResUtil.getString(R.string.app_common_new_old_phone_num_cannt_the_same);
                } else if (20005 == errCode) {
                    result = ResUtil.getString(R.string.app_common_phone_num_had_been_registed);
                } else if (20006 == errCode) {
                    result = ResUtil.getString(R.string.app_common_resuest_timeout);
                } else if (21001 == errCode) {
                    result = ResUtil.getString(R.string.app_common_input_too_many_time_for_input_pwd);
                } else if (21002 == errCode) {
                    result = ResUtil.getString(R.string.app_common_only_change_once_per_monty);
                } else if (20013 == errCode) {
                    result = ResUtil.getString(R.string.login_forgetpassword_input_phone_invalide);
                } else {
                    result = ResUtil.getString(R.string.app_common_operate_error);
                }
            } else if (module.equals("sign_pickup")) {
                // sign_pickup has no catch-all, so a code such as 20006 or 20007 leaves result
                // empty and falls through to the final return.
                if (errCode == 20001) {
                    result = ResUtil.getString(R.string.app_common_order_had_been_picked_up);
                } else if (errCode == 20002) {
                    result = ResUtil.getString(R.string.app_common_order_count_upper_limit);
                } else if (errCode == 20003) {
                    result = ResUtil.getString(R.string.app_common_this_order_is_city_exclusive);
                } else if (errCode == 20004) {
                    result = ResUtil.getString(R.string.app_common_no_latlon);
                } else if (errCode == 20005) {
                    result = ResUtil.getString(R.string.app_common_oder_is_countdown_now);
                } else if (errCode == 20008) {
                    result = ResUtil.getString(R.string.app_common_had_picked_up);
                } else if (errCode == 20009) {
                    result = ResUtil.getString(R.string.app_common_vehicle_not_match);
                } else if (errCode == 20010) {
                    result = ResUtil.getString(R.string.app_common_current_location_is_changed);
                } else if (errCode == 20011) {
                    result = ResUtil.getString(R.string.app_common_pickup_after_finish_all_ordre);
                } else if (errCode == 20012) {
                    result = ResUtil.getString(R.string.app_common_this_order_not_belong_sign_pickup);
                } else if (errCode == 20013) {
                    result = ResUtil.getString(R.string.app_common_have_doing_order);
                } else if (errCode == 21001) {
                    result = ResUtil.getString(R.string.app_common_this_account_dont_have_car);
                } else if (errCode == 21002) {
                    result = ResUtil.getString(R.string.app_common_driver_not_verify);
                } else if (errCode == 21003) {
                    result = canNotPickUpByBlocked;
                } else if (errCode == 21004) {
                    result = canNotPickUpByPreCancel;
                } else if (errCode == 21005) {
                    result = ResUtil.getString(R.string.app_common_cash_deposit_not_enough);
                } else if (errCode == 21006) {
                    result = ResUtil.getString(R.string.app_common_pickup_fail);
                }
            }
        }
        // Reached by unlisted global codes, module names no table matches, and the five tables
        // that do not return inside their branch.
        return result;
    }

    /**
     * Shows the given description as a warning snack bar on the passed activity; a null activity
     * shows nothing. No code lookup happens here, so the caller passes finished text and chooses
     * the activity, rather than using the app's top one.
     */
    public static void showSnackBar(FragmentActivity topActivity, String description) {
        if (topActivity != null) {
            new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(description)
                    .build().show(topActivity.getSupportFragmentManager());
        }
    }

    // Shows the message as a snack bar on the top activity, or as a toast when there is none.
    public void showError(String module, int errCode) {
        String errorMsg = getErrorMessage(module, errCode);
        // An empty message, from an unmatched module or code, shows nothing at all.
        if (!TextUtils.isEmpty(errorMsg)) {
            // The top activity comes from the app-wide AppManager, reached through the application
            // context, so callers need no activity of their own.
            AppManager mAppManager = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager();
            if (mAppManager.getTopActivity() != null) {
                new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(errorMsg)
                        .build().show(mAppManager.getTopActivity().getSupportFragmentManager());
            } else {
                // With no foreground activity there is no fragment manager to host the snack bar,
                // so a toast on the application context is used instead.
                Toast.makeText(GlobalUtils.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a message for the five global codes 10005, 10006, 10007, 10009 and 10010 without
     * needing a module. It copies the below-20000 switch in getErrorMessage rather than calling
     * it, so a code added to one table is not seen by the other. Any other code, including all
     * from 20000 up, shows nothing.
     */
    public void showErrorCode(int errCode) {
        String msg = "";
        switch (errCode) {
            case 10005:
                msg = ResUtil.getString(R.string.app_common_you_had_been_blocked);
                break;
            case 10006:
                msg = ResUtil.getString(R.string.app_common_need_verify);
                break;
            case 10007:
                msg = ResUtil.getString(R.string.app_common_order_not_exist);
                break;
            case 10009:
                msg = ResUtil.getString(R.string.app_common_order_status_not_the_same);
                break;
            case 10010:
                msg = ResUtil.getString(R.string.app_common_generic_error_message);
                break;
            default:
                break;
        }
        // Same display rule as showError: a snack bar on the top activity, or a toast when there
        // is none.
        if (!TextUtils.isEmpty(msg)) {
            AppManager mAppManager = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager();
            if (mAppManager.getTopActivity() != null) {
                new CommonSnackBarDialogFragment.Builder().setWarning().setDescription(msg)
                        .build().show(mAppManager.getTopActivity().getSupportFragmentManager());
            } else {
                Toast.makeText(GlobalUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
