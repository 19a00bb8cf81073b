/*
 * Concrete data binding for a tab header layout: a LinearLayout root holding a TabLayout and a
 * ViewPager2, with one variable typed as a position-change callback. The constructor maps three
 * slots; the pager is found through the id table and the tab layout by its tag. It keeps the root
 * in a private field, clears tags and invalidates. executeBindings passes the tab layout and the
 * current callback to TabSelectionBinder whenever the variable changed or a full invalidate is
 * pending.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garterio.driver.module_record.R;
import com.google.android.material.tabs.TabLayout;

public class RecordOrderTabsBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager is looked up by id, in slot 2. Slot 0 is the root and slot 1 the tab
        // layout, both found by tag.
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Kept here because the base class receives only the tab layout and pager, not a typed root.
     */
    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public RecordOrderTabsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RecordOrderTabsBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TabLayout) bindings[1],
                (ViewPager2) bindings[2]
        );
        // The cast requires the layout's root to be a LinearLayout; its tag is cleared next along
        // with the tab layout's.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        super.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is set by no setter and lies inside the 0x3 mask, so a full invalidate reruns
            // the tab binding.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not an OnPositionChanged makes this cast throw a ClassCastException;
            // unknown ids return false.
            setViewModel((OnPositionChanged) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnPositionChanged ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnPositionChanged viewModel = this.viewModel;

        // The 0x3 mask covers a new viewModel (0x1) or a full invalidate (0x2); otherwise the pass
        // only clears the flags.
        if ((dirtyFlags & 0x3L) != 0) {


            // The callback may be null here, since setViewModel accepts null and it is passed on
            // unchanged.
            TabSelectionBinder.bindTabSelected(this.tabLayout, viewModel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        return false;
    }
}
