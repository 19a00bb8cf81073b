/*
 * Concrete binding for the order label layout; the layout has no variables or expressions. The
 * constructor maps the root and six id'd children into a seven-slot array, passes them to the base
 * class, then calls invalidateAll, which sets one dirty bit and requests a rebind. executeBindings
 * only clears that bit. Because only invalidateAll sets a bit, hasPendingBindings is false after
 * the first pass until invalidateAll is called again.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.BadgeView;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public class RecordOrderDetailOrderLabelBindingImpl extends RecordOrderDetailOrderLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.order_display_id, 2);
        sViewsWithIds.put(R.id.badges_flow, 3);
        sViewsWithIds.put(R.id.badge_order_type, 4);
        sViewsWithIds.put(R.id.badge_order_plan_type_membership, 5);
        sViewsWithIds.put(R.id.badge_record_order_label, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public RecordOrderDetailOrderLabelBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private RecordOrderDetailOrderLabelBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (BadgeView) bindings[5],
                (BadgeView) bindings[4],
                (BadgeView) bindings[6],
                (Flow) bindings[3],
                (MaterialTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[1]
        );
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view so it can be recovered from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        // Reports any id as accepted and stores nothing, since no variables exist to set.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        return false;
    }
}
