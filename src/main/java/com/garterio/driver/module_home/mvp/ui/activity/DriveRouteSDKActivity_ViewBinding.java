/*
 * Looks up the route screen's map container, address icon and text, map-and-info layout, top app
 * bar, time text and address layout by resource id under a root view, and stores them in the
 * activity's fields. unbind later sets those same seven fields back to null. The constructor needs
 * a root view whose layout has already been inflated. unbind may run only once, because a second
 * call finds the target null and throws.
 */
package com.garterio.driver.module_home.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;

public class DriveRouteSDKActivity_ViewBinding implements Unbinder {
    private DriveRouteSDKActivity target;

    /**
     * Each lookup is required. If an id is missing under source, or the view found there is of
     * another class, the lookup throws an exception that carries the quoted field name, and the
     * fields after it stay unset.
     */
    public DriveRouteSDKActivity_ViewBinding(DriveRouteSDKActivity target, View source) {
        this.target = target;
        target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlMapAndInfo = Utils.findRequiredViewAsType(source, R.id.rl_map_and_info, "field 'rlMapAndInfo'", RelativeLayout.class);
        target.topAppBar = Utils.findRequiredViewAsType(source, R.id.topAppBar, "field 'topAppBar'", CommonTopAppBar.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DriveRouteSDKActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this.target to null before clearing the fields makes any later unbind call fail
        // at the null check above.
        this.target = null;
        target.flMap = null;
        target.ivAddress = null;
        target.tvAddress = null;
        target.rlMapAndInfo = null;
        target.topAppBar = null;
        target.timeTextView = null;
        target.addressLayout = null;
    }
}
