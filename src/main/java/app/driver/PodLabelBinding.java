/*
 * Concrete binding for the POD label layout, with no variables and no observed data. mapBindings
 * fills four slots from the tagged root (slot 0) and from the id table (slots 1 to 3). Each bind
 * pass only clears the dirty bit set by invalidateAll.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public class PodLabelBinding extends PodLabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PodLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PodLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slots map to the base fields as icon 1, root 0, time 3 and title 2, matching the id
        // table below.
        super(bindingComponent, root, 0, (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[3], (MaterialTextView) objArr[2]);
        this.mDirtyFlags = -1;
        // Clears the root's binding tag once the view is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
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
        // Accepts and ignores any variable.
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
        sViewsWithIds.put(R.id.iv_pod_label, 1);
        sViewsWithIds.put(R.id.tv_pod_label_title, 2);
        sViewsWithIds.put(R.id.tv_pod_label_time, 3);
    }
}
