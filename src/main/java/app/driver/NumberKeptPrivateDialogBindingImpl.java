package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateViewModel;

/**
 * Binding for the number-kept-private dialog. It has four child slots plus the root, five in
 * total.
 */
public class NumberKeptPrivateDialogBindingImpl extends NumberKeptPrivateDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.call_customer, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public NumberKeptPrivateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NumberKeptPrivateDialogBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // The order follows the superclass: call_customer (slot 4), content (3), image_content
        // (1), title (2).
        super(bindingComponent,
                root,
                0,
                (CommonButton) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating sets flag 2; executeBindings clears it back to 0.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only numberKeptPrivateViewModel is accepted; other ids return false.
        if (IntConstants.numberKeptPrivateViewModel == variableId) {
            setViewModel((NumberKeptPrivateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NumberKeptPrivateViewModel viewModel) {
        // This only stores the view model; it triggers no rebind.
        this.viewModel = viewModel;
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

}
