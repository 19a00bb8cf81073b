/*
 * Fills the activity's eleven view fields by looking up each required id in the source view with
 * the expected type. Butter Knife's lookup throws when a view is missing or has the wrong type.
 * unbind nulls the same fields and drops the activity reference, and a second unbind call throws.
 */
package com.garterio.driver.main.mvp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.driver.main.R;

public class InAppMessageActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. Its being null is how a repeated unbind is
     * detected.
     */
    private InAppMessageActivity activity;

    /**
     * Must run after the activity's layout is set, because every lookup is required and fails on a
     * missing id.
     */
    public InAppMessageActivity_ViewBinding(InAppMessageActivity target, View source) {
        this.activity = target;

        // The quoted field name appears in the lookup's error message when this view is missing.
        target.mTvTopTitle =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_top_title,
                        "field 'mTvTopTitle'",
                        TextView.class);
        target.mTvTopContent =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_top_content,
                        "field 'mTvTopContent'",
                        TextView.class);
        target.mImgTopCollapse =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.img_in_app_msg_top_collapse,
                        "field 'mImgTopCollapse'",
                        ImageView.class);
        target.mTvTopCheckLater =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_later,
                        "field 'mTvTopCheckLater'",
                        TextView.class);
        target.mTvTopCheckDetail =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_detail,
                        "field 'mTvTopCheckDetail'",
                        TextView.class);
        target.mRlButtonRoot =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.rl_in_app_msg_top_button,
                        "field 'mRlButtonRoot'",
                        RelativeLayout.class);
        target.mLlRootTop =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.ll_in_app_msg_top,
                        "field 'mLlRootTop'",
                        RelativeLayout.class);
        target.mTvStrongTipTitle =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_title,
                        "field 'mTvStrongTipTitle'",
                        TextView.class);
        target.mTvStrongTipContent =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_in_app_msg_content,
                        "field 'mTvStrongTipContent'",
                        TextView.class);
        target.mBtnStrongTipCommit =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.btn_in_app_msg_commit,
                        "field 'mBtnStrongTipCommit'",
                        Button.class);
        target.mFlStrongTip =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.fl_in_app_msg_strong_tip,
                        "field 'mFlStrongTip'",
                        FrameLayout.class);
    }

    /**
     * Clears every field the constructor set, so the activity holds no views after destruction.
     */
    @Override
    public void unbind() {
        InAppMessageActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call sees null and throws instead of nulling the
        // fields again.
        activity = null;
        target.mTvTopTitle = null;
        target.mTvTopContent = null;
        target.mImgTopCollapse = null;
        target.mTvTopCheckLater = null;
        target.mTvTopCheckDetail = null;
        target.mRlButtonRoot = null;
        target.mLlRootTop = null;
        target.mTvStrongTipTitle = null;
        target.mTvStrongTipContent = null;
        target.mBtnStrongTipCommit = null;
        target.mFlStrongTip = null;
    }
}
