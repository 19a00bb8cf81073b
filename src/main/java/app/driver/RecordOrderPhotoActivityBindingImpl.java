/*
 * Binds the order-photo layout to its view model. It maps the layout's views into the base class
 * fields, observes one LiveData taken from the view model, and pushes that value into the header
 * icon and two titles. Changes come in through setViewModel2 or the LiveData observer; each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * reapplies only the steps they cover. A click on the header icon goes through onItemClick to the
 * view model. mDirtyFlags is shared by setters, observer callbacks and executeBindings, so every
 * access locks on this.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel;

public class RecordOrderPhotoActivityBindingImpl extends RecordOrderPhotoActivityBinding implements ClickCallback.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback;
    // 0x1: viewModel.enable, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each number is a slot in the bindings array that mapBindings fills. Slots 0 to 3 (root,
        // two titles, header icon) are not listed here because they are found through their
        // binding tags, which the constructor then clears.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_header, 4);
        viewsWithIds.put(R.id.sv_pod_photo_record_scrollview, 5);
        viewsWithIds.put(R.id.tv_pod_photo_adress_title, 6);
        viewsWithIds.put(R.id.iv_pod_photo_record_activity_sign, 7);
        viewsWithIds.put(R.id.ll_contact_line, 8);
        viewsWithIds.put(R.id.tv_contact_name, 9);
        viewsWithIds.put(R.id.tv_contact_divider, 10);
        viewsWithIds.put(R.id.tv_contact_phone, 11);
        viewsWithIds.put(R.id.lpv_pod_photo_photo, 12);
        viewsWithIds.put(R.id.tl_pod_photo_client_remark, 13);
        viewsWithIds.put(R.id.et_pod_photo_client_remark, 14);
        viewsWithIds.put(R.id.bt_pod_photo_confirm, 15);
        sViewsWithIds = viewsWithIds;
    }

    public RecordOrderPhotoActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, slots 0 to 15, which matches the highest index, 15, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RecordOrderPhotoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a single observed slot, index 0, which executeBindings fills
        // with the view model's LiveData.
        super(bindingComponent, root, 1
                , (com.garterio.common_android.view.CommonButton) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.garterio.common_android.view.TopAppBar) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (com.garterio.driver.module_record.customview.LoadingPhotoView) bindings[12]
                , (android.widget.ScrollView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find slots 0 to 3, so these views carry
        // no binding markers afterward.
        this.ivHeaderIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        // Ties the root view to this binding so that DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings runs
        // every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: 0x8 alone is enough, because the 0xd mask in
            // executeBindings includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit set in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes data-binding variable ids to the typed setters. An unknown id returns false so
        // the caller knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((RecordOrderPhotoActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel2((RecordOrderPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable RecordOrderPhotoActivity Activity) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setViewModel2(@Nullable RecordOrderPhotoViewModel viewModel) {
        this.mViewModel2 = viewModel;
        synchronized (this) {
            // 0x4 marks the view model itself as changed, so the next pass reads its LiveData
            // again and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot, the LiveData registered in executeBindings,
                // and the unchecked cast relies on that. Any other id returns false.
                return onChangeViewModelEnable((LiveData<OneShot<Boolean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnable(LiveData<OneShot<Boolean>> ViewModelEnable, int fieldId) {
        // A LiveData change is reported with the all-properties id, which marks 0x1. Other field
        // ids return false, so nothing is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while views are being updated sets new bits for another pass and is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneShot<Boolean> viewModelEnableValue = null;
        RecordOrderPhotoViewModel viewModel = mViewModel2;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel2 the flags are 0x4, and 0x4 &
        // 0xd = 4, so this block runs. A LiveData change (0x1) or a full rebind (0x8) also gets
        // through.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<OneShot<Boolean>> viewModelEnable = null;

            if (viewModel != null) {
                // read viewModel.enable
                viewModelEnable = viewModel.getPhotoSelected();
            }
            // Runs even when the LiveData is null, which drops any observer left on the previous
            // view model's LiveData.
            updateLiveDataRegistration(0, viewModelEnable);


            // read viewModel.enable.getValue()
            if (viewModelEnable != null) {
                viewModelEnableValue = viewModelEnable.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full rebind, because the listener object set here never changes.
            this.ivHeaderIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the view model, its LiveData or the current value is null, all three adapters
            // receive null.
            ViewBindingAdaptersKt.setExpandIcon(this.ivHeaderIcon, viewModelEnableValue);
            ViewBindingAdaptersKt.toggleSingleLine(this.tvTitle1, viewModelEnableValue);
            ViewBindingAdaptersKt.toggleThreeLines(this.tvTitle2, viewModelEnableValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked, because the only callback is the one created with id 1.
        RecordOrderPhotoViewModel viewModel = mViewModel2;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached only when a view model is set; otherwise a click on the icon does nothing.
            viewModel.togglePhotoSelection();
        }
    }
}
