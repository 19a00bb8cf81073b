/*
 * Binds the POD stop change dialog layout. The title text and the recycler view go to the
 * RecordOrderListBaseBinding fields, and the root ConstraintLayout is kept here. With no variables
 * and no observed data, the single bit set by invalidateAll is the only work, and executeBindings
 * clears it.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;

public class PodStopChangeDialogBinding extends RecordOrderListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public PodStopChangeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root by tag at 0, the title at 1 and the recycler view at 2, both
        // through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PodStopChangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The recycler view is passed before the title, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0, (RecyclerView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout rootLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = rootLayout;
        // Clears the binding tag left on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks one pending pass, which changes no view.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are the slots that mapBindings fills for these ids.
        sViewsWithIds.put(R.id.tv_record_order_pod_stop_change_dialog_title, 1);
        sViewsWithIds.put(R.id.rv_record_order_pod_stop_change_dialog, 2);
    }
}
