/*
 * ButterKnife view binder. The constructor looks up the two RecyclerViews, the title TextView and
 * the bar's left button in the given root and stores them in the activity's fields, and
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets those
 * fields and its own target to null, and a second call to unbind throws IllegalStateException.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.driver.module_personal_center.R;

public class ChangeCitySelectActivity_ViewBinding implements Unbinder {
    private ChangeCitySelectActivity target;

    public ChangeCitySelectActivity_ViewBinding(ChangeCitySelectActivity changeCitySelectActivity, View view) {
        this.target = changeCitySelectActivity;
        changeCitySelectActivity.mCityNameList = Utils.findRequiredViewAsType(view, R.id.rv_city_name, "field 'mCityNameList'", RecyclerView.class);
        changeCitySelectActivity.mCityZoneList = Utils.findRequiredViewAsType(view, R.id.rv_city_zone, "field 'mCityZoneList'", RecyclerView.class);
        changeCitySelectActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The back Button is taken from the shared bar id iconLeftBtn, so the layout must give
        // that id to a Button.
        changeCitySelectActivity.btnBack = Utils.findRequiredViewAsType(view, R.id.iconLeftBtn, "field 'btnBack'", Button.class);
    }

    @Override
    public void unbind() {
        ChangeCitySelectActivity changeCitySelectActivity = this.target;
        if (changeCitySelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changeCitySelectActivity.mCityNameList = null;
        changeCitySelectActivity.mCityZoneList = null;
        changeCitySelectActivity.tvTitle = null;
        changeCitySelectActivity.btnBack = null;
    }
}
