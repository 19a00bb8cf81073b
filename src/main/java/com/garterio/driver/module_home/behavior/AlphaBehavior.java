/*
 * Fades a TextView inside a CoordinatorLayout as an AppBarLayout moves. layoutDependsOn links the
 * child to an AppBarLayout dependency, so CoordinatorLayout calls onDependentViewChanged whenever
 * the bar moves. Each call then sets the child's alpha from the bar's y offset and a bar height
 * that is read from a dimension resource once.
 */
package com.garterio.driver.module_home.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garterio.driver.module_home.R;
import com.google.android.material.appbar.AppBarLayout;

public class AlphaBehavior extends CoordinatorLayout.Behavior {
    /**
     * -1 marks the height as not read yet; initAppBarHeight loads it on the first update and keeps
     * it after that.
     */
    private float appBarHeight = -1;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child is cast to TextView, so this behavior must only be attached to a TextView or
        // the cast throws ClassCastException.
        return isDependentOnAppBar(parent, (TextView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateAlpha(parent, (TextView) child, dependency);
    }

    public AlphaBehavior() {
    }

    public AlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean updateAlpha(CoordinatorLayout parent, TextView child, View dependency) {
        initAppBarHeight(dependency);

        // y / height + 1 with a 200 px height: y 0 gives alpha 1, y -100 gives 0.5 and y -200
        // gives 0.
        child.setAlpha((dependency.getY() / appBarHeight) + 1);

        return true;
    }

    private void initAppBarHeight(View dependency) {
        if(appBarHeight < 0) {
            this.appBarHeight = dependency.getContext().getResources().getDimensionPixelSize(R.dimen.appbar_height);
        }
    }

    /**
     * If the dependency view changes, will trigger onDependentViewChanged
     */
    public boolean isDependentOnAppBar(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }
}
