/*
 * Builds toasts with custom views centred on screen, shown for the given duration: either a
 * text-only layout or a layout with an icon chosen by ToastType. Every entry point first asks
 * canShow, so nothing appears for a null context or for an Activity that is finishing or
 * destroyed. The short-form helpers fix the duration to Toast.LENGTH_SHORT.
 */
package com.lantatra.sdk.ui.component.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantatra.sdk.R;

import java.lang.reflect.Field;

import app.driver.ToastContextWrapper;

public class PaladinToast {

    public enum ToastType {
        SUCCESS,
        WARN
    }

    /**
     * The inflated view's context is patched before the text is set and the view is attached to
     * the toast.
     */
    public static void show(Context context, String msg, int duration) {
        if (!canShow(context)) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams")
        View innerView = View.inflate(context, R.layout.paladin_toast_show_in_middle_layout, null);
        patchContext(innerView, context);
        TextView textView = innerView.findViewById(R.id.tv_toast);
        textView.setText(msg);
        toast.setView(innerView);
        toast.setDuration(duration);
        toast.show();
    }

    public static void show(Context context, ToastType type, String msg, int duration) {
        if (!canShow(context)) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams")
        View innerView = View.inflate(context, R.layout.paladin_toast_custom, null);
        patchContext(innerView, context);
        ImageView icon = (ImageView) innerView.findViewById(R.id.iv_toast);
        TextView textView = (TextView) innerView.findViewById(R.id.tv_toast);

        // A null type leaves the icon as the layout defines it.
        if (type == ToastType.SUCCESS) {
            icon.setImageResource(R.drawable.paladin_ic_toast_succ);
        } else if (type == ToastType.WARN) {
            icon.setImageResource(R.drawable.paladin_ic_toast_warn);
        }
        textView.setText(msg);
        toast.setView(innerView);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * The repeated canShow check returns before show is reached, with the same result show itself
     * would give.
     */
    public static void showMessage(Context context, String msg) {
        if (!canShow(context)) return;
        PaladinToast.show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showWarn(Context context, String msg) {
        if (!canShow(context)) return;
        PaladinToast.show(context, ToastType.WARN, msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String msg) {
        if (!canShow(context)) return;
        PaladinToast.show(context, ToastType.SUCCESS, msg, Toast.LENGTH_SHORT);
    }

    /** A plain message toast (PLDModalModule's type 1). */
    public static void info(Context context, String msg) {
        showMessage(context, msg);
    }

    /** A toast with the success icon (PLDModalModule's type 2). */
    public static void success(Context context, String msg) {
        showSuccess(context, msg);
    }

    /** A toast with the warning icon, for failures (PLDModalModule's other types). */
    public static void error(Context context, String msg) {
        showWarn(context, msg);
    }

    /**
     * An Activity context counts as showable only while it is neither finishing nor destroyed, and
     * any other non-null context is accepted. A null context fails the instanceof test and then
     * the null check, giving false.
     */
    public static boolean canShow(Context context) {
        boolean isShow = true;
        if (context instanceof Activity) {
            Activity activityContext = (Activity) context;
            isShow = !(activityContext.isFinishing() || activityContext.isDestroyed());
        }
        isShow = isShow && context != null;
        return isShow;
    }

    /**
     * Only on API level 25 (N_MR1) is the inflated view's private mContext field replaced through
     * reflection with a ToastContextWrapper around the given context; on other levels the view is
     * left as it is. Any failure, such as the field being absent, is printed and ignored, so the
     * toast is still shown.
     */
    private static void patchContext(View toastView, Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field mContextField = View.class.getDeclaredField("mContext");
                mContextField.setAccessible(true);
                mContextField.set(toastView, new ToastContextWrapper(context));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
