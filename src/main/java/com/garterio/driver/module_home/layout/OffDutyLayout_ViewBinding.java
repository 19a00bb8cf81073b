/*
 * Connects OffDutyLayout's annotated fields to the views in its inflated layout and wires the
 * tv_target click. The constructor looks up each view under source by resource id and stores it in
 * the matching field of target. unbind then clears those fields and detaches the click listener.
 * It may run only once: a second call throws because target is already null.
 */
package com.garterio.driver.module_home.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterio.app_common.customview.RoundProgressBar;
import com.garterio.driver.module_home.R;

public class OffDutyLayout_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private OffDutyLayout target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View tvTargetView;

    public OffDutyLayout_ViewBinding(OffDutyLayout target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type.
        target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_off_duty_prompt, "field 'llPrompt'", LinearLayout.class);
        target.tvShowGoalText = Utils.findRequiredViewAsType(source, R.id.tv_show_goal_text, "field 'tvShowGoalText'", TextView.class);
        target.pbOrder = Utils.findRequiredViewAsType(source, R.id.pb_order, "field 'pbOrder'", RoundProgressBar.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.pbIncome = Utils.findRequiredViewAsType(source, R.id.pb_income, "field 'pbIncome'", RoundProgressBar.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.llGoal = Utils.findRequiredViewAsType(source, R.id.ll_goal, "field 'llGoal'", LinearLayout.class);
        target.ivSigFlag = Utils.findRequiredViewAsType(source, R.id.iv_sig_flag, "field 'ivSigFlag'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);

        // Looked up untyped first so that the same view can be cast for the field and also given
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_target, "field 'tvTarget' and method 'onClickView'");
        target.tvTarget = Utils.castView(view, R.id.tv_target, "field 'tvTarget'", TextView.class);
        tvTargetView = view;
        // The debouncing listener ignores clicks that repeat in quick succession before it calls
        // onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rlQuotation = Utils.findRequiredViewAsType(source, R.id.rl_quotation, "field 'rlQuotation'", RelativeLayout.class);
        target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_home_off_duty_banner, "field 'mImgBanner'", AppCompatImageView.class);
        target.bannerOffDuty = Utils.findRequiredViewAsType(source, R.id.banner_off_duty, "field 'bannerOffDuty'", BannerLayoutContract.class);
    }

    @Override
    public void unbind() {
        OffDutyLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails at the null check above.
        this.target = null;

        target.llPrompt = null;
        target.tvShowGoalText = null;
        target.pbOrder = null;
        target.tvOrder = null;
        target.pbIncome = null;
        target.tvIncome = null;
        target.llGoal = null;
        target.ivSigFlag = null;
        target.tvTips = null;
        target.tvTarget = null;
        target.rlQuotation = null;
        target.mImgBanner = null;
        target.bannerOffDuty = null;

        // Removing the listener stops the view from keeping a reference to this binding and,
        // through it, to target.
        tvTargetView.setOnClickListener(null);
        tvTargetView = null;
    }
}
