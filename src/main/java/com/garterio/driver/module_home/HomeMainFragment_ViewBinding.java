/*
 * Binds HomeMainFragment's view fields with ButterKnife. The constructor looks up each id in
 * source and assigns the result to the matching target field; Utils throws if a required view is
 * missing or has the wrong type. The mail row and the order filter layout also get debounced click
 * listeners that call target.onClickView. unbind nulls every field, detaches both listeners and
 * can be called only once.
 */
package com.garterio.driver.module_home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.components.button.CommonButton;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.layout.DriverQuotationLayout;
import com.garterio.driver.module_home.layout.FilterAndNoOrderLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeMainFragment target;

  /**
   * These two view references are kept only so unbind can remove their click listeners after the
   * target fields are cleared.
   */
  private View mRlMailView;

  private View orderFilterLayoutView;

  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    target.vNavigationBg = Utils.findRequiredView(source, R.id.v_navigation_bg, "field 'vNavigationBg'");
    target.onDutySwitch = Utils.findRequiredViewAsType(source, R.id.onDutySwitch, "field 'onDutySwitch'", OnDutySwitch.class);
    target.ibMail = Utils.findRequiredViewAsType(source, R.id.ib_mail, "field 'ibMail'", AppCompatImageView.class);
    // The description names both the field and the click method, and Utils uses it in the error
    // message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.rl_home_mail, "field 'mRlMail' and method 'onClickView'");
    target.mRlMail = Utils.castView(view, R.id.rl_home_mail, "field 'mRlMail'", RelativeLayout.class);
    mRlMailView = view;
    // Clicks are debounced, so rapid repeat taps do not all reach onClickView. The clicked view is
    // passed on so onClickView can tell the mail row from the filter layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.flDuty = Utils.findRequiredViewAsType(source, R.id.fl_duty, "field 'flDuty'", FrameLayout.class);
    target.offDuty = Utils.findRequiredViewAsType(source, R.id.off_duty, "field 'offDuty'", OffDutyLayout.class);
    target.rlOnduty = Utils.findRequiredViewAsType(source, R.id.rl_onduty, "field 'rlOnduty'", RelativeLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.slRequestOrderList = Utils.findRequiredViewAsType(source, R.id.sl_request_order_list, "field 'slRequestOrderList'", XSwipeRefreshLayout.class);
    target.driverQuote = Utils.findRequiredViewAsType(source, R.id.driver_quote, "field 'driverQuote'", DriverQuotationLayout.class);
    // Reuses the local view variable for the second clickable view, binding it the same way as the
    // mail row.
    view = Utils.findRequiredView(source, R.id.order_filter_layout, "field 'mLlOrderFilter' and method 'onClickView'");
    target.mLlOrderFilter = Utils.castView(view, R.id.order_filter_layout, "field 'mLlOrderFilter'", ConstraintLayout.class);
    orderFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'filterIcon'", AppCompatImageView.class);
    target.filterBadgeNumber = Utils.findRequiredViewAsType(source, R.id.filterBadgeNumber, "field 'filterBadgeNumber'", MaterialTextView.class);
    target.mFabNewOrder = Utils.findRequiredViewAsType(source, R.id.fab_new_order, "field 'mFabNewOrder'", ExtendedFloatingActionButton.class);
    target.filterAndNoOrderLayout = Utils.findRequiredViewAsType(source, R.id.filter_and_no_order_layout, "field 'filterAndNoOrderLayout'", FilterAndNoOrderLayout.class);
    target.pickUpSuspendedPageContainer = Utils.findRequiredViewAsType(source, R.id.pick_up_suspended_page, "field 'pickUpSuspendedPageContainer'", ViewGroup.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mtv_title, "field 'mTvTitle'", MaterialTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.mtv_description, "field 'mTvDescription'", MaterialTextView.class);
    target.btnGoToProfile = Utils.findRequiredViewAsType(source, R.id.btn_go_to_profile, "field 'btnGoToProfile'", CommonButton.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNavigationBg = null;
    target.onDutySwitch = null;
    target.ibMail = null;
    target.mRlMail = null;
    target.flDuty = null;
    target.offDuty = null;
    target.rlOnduty = null;
    target.rvOrderList = null;
    target.slRequestOrderList = null;
    target.driverQuote = null;
    target.mLlOrderFilter = null;
    target.filterIcon = null;
    target.filterBadgeNumber = null;
    target.mFabNewOrder = null;
    target.filterAndNoOrderLayout = null;
    target.pickUpSuspendedPageContainer = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.btnGoToProfile = null;

    // Uses the saved view references because the target fields were nulled just above. Removing
    // the listeners stops them from holding on to the fragment.
    mRlMailView.setOnClickListener(null);
    mRlMailView = null;
    orderFilterLayoutView.setOnClickListener(null);
    orderFilterLayoutView = null;
  }
}
