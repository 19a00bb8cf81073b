/*
 * Data-binding class for the POD photo confirmation layout. It extends
 * FragmentPodConfirmPhotoBinding and fills the parent's typed view fields from an 11-slot array
 * built by mapBindings. sViewsWithIds gives each id-bearing view a slot from 2 to 10; slot 0 is
 * the root and slot 1 the card view. No variables or observable fields are declared, so the rebind
 * cycle only tracks a dirty flag. The constructor calls invalidateAll, which marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmAddressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public class PodPhotoFragmentBinding extends FragmentPodConfirmPhotoBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id v_pod_photoview_loading lands in bindings[2] and is handed to
        // the parent constructor as its last argument, cast to View.
        sViewsWithIds.put(R.id.v_pod_photoview_loading, 2);
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.sv_pod_photo_record_scrollview, 4);
        sViewsWithIds.put(R.id.addressInfo, 5);
        sViewsWithIds.put(R.id.iv_pod_photoview_photo, 6);
        sViewsWithIds.put(R.id.iv_pod_photoview_cancel, 7);
        sViewsWithIds.put(R.id.tl_pod_photo_client_remark, 8);
        sViewsWithIds.put(R.id.et_pod_photo_client_remark, 9);
        sViewsWithIds.put(R.id.bt_pod_photo_confirm, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit so the binding starts dirty; the constructor's invalidateAll replaces this
     * with 0x1 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public PodPhotoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PodPhotoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts list slots in the parent
        // constructor's parameter order, which differs from slot order: slot 5 comes first and
        // slot 2 last.
        super(bindingComponent, root, 0
            , (PODConfirmAddressView) bindings[5]
            , (CommonButton) bindings[10]
            , (TextInputEditText) bindings[9]
            , (ImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (TopAppBar) bindings[3]
            , (CardView) bindings[1]
            , (ScrollView) bindings[4]
            , (TextInputLayout) bindings[8]
            , (View) bindings[2]
            );
        // The card view (slot 1) and the root (slot 0) have no entry in sViewsWithIds, so they are
        // reached through their layout tags; those tags are cleared once mapped.
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until the next executeBindings
            // resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored and true is returned for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so clearing the dirty flag is all this does;
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
