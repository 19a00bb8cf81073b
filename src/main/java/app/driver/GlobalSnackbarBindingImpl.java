package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Snackbar binding with no variables. Slot 0 is the root ConstraintLayout and slot 1 is
 * global_snack_text, so the count is 2.
 */
public class GlobalSnackbarBindingImpl extends GlobalSnackbarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.global_snack_text, 1);
    }

    private long dirtyFlags = -1;

    public GlobalSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GlobalSnackbarBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[1]);
        // rootLayout is assigned by the superclass constructor, so it is already set when this
        // line runs.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses only one dirty bit, so 1 marks everything as stale.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though no variable is stored, so callers cannot detect an
        // unknown variable.
        return true;
    }
}
