/*
 * Binds the order-list fragment layout to an OrderListViewModel. Two LiveData<Boolean> values from
 * the view model decide whether the empty-state refresh layout or the list refresh layout is
 * visible, and whether the empty-state layout shows as refreshing. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags and schedule a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. On the first
 * pass each refresh layout is also given its target scroll view or recycler view.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.GlobalCarRefreshLayout;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class OrderListBinding extends RecordOrderListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 2 are tagged views (the root frame and both refresh layouts), and 3 to
        // 6 come from the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // localFieldCount 2 matches the two LiveData registrations, ids 0 and 1, made in
        // executeBindings.
        super(bindingComponent, root, 2, (ScrollView) objArr[5], (GlobalCarRefreshLayout) objArr[2], (MaterialTextView) objArr[6], (CircularProgressIndicator) objArr[4], (RecyclerView) objArr[3], (GlobalCarRefreshLayout) objArr[1]);
        // All bits are set while the superclass constructor runs; invalidateAll below replaces
        // them with bit 16.
        this.mDirtyFlags = -1;
        this.refreshLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        this.refreshLayoutAlt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, but masks 25 and 26 in executeBindings both contain 16, so the
            // first pass still reads both LiveData values.
            this.mDirtyFlags = 16;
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
        // Unknown ids return false so the caller learns the variable was not taken.
        if (IntConstants.fragment == variableId) {
            setFragment((OrderListFragment) variable);
        } else if (IntConstants.orderViewModel != variableId) {
            return false;
        } else {
            setViewModel((OrderListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragment(OrderListFragment fragment) {
        // Only stored: it sets no dirty bit and schedules no rebind, because executeBindings never
        // reads the fragment.
        this.fragment = fragment;
    }

    @Override
    public void setViewModel(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in both masks 25 and 26, so a new view model re-registers and re-reads both
            // LiveData values.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(IntConstants.orderViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is registered to getShowEmptyLayout and its handler sets bit 1; field id 1 is
        // registered to getShowProgress and its handler sets bit 2.
        if (localFieldId == 0) {
            return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelIsEmpty((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> liveData, int fieldId) {
        // Callbacks for other property ids are ignored; returning true tells the binding that the
        // change needs a rebind.
        if (fieldId != IntConstants.state) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != IntConstants.state) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> liveData;
        boolean showEmpty = false;
        boolean refreshing;
        boolean showContent;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderListViewModel orderListViewModel = this.viewModel;
        // 0x1: empty-layout data, 0x2: progress data, 0x8: view model, 0x10: initial binding
        if ((27 & dirtyFlags) != 0) {
            // 25 is 1|8|16. With a null view model the registration is removed and safeUnbox turns
            // null into false, so showEmpty is false and showContent is true, which shows the list
            // layout.
            if ((dirtyFlags & 25) != 0) {
                if (orderListViewModel != null) {
                    liveData = orderListViewModel.getShowEmptyLayout();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                showEmpty = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // Always the opposite of showEmpty, so exactly one of the two refresh layouts is
                // visible after this branch.
                showContent = ViewDataBinding.safeUnbox(Boolean.valueOf(!showEmpty));
            } else {
                showEmpty = false;
                showContent = false;
            }
            // 26 is 2|8|16: a progress change, a new view model, or the first pass.
            if ((dirtyFlags & 26) != 0) {
                LiveData<Boolean> showProgress = orderListViewModel != null ? orderListViewModel.getShowProgress() : null;
                updateLiveDataRegistration(1, showProgress);
                refreshing = ViewDataBinding.safeUnbox(showProgress != null ? showProgress.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            // These defaults are never applied, because the view updates below use the same masks
            // that guard the computation.
            refreshing = false;
            showContent = false;
        }
        if ((dirtyFlags & 16) != 0) {
            // Runs only when bit 16 is set, since the target pairing does not depend on view model
            // data.
            OrderBindingsKt.bindTargetView(this.refreshLayout, this.scrollView);
            OrderBindingsKt.bindTargetView(this.refreshLayoutAlt, this.recyclerView);
        }
        if ((dirtyFlags & 25) != 0) {
            ViewBindingsKt.setVisible(this.refreshLayout, showEmpty);
            ViewBindingsKt.setVisible(this.refreshLayoutAlt, showContent);
        }
        if ((26 & dirtyFlags) != 0) {
            // Only the empty-state refresh layout follows showProgress; the list's refresh layout
            // is not touched here.
            OrderBindingsKt.bindRefreshing(this.refreshLayout, refreshing);
        }
    }

    static {
        // These views are found by id rather than by tag; each value is the view's slot in the
        // mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.progressIndicator, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.errorMessage, 6);
    }
}
