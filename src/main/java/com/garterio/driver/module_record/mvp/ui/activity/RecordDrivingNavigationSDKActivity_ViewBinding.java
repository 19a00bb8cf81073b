/*
 * Butter Knife binding that finds the activity's views by id, stores them in its fields, and
 * routes start-navigation clicks to onClickView. Each lookup throws if the id is missing or the
 * view has the wrong type, so the layout must already be inflated into source. unbind reverses
 * this once: it nulls each field and detaches the listener, and a second call throws.
 */
package com.garterio.driver.module_record.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterio.driver.module_record.R;

public class RecordDrivingNavigationSDKActivity_ViewBinding implements Unbinder {
  private RecordDrivingNavigationSDKActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View naviButtonView;

  public RecordDrivingNavigationSDKActivity_ViewBinding(RecordDrivingNavigationSDKActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iconLeftBtn, "field 'backBtn'", ImageButton.class);
    target.flMapOfELM = Utils.findRequiredViewAsType(source, R.id.flMapOfELM, "field 'flMapOfELM'", FrameLayout.class);
    // The untyped view serves both the field cast and the listener, and the message names both
    // uses for the error.
    View view = Utils.findRequiredView(source, R.id.btn_start_navi, "field 'btnStartNavi' and method 'onClickView'");
    target.btnStartNavi = Utils.castView(view, R.id.btn_start_navi, "field 'btnStartNavi'", Button.class);
    naviButtonView = view;
    // The listener captures target and filters rapid repeated clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    // Stored as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvAddressRemark = Utils.findRequiredViewAsType(source, R.id.tv_address_remark, "field 'tvAddressRemark'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", FrameLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordDrivingNavigationSDKActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.flMapOfELM = null;
    target.btnStartNavi = null;
    target.tvContactType = null;
    target.tvName = null;
    target.ivCall = null;
    target.viewLine = null;
    target.tvLeft = null;
    target.tvAddressRemark = null;
    target.addressLayout = null;
    target.flTop = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous class.
    naviButtonView.setOnClickListener(null);
    naviButtonView = null;
  }
}
