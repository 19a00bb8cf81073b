/*
 * Two-way binding between the off-boarding reason views and a DriverOffBoardingReasonViewModel.
 * Setting the view model, or a change in either of its two observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose inputs changed. Text typed into etOtherReason goes back through
 * reasonCallback into viewModel.reason, and that LiveData's observer marks it dirty again for the
 * next pass.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class OffBoardingReasonBindingImpl extends PersonalFragmentOffBoardingReasonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids map views with no binding expression to slots 4–8. Slots 0–3 (root, recyclerView,
     * etOtherReason, tvTitle) are found by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.off_boarding_reason_title_cl, 4);
        sViewsWithIds.put(R.id.scrollable, 5);
        sViewsWithIds.put(R.id.other_reason_box, 6);
        sViewsWithIds.put(R.id.next_button_card, 7);
        sViewsWithIds.put(R.id.next_button, 8);
    }
    private final ConstraintLayout mboundView0;
    // writes the text typed into etOtherReason back to viewModel.reason
    private InverseBindingListener reasonCallback;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8. The
     * bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public OffBoardingReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OffBoardingReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for viewModel.reason and slot 1 for
        // viewModel.reasonList. The casts pick views by slot, so their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (CommonButton) bindings[8]
            , (CardView) bindings[7]
            , (CommonTopAppBar) bindings[4]
            , (CardView) bindings[6]
            , (MaterialTextView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[5]
            );
        this.reasonCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.reason.getValue()
                //         is viewModel.reason.setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(etOtherReason);
                // mViewModel is read when the text changes, so a view model set later still
                // receives typed text. With no view model or no reason LiveData, the text is
                // dropped.
                DriverOffBoardingReasonViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelReason = viewModel.getReason();
                    if (viewModelReason != null) {
                        viewModelReason.setValue(callbackArg_0);
                    }
                }
            }
        };
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.etOtherReason.setTag(null);
        this.recyclerView.setTag(null);
        super.setRootTag(root);
        // This first full invalidation is what gets the views filled from the view model and the
        // text watcher installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough here, because every mask tested in executeBindings (0xf,
                // 0xd, 0x8 and 0xe) includes that bit.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout, and other ids return false. A value of the wrong
        // type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DriverOffBoardingReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DriverOffBoardingReasonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData. The text watcher is tied to 0x8 only and is not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReason((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeReasonList((LiveData<List<OffBoardingReasonEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReason(MutableLiveData<String> Reason, int fieldId) {
        // LiveData observers report changes as BR._all. Returning true makes the base class
        // schedule a rebind, which reruns the 0xd branch; onChangeReasonList does the same with
        // bit 0x2 for the 0xe branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonList(LiveData<List<OffBoardingReasonEntity>> ReasonList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated then sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.reason.getValue()
        String viewModelReasonGetValue = null;
        // viewModel.reasonList.getValue()
        List<OffBoardingReasonEntity> viewModelReasonListGetValue = null;
        DriverOffBoardingReasonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after setViewModel the flags are 0x4. Both 0x4 & 0xd and 0x4 & 0xe are
                // non-zero, so both LiveData are read. A lone reason change (0x1) passes 0xd but
                // fails 0xe, which leaves the list untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        MutableLiveData<String> viewModelReason = null;
                        // read viewModel.reason
                        if (viewModel != null) {
                            viewModelReason = viewModel.getReason();
                        }
                        // Called even with null, so the previous view model's reason stops being
                        // observed in slot 0.
                        updateLiveDataRegistration(0, viewModelReason);

                        if (viewModelReason != null) {
                            // read viewModel.reason.getValue()
                            viewModelReasonGetValue = viewModelReason.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData<List<OffBoardingReasonEntity>> viewModelReasonList = null;
                        // read viewModel.reasonList
                        if (viewModel != null) {
                            viewModelReasonList = viewModel.getReasonList();
                        }
                        updateLiveDataRegistration(1, viewModelReasonList);

                        if (viewModelReasonList != null) {
                            // read viewModel.reasonList.getValue()
                            viewModelReasonListGetValue = viewModelReasonList.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Both calls get null when there is no view model, no reason LiveData or no value yet.
            OffBoardingUtils.setRemainingCharacterCount(this.tvTitle, viewModelReasonGetValue);
            // TextViewBindingAdapter.setText skips unchanged text. The value echoed back through
            // reasonCallback therefore does not reset the field being typed in.
            TextViewBindingAdapter.setText(this.etOtherReason, viewModelReasonGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three nulls leave the before, on and after callbacks unset. Only reasonCallback
            // is attached, and it runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.etOtherReason, null, null, null, reasonCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Gets null until reasonList holds a value, or when there is no view model.
            OffBoardingUtils.submitOffBoardingReasons(this.recyclerView, viewModelReasonListGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): viewModel.reasonList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
