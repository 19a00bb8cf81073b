/*
 * Binds the POP label layout to the views held by ContentLayoutBinding. The LinearLayout root is
 * in slot 0, and the icon, title and time are found by id in slots 1 to 3. The binding has no
 * variables and no observed data.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public class PopLabelBinding extends ContentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PopLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The title (slot 2) is passed after the time (slot 3), in the order the superclass
        // constructor takes them here.
        super(bindingComponent, root, 0, (ImageView) objArr[1], (LinearLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        // Clears the binding tag on the root once it is mapped.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the one pending pass; executeBindings clears it without touching any
            // view.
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
        // Returns true for any id even though nothing is stored.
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
        sViewsWithIds.put(R.id.iv_pop_label, 1);
        sViewsWithIds.put(R.id.tv_pop_label_title, 2);
        sViewsWithIds.put(R.id.tv_pop_label_time, 3);
    }
}
