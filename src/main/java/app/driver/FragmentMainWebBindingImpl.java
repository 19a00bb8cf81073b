/*
 * Concrete binding for the task main web layout with no bound variables. A static table maps each
 * view id to an array slot, and mapBindings fills a seven-element array from the inflated view.
 * The constructor hands slots 1 to 6 to the parent as typed views and keeps slot 0 as the root
 * ConstraintLayout. The dirty-flag methods keep the rebind cycle going, but executeBindings only
 * clears the flag because nothing is bound.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_task.R;
import com.garterio.webkit.view.GlobalWebView;
import com.google.android.material.button.MaterialButton;

public class FragmentMainWebBindingImpl extends FragmentMainWebBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example, refreshBtn is
        // put in slot 6 and is read back as a MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_task_main_header, 1);
        sViewsWithIds.put(R.id.task_main_web, 2);
        sViewsWithIds.put(R.id.errorImageView, 3);
        sViewsWithIds.put(R.id.errorTitle, 4);
        sViewsWithIds.put(R.id.errorDescription, 5);
        sViewsWithIds.put(R.id.refreshBtn, 6);
    }

    public FragmentMainWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The size of 7 covers the root at index 0 plus the six id-mapped views at 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMainWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[5], (ImageView) objArr[3], (TextView) objArr[4],
                (MaterialButton) objArr[6], (TopAppBar) objArr[1], (GlobalWebView) objArr[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The flag starts at -1, then invalidateAll sets it to 1 and requests a rebind, so
        // hasPendingBindings stays true until executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
