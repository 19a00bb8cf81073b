/*
 * Concrete binding for the off-boarding summary layout that only wires views. It maps view ids to
 * slots, passes those views to the superclass and stores the root. It has zero observed fields,
 * and its executeBindings only clears mDirtyFlags, so no view is updated from data.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.button.MaterialButton;

public class OffBoardingSummaryBindingImpl extends OffBoardingSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1–5 of the bindings array. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.off_boarding_summary_title_cl, 1);
        sViewsWithIds.put(R.id.rvBullets, 2);
        sViewsWithIds.put(R.id.deactivate_button_card, 3);
        sViewsWithIds.put(R.id.btnDeactivate, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OffBoardingSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OffBoardingSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Accordingly, onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CommonButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (CardView) bindings[3]
            , (CommonTopAppBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.deactivateEnabled == variableId) {
            setDeactivateEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeactivateEnabled(Boolean DeactivateEnabled) {
        // Only stores the value. No dirty bit is set, no rebind is requested and executeBindings
        // reads nothing, so the views do not change.
        this.mDeactivateEnabled = DeactivateEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
