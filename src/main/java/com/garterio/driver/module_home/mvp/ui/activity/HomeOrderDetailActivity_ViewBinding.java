/*
 * Resolves twenty-two views of the order detail screen by id inside a root view and assigns them
 * to the activity's fields, then nulls every one of them again in unbind. The toolbar, mask, slide
 * button, tooltip, bottom area, progress-timer views, info view, quit button and recommended badge
 * all get their references here. The constructor must run against an already inflated layout
 * before the activity uses any of these fields. unbind may be called at most once after that.
 */
package com.garterio.driver.module_home.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.components.slidebutton.CommonSlideButton;
import com.components.tooltip.CommonTooltip;
import com.garterio.common_android.view.BadgeView;
import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public class HomeOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind. A null value here is what marks the
     * bindings as already cleared.
     */
    private HomeOrderDetailActivity target;

    /**
     * Every lookup is required. A missing id or a view of the wrong class throws, with the quoted
     * field name in the message. Assignment stops at that point, so the fields bound after the
     * failing one are left unset.
     */
    public HomeOrderDetailActivity_ViewBinding(HomeOrderDetailActivity target, View source) {
        this.target = target;
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", FrameLayout.class);
        target.appbarBg = Utils.findRequiredViewAsType(source, R.id.appbar_bg, "field 'appbarBg'", AppBarLayout.class);
        target.nsvDetailViewGroup = Utils.findRequiredViewAsType(source, R.id.nsv_detail_view_group, "field 'nsvDetailViewGroup'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleWithDistance = Utils.findRequiredViewAsType(source, R.id.titleWithDistance, "field 'titleWithDistance'", TextView.class);
        target.distanceDisplay = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceDisplay'", TextView.class);
        // findRequiredView checks only that the id exists, not its class. That is why viewMask,
        // like bottomBackground below, is a plain View and may be any view class in the layout.
        target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
        target.maskToolbar = Utils.findRequiredViewAsType(source, R.id.maskToolbar, "field 'maskToolbar'", Toolbar.class);
        target.slideBtn = Utils.findRequiredViewAsType(source, R.id.slideBtn, "field 'slideBtn'", CommonSlideButton.class);
        target.pkTooltip = Utils.findRequiredViewAsType(source, R.id.pkTooltip, "field 'pkTooltip'", CommonTooltip.class);
        target.bottomViewGroup = Utils.findRequiredViewAsType(source, R.id.bottom_view_group, "field 'bottomViewGroup'", ViewGroup.class);
        target.bottomBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'bottomBackground'");
        // A ConstraintLayout Group has no children of its own. Its visibility is applied to the
        // views it references in the layout.
        target.pkViewGroup = Utils.findRequiredViewAsType(source, R.id.pk_view_group, "field 'pkViewGroup'", Group.class);
        target.pkStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pk_status_title, "field 'pkStatusTitle'", MaterialTextView.class);
        target.pkStatusSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pk_status_sub_title, "field 'pkStatusSubTitle'", MaterialTextView.class);
        target.pkProgressTimerText = Utils.findRequiredViewAsType(source, R.id.tv_progress_pk_text, "field 'pkProgressTimerText'", MaterialTextView.class);
        target.pkProgressTimerBar = Utils.findRequiredViewAsType(source, R.id.progress_pk_bar, "field 'pkProgressTimerBar'", ProgressBar.class);
        target.staticInfoView = Utils.findRequiredViewAsType(source, R.id.staticInfo, "field 'staticInfoView'", CustomStaticInfoView.class);
        target.btnPkQuit = Utils.findRequiredViewAsType(source, R.id.btn_pk_quit, "field 'btnPkQuit'", CommonButton.class);
        target.recommendedLabel = Utils.findRequiredViewAsType(source, R.id.recommendedLabel, "field 'recommendedLabel'", ConstraintLayout.class);
        // The field name differs from the id recommendedText. Because the message uses the quoted
        // field name, a failure here names recommendedBadge rather than the id.
        target.recommendedBadge = Utils.findRequiredViewAsType(source, R.id.recommendedText, "field 'recommendedBadge'", BadgeView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying the reference into a local lets the fields still be cleared after this.target is
        // reset.
        HomeOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting first makes a second unbind throw instead of repeating the clearing.
        this.target = null;
        // After these assignments, any activity code that reads one of these fields gets null and
        // fails with a NullPointerException on use.
        target.llBackground = null;
        target.appbarBg = null;
        target.nsvDetailViewGroup = null;
        target.toolbar = null;
        target.title = null;
        target.titleWithDistance = null;
        target.distanceDisplay = null;
        target.viewMask = null;
        target.maskToolbar = null;
        target.slideBtn = null;
        target.pkTooltip = null;
        target.bottomViewGroup = null;
        target.bottomBackground = null;
        target.pkViewGroup = null;
        target.pkStatusTitle = null;
        target.pkStatusSubTitle = null;
        target.pkProgressTimerText = null;
        target.pkProgressTimerBar = null;
        target.staticInfoView = null;
        target.btnPkQuit = null;
        target.recommendedLabel = null;
        target.recommendedBadge = null;
    }
}
