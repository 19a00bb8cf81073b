/*
 * ButterKnife binder for MyChievementActivity. The constructor finds the flMain FrameLayout and
 * the header TopAppBar in the given root, throwing if either is missing or has the wrong type, and
 * stores them in the activity. unbind clears both fields and the target, and calling it a second
 * time throws IllegalStateException.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public class MyChievementActivity_ViewBinding implements Unbinder {
    private MyChievementActivity target;

    public MyChievementActivity_ViewBinding(MyChievementActivity myChievementActivity, View view) {
        this.target = myChievementActivity;
        myChievementActivity.flMain = Utils.findRequiredViewAsType(view, R.id.flMain, "field 'flMain'", FrameLayout.class);
        myChievementActivity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", TopAppBar.class);
    }

    @Override
    public void unbind() {
        MyChievementActivity myChievementActivity = this.target;
        if (myChievementActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myChievementActivity.flMain = null;
        myChievementActivity.header = null;
    }
}
