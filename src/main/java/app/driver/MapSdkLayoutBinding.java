/*
 * Binds a map screen layout with route details, a map container, waiting time and cost texts, and
 * a time checkbox to sixteen typed fields. inflate creates the layout detached and attaches it if
 * asked, then bind looks up every child by id in a fixed order. The binding is built only when
 * every view is found. At the first absent view the labelled block is left and a
 * NullPointerException names that view's resource, so the views later in the order are never
 * searched.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class MapSdkLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final CheckBox btnTime;

    public final LinearLayout routeInfo;

    public final FrameLayout mv;

    public final RelativeLayout rlWaiting;

    public final TextView tvAddress;

    public final TextView tvDistance;

    public final TextView tvDrivingTime;

    public final TextView tvFeeTips;

    public final TextView tvNavigation;

    public final TextView tvWaitExplain;

    public final TextView tvWaiting;

    public final TextView tvWaitingCost;

    public final TextView tvWaitingCostText;

    public final TextView tvWaitingTime;

    public final TextView tvWaitingTips;

    public final View vLine;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field of
     * a built binding is null.
     */
    private MapSdkLayoutBinding(
            RelativeLayout rootView,
            CheckBox btnTime,
            LinearLayout routeInfo,
            FrameLayout mv,
            RelativeLayout rlWaiting,
            TextView tvAddress,
            TextView tvDistance,
            TextView tvDrivingTime,
            TextView tvFeeTips,
            TextView tvNavigation,
            TextView tvWaitExplain,
            TextView tvWaiting,
            TextView tvWaitingCost,
            TextView tvWaitingCostText,
            TextView tvWaitingTime,
            TextView tvWaitingTips,
            View vLine) {
        this.rootView = rootView;
        this.btnTime = btnTime;
        this.routeInfo = routeInfo;
        this.mv = mv;
        this.rlWaiting = rlWaiting;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvDrivingTime = tvDrivingTime;
        this.tvFeeTips = tvFeeTips;
        this.tvNavigation = tvNavigation;
        this.tvWaitExplain = tvWaitExplain;
        this.tvWaiting = tvWaiting;
        this.tvWaitingCost = tvWaitingCost;
        this.tvWaitingCostText = tvWaitingCostText;
        this.tvWaitingTime = tvWaitingTime;
        this.tvWaitingTips = tvWaitingTips;
        this.vLine = vLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MapSdkLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking the inflater not to attach lets the root take the parent's
        // layout parameters. Attachment is then left to the caller's flag.
        View view = inflater.inflate(R.layout.record_layout_map_sdk, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MapSdkLayoutBinding bind(View rootView) {
        int id;
        // Every failed lookup jumps from this label straight to the shared error path below, with
        // id still holding the id that failed.
        missingId: {
            id = R.id.btn_time;
            CheckBox btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            // Lookups go by R.id value, not by field name. The view with id ll_route_info fills
            // routeInfo, so renaming the field does not change which view is bound.
            id = R.id.ll_route_info;
            LinearLayout routeInfo = ViewBindings.findChildViewById(rootView, id);
            if (routeInfo == null) {
                break missingId;
            }

            id = R.id.mv;
            FrameLayout mv = ViewBindings.findChildViewById(rootView, id);
            if (mv == null) {
                break missingId;
            }

            id = R.id.rl_waiting;
            RelativeLayout rlWaiting = ViewBindings.findChildViewById(rootView, id);
            if (rlWaiting == null) {
                break missingId;
            }

            // findChildViewById searches the children of rootView and their descendants. A view
            // with this id is found anywhere below the root, but the root itself is never matched.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_driving_time;
            TextView tvDrivingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDrivingTime == null) {
                break missingId;
            }

            id = R.id.tv_fee_tips;
            TextView tvFeeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeTips == null) {
                break missingId;
            }

            id = R.id.tv_navigation;
            TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tv_wait_explain;
            TextView tvWaitExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitExplain == null) {
                break missingId;
            }

            id = R.id.tv_waiting;
            TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
            if (tvWaiting == null) {
                break missingId;
            }

            id = R.id.tv_waiting_cost;
            TextView tvWaitingCost = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingCost == null) {
                break missingId;
            }

            // tv_waiting_cost and tv_waiting_cost_text are separate ids, so the layout needs a
            // view for each. If both are absent, the message names tv_waiting_cost because it is
            // searched first.
            id = R.id.tv_waiting_cost_text;
            TextView tvWaitingCostText = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingCostText == null) {
                break missingId;
            }

            id = R.id.tv_waiting_time;
            TextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingTime == null) {
                break missingId;
            }

            id = R.id.tv_waiting_tips;
            TextView tvWaitingTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingTips == null) {
                break missingId;
            }

            // vLine is typed as plain View, so a view of any class with this id is accepted.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Only the root is
            // cast, and the cast assumes the layout's top element is a RelativeLayout.
            return new MapSdkLayoutBinding((RelativeLayout) rootView, btnTime, routeInfo, mv,
                    rlWaiting, tvAddress, tvDistance, tvDrivingTime, tvFeeTips, tvNavigation,
                    tvWaitExplain, tvWaiting, tvWaitingCost, tvWaitingCostText, tvWaitingTime,
                    tvWaitingTips, vLine);
        }
        // getResourceName turns the int id into its full resource name. For example, a missing
        // checkbox yields the name of btn_time, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
