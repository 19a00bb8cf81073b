/*
 * A LinearLayout that keeps its ancestors from intercepting touches inside it, so a scrolling
 * parent does not take over gestures here. Each constructor sets the flag on the layout itself,
 * and dispatchTouchEvent asks the parent again at every ACTION_DOWN because a ViewGroup clears
 * this flag when a new gesture starts.
 */
package com.garterio.driver.module_personal_center.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchLinearLayout
        extends LinearLayout
{
    public TouchLinearLayout(Context paramContext)
    {
        super(paramContext);
        preventParentIntercept();
    }

    public TouchLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        preventParentIntercept();
    }

    public TouchLinearLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        preventParentIntercept();
    }

    /**
     * Runs once from every constructor, before the view has a parent; dispatchTouchEvent repeats
     * the request to the parent on every touch down.
     */
    private void preventParentIntercept() {
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A detached view has no parent to ask, so the null check skips the request.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Normal dispatch to the children continues unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
