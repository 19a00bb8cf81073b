/*
 * Binds the status variant of the infraction title row by handing the status text view to the
 * parent as titleText and keeping the root ConstraintLayout here. setVariable sends
 * BR.progressItem to setItem and BR.titleView to setTitleView. Both setters only store their value
 * in the parent's fields. executeBindings clears the dirty flags and writes nothing from those
 * values into the views.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;
import com.google.android.material.textview.MaterialTextView;

public class FeedbackInfractionStatusBinding extends FeedbackInfractionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The status text is found by id into slot 1, which the constructor passes to the parent
        // as titleText; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_driver_quality_status, 1);
    }

    /**
     * Stays -1 until invalidateAll sets 0x4; no other method in this class sets bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FeedbackInfractionStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private FeedbackInfractionStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are recognised here; any unmatched id returns false.
        if (BR.progressItem == variableId) {
            setItem((DriverProfileFeedBackDetailsViewModel.FeedBackItem.Divider) variable);
        }
        else if (BR.titleView == variableId) {
            setTitleView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DriverProfileFeedBackDetailsViewModel.FeedBackItem.Divider Item) {
        // Stores the value in the parent's field; no dirty bit is set and no rebind is requested.
        this.item = Item;
    }

    public void setTitleView(@Nullable android.view.View TitleView) {
        this.titleView = TitleView;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
