/*
 * Binds one load-state item of a paged list to a paging LoadState. An Error shows loadStateGroup,
 * Loading shows the progress indicator, and any other state or null hides both. A click on the
 * retry button calls the bound fragment's resetOrders through a click callback that is attached
 * once, on the first pass. setViewModel and setFragment set dirty bits 1 and 2 and schedule a
 * rebind, and executeBindings consumes those bits.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class OrderListErrorBinding extends RecordOrderListLoadStateItemBinding implements ClickCallback.OnViewClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public OrderListErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: only errorMessage (slot 4) is found by id, and slots 0 to 3 are found by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderListErrorBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (Group) objArr[2], (MaterialTextView) objArr[4], (CircularProgressIndicator) objArr[1], (MaterialButton) objArr[3]);
        this.mDirtyFlags = -1L;
        this.loadStateGroup.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.btnRetry.setTag(null);
        setRootTag(root);
        // Created once per binding with source id 1 and reused across rebinds; it is set on the
        // button only on the first pass.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone; mask 5 in executeBindings includes it, so the first pass applies
            // visibility and attaches the listener.
            this.mDirtyFlags = 4L;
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
        if (IntConstants.viewModel == variableId) {
            setViewModel((LoadState) variable);
        } else if (IntConstants.fragment != variableId) {
            return false;
        } else {
            setFragment((OrderListFragment) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(LoadState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(IntConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(OrderListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 is outside mask 5 and outside the bit-4 check, so a new fragment updates no
            // view; the fragment is read only when the button is clicked.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(IntConstants.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean groupVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoadState delegateContext = this.viewModel;
        OrderListFragment orderListFragment = this.fragment;
        // bit 0x1 is the view model, bit 0x4 the initial binding
        long loadStateDirty = 5 & dirtyFlags;
        boolean progressVisible = false;
        if (loadStateDirty != 0) {
            // Example: LoadState.Error gives groupVisible true and progressVisible false, while
            // LoadState.NotLoading or null gives false for both.
            groupVisible = delegateContext instanceof LoadState.Error;
            if (delegateContext instanceof LoadState.Loading) {
                progressVisible = true;
            }
        } else {
            groupVisible = false;
        }
        // Applied only when the load state changed or on the first pass.
        if (loadStateDirty != 0) {
            ViewBindingsKt.setVisible(this.loadStateGroup, groupVisible);
            ViewBindingsKt.setVisible(this.progressIndicator, progressVisible);
        }
        if ((dirtyFlags & 4) != 0) {
            this.btnRetry.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read at click time, so the latest fragment set is used; with no fragment the click does
        // nothing, and sourceId is ignored because there is one callback.
        OrderListFragment orderListFragment = this.fragment;
        if (orderListFragment != null) {
            orderListFragment.resetOrders();
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only errorMessage needs an id lookup; the other views carry binding tags.
        sViewsWithIds.put(R.id.errorMessage, 4);
    }
}
