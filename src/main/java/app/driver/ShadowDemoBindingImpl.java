/*
 * Concrete binding for the shadow demo layout. mapBindings puts the root and five id-mapped views
 * into a six-slot array, and the private constructor casts them into the base fields. A
 * synchronized dirty flag tracks pending work. No variables exist, so executeBindings only clears
 * the flag.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.widget.ShadowView;

public class ShadowDemoBindingImpl extends ShadowDemoBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Holds the slot indexes used by the private constructor. For example, switchC sits in slot 2
     * and becomes svSwitchC.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationHeader, 1);
        sViewsWithIds.put(R.id.switchC, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.dialog, 5);
    }

    private final LinearLayout llRoot;
    private long mDirtyFlags;

    public ShadowDemoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sBindingComponent, sViewsWithIds));
    }

    private ShadowDemoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is bottomSheet, slot 3 is card and slot 5 is dialog, matching the superclass
        // parameter order rather than slot order.
        super(bindingComponent, view, 0, (ShadowView) bindings[4], (ShadowView) bindings[3], (ShadowView) bindings[5], (TopAppBar) bindings[1], (ShadowView) bindings[2]);
        // Every bit stays set until invalidateAll narrows it to 1, and either way
        // hasPendingBindings reports true.
        this.mDirtyFlags = -1L;
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
