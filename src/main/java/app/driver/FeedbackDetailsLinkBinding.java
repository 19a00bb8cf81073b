/*
 * Binds a vehicle feedback item to a row, showing the item's brand as the title and its model as
 * the description. The constructor maps the layout's views into a four-slot array and passes them
 * to the parent binding. It then tags the root and marks everything dirty, so the first pass fills
 * the texts. setInfractionItem, also reached through setVariable with BR.detailItem, stores the
 * item and raises a dirty bit. executeBindings later reads and clears those bits under the object
 * lock and pushes the text into the two text views.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;
import com.google.android.material.textview.MaterialTextView;

public class FeedbackDetailsLinkBinding extends FeedbackDetailsInfractionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow icon carries no binding expression, so it is found by id and stored in slot 3;
        // the constructor reads slots 1 and 2 as text views and slot 0 as the root.
        sViewsWithIds.put(R.id.iv_gotoweb, 3);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedbackDetailsLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private FeedbackDetailsLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // Clears the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);

        setRootTag(root);
        // Forces a first executeBindings even before any item is set, which writes null into both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.detailItem is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.detailItem == variableId) {
            setInfractionItem((DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfractionItem(@Nullable DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem InfractionItem) {
        this.mInfractionItem = InfractionItem;
        synchronized(this) {
            // ORs the item bit in rather than replacing the flags, so a pending full rebind (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String detailItemGetTitleDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString = null;
        String detailItemGetDescriptionDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString = null;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem detailItem = this.mInfractionItem;

        // 0x3 matches either the item bit or the full-rebind bit: a fresh binding whose item was
        // just set has 0x3, and a later item change alone has 0x1, so both pass.
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item leaves both strings null, and those nulls are then written to
                    // the views.
                    if (detailItem != null) {
                        detailItemGetDescriptionDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString = detailItem.getModel();
                        detailItemGetTitleDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString = detailItem.getBrand();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailItemGetTitleDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString);
            TextViewBindingAdapter.setText(this.descriptionText, detailItemGetDescriptionDriverProfileFeedBackDetailsViewModelFeedBackItemReviewItemJavaLangString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
