/*
 * Concrete binding for the achievements layout. The public constructor has mapBindings collect the
 * views into a slot array, and the private constructor hands those slots to the base fields. The
 * dirty-flag methods track a pending rebind, which binds nothing because the layout has no
 * variables.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;

public class AchievementBindingImpl extends AchievementBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Maps view ids to array slots. Slot 0 is the root, so header lands in slot 1 and fl_main in
     * slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.fl_main, 2);
    }

    private final LinearLayout llRoot;

    private long mDirtyFlags;

    public AchievementBindingImpl(DataBindingComponent bindingComponent,
                                   View view) {
        // There are three slots: the root plus the two mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sBindingComponent, sViewsWithIds));
    }
    private AchievementBindingImpl(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (CommonTopAppBar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, and a later executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only clears the flag, which makes hasPendingBindings
        // false again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
