package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;

/**
 * Binding for the order-sign dialog. It uses slots 1 to 4 for the child views plus slot 0 for the
 * root, five in total.
 */
public class RecordOrderSignDialogBindingImpl extends AbstractRecordOrderSignDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_sub_title, 2);
        sViewsWithIds.put(R.id.dialog_button_positive, 3);
        sViewsWithIds.put(R.id.dialog_button_negative, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public RecordOrderSignDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordOrderSignDialogBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // The slots are passed in reverse because the superclass expects negative, positive,
        // subtitle, title. Slot 4 is dialog_button_negative and slot 1 is dialog_title.
        super(bindingComponent,
                root,
                0,
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets dirty flag 2 as the full-invalidate state for this binding.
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
        // Only orderSignViewModel is accepted; other ids return false.
        if (BR.orderSignViewModel == variableId) {
            setViewModel((RecordOrderSignViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RecordOrderSignViewModel viewModel) {
        // This only stores the view model and does not mark bindings dirty or request a rebind.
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
