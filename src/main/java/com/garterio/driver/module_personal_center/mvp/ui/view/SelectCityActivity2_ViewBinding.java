/*
 * Connects SelectCityActivity2's annotated view fields to views in an inflated layout and later
 * detaches them. The constructor looks each id up in source and casts it where the field has a
 * concrete type; Butter Knife's required lookups throw, naming the field, when a view is missing.
 * unbind nulls the same twelve fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.ui.widget.MyLetterListView;

public class SelectCityActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
     */
    private SelectCityActivity2 target;

    @UiThread
    public SelectCityActivity2_ViewBinding(SelectCityActivity2 target, View source) {
        this.target = target;

        // Each id and type must match the activity's @BindView fields; a wrong type fails at the
        // cast inside the lookup.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        target.mCityLit = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mCityLit'", ListView.class);
        target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
        target.mTvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'mTvSearchEmpty'", TextView.class);
        target.mLvCityLetter = Utils.findRequiredViewAsType(source, R.id.lv_city_letter, "field 'mLvCityLetter'", MyLetterListView.class);
        target.mTvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mTvLetterOverlay'", TextView.class);
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
        // These three layouts are plain Views, so no cast is needed.
        target.mLayoutCityList = Utils.findRequiredView(source, R.id.layout_city_list, "field 'mLayoutCityList'");
        target.mLayoutSearchList = Utils.findRequiredView(source, R.id.layout_search_list, "field 'mLayoutSearchList'");
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mLayoutSearchClick = Utils.findRequiredView(source, R.id.layout_search_click, "field 'mLayoutSearchClick'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity2 target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so later unbind calls fail fast.
        this.target = null;

        // Nulling the fields lets the views be released after the activity is done with them.
        target.mEtSearch = null;
        target.mIvClear = null;
        target.mCityLit = null;
        target.mLvSearch = null;
        target.mTvSearchEmpty = null;
        target.mLvCityLetter = null;
        target.mTvLetterOverlay = null;
        target.mBtnClose = null;
        target.mLayoutCityList = null;
        target.mLayoutSearchList = null;
        target.mTvCancel = null;
        target.mLayoutSearchClick = null;
    }
}
