/*
 * Data binding for the onboarding deposit layout. View-model changes, LiveData updates and full
 * invalidations set bits in dirtyFlags and request a rebind. executeBindings() snapshots and
 * clears those bits under the object lock, re-reads only the status LiveData or the loading
 * LiveData as needed, registers observers on them, and pushes the results into the views. The skip
 * button's click listener routes back through onPositionClick() to the view model's
 * onContinueClick().
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.global.driver.domain.onboarding.OnboardingStatus;
import com.garterio.global.driver.onboarding.R;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class OnboardingDepositBinding extends OnboardingLandingBinding implements PositionClickListener.PositionClickCallback {
    /**
     * No included layouts are used, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views that carry no binding expressions to their slot in the bound-views array;
     * it is filled in the static block.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    // Bits: 1 = status, 2 = loading, 4 = view model, 8 = initial binding
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final MaterialTextView titleView;
    private final MaterialTextView descriptionView;
    private final LinearLayout buttonContainer;
    private final View.OnClickListener skipClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but both the status mask 0xD and the loading mask 0xE contain 8,
            // so the next pass recomputes everything and also attaches the click listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set during a running bind, counts as pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Only the variable id held in LayoutConstants.MAX_SDK_INT is accepted. Any other id
        // returns false so the framework can treat it as unknown.
        if (LayoutConstants.MAX_SDK_INT != n) {
            return false;
        }
        // The cast throws ClassCastException if a value of another type is bound to this id.
        this.setViewModel((OnboardingViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(OnboardingViewModel onboardingViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.viewModel = onboardingViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(LayoutConstants.MAX_SDK_INT);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object ob, int id) {
        // Field index 0 is the status LiveData and index 1 is the loading LiveData, matching the
        // updateLiveDataRegistration indices used in executeBindings().
        switch (field) {
            case 0: {
                return onChangeStatus((LiveData<OnboardingStatus>) ob, id);
            }
            case 1: {
                return onChangeButtonEnabled((LiveData<Event<Boolean>>) ob, id);
            }
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<OnboardingStatus> observableValue, int n) {
        // Only property id 0 (DEFAULT_VALUE), meaning the LiveData value itself, marks the status
        // dirty. Other ids are ignored and return false.
        if (n != LayoutConstants.DEFAULT_VALUE) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeButtonEnabled(LiveData<Event<Boolean>> observableValue, int n) {
        // Same rule as for status, but a change sets bit 2 so that only the loading-dependent
        // views are rebound.
        if (n != LayoutConstants.DEFAULT_VALUE) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long l;
        boolean bl;
        LiveData<OnboardingStatus> observableValue;
        LiveData<Event<Boolean>> observableValue2;
        boolean bl2;
        List<OnboardingStatus.OnboardingItem> list;
        String string;
        boolean bl3;
        synchronized (this) {
            // The bits are copied and cleared atomically. Changes arriving while views are being
            // updated set fresh bits and cause another pass.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String string2 = null;
        bl3 = false;
        list = null;
        bl2 = false;
        OnboardingViewModel onboardingViewModel = this.viewModel;
        // 0xF covers all four bits. When none is set, the whole computation is skipped.
        if ((0xFL & l) != 0L) {
            // 0xD covers status, view model and initial bits. For example, if only loading
            // changed, l is 2, 2 & 0xD is 0, and this block is skipped.
            if ((l & 0xDL) != 0L) {
                observableValue = onboardingViewModel != null ? onboardingViewModel.getOnboardingStatus() : null;
                // Re-registration moves the observer to the current view model's LiveData, or
                // drops it when the view model or LiveData is null.
                this.updateLiveDataRegistration(0, observableValue);
                OnboardingStatus onboardingStatus = observableValue != null ? observableValue.getValue() : null;
                // With no status value, list and phone number stay null and the onboarded flag
                // stays false, so the views are cleared.
                if (onboardingStatus != null) {
                    list = onboardingStatus.getItems();
                    string2 = onboardingStatus.getPhoneNumber();
                    bl3 = onboardingStatus.isOnboarded();
                    string = onboardingStatus.getDescription();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
            // 0xE covers loading, view model and initial bits. With l equal to 2, 2 & 0xE is 2, so
            // loading is recomputed.
            if ((l & 0xEL) != 0L) {
                observableValue2 = onboardingViewModel != null ? onboardingViewModel.getLoading() : null;
                this.updateLiveDataRegistration(1, observableValue2);
                Event<Boolean> event = observableValue2 != null ? observableValue2.getValue() : null;
                // safeUnbox maps null to false, so a missing view model, LiveData, value or
                // consumed result all yield not loading.
                bl = ViewDataBinding.safeUnbox(event != null ? event.consume() : null);
                bl2 = !bl;
            } else {
                bl = false;
            }
        } else {
            bl = false;
            string = null;
        }
        // Runs under the same mask as the status read, so the values pushed here are always ones
        // just computed. The view model is passed along with the item list.
        if ((0xDL & l) != 0L) {
            OnboardingBindings.setCompletionIcon(this.imageView, bl3);
            TextViewBindingAdapter.setText(this.titleView, string);
            OnboardingBindings.setFormattedText(this.descriptionView, string2);
            OnboardingBindings.populateItems(this.buttonContainer, list, onboardingViewModel);
        }
        if ((l & 0xEL) != 0L) {
            // The two views toggle oppositely. When loading is true the toolbar shows and
            // secondaryImageView hides; when it is false the reverse holds.
            ViewBindingsKt.setVisible(this.secondaryImageView, bl2);
            ViewBindingsKt.setVisible(this.toolbar, bl);
        }
        // The listener is attached only on passes carrying bit 8, which the constructor's
        // invalidateAll() guarantees at least once.
        if ((l & 8L) != 0L) {
            this.secondaryImageView.setOnClickListener(this.skipClickListener);
        }
    }

    @Override
    public final void onPositionClick(int n, View view) {
        if (viewModel != null) {
            viewModel.onContinueClick();
        }
    }

    public OnboardingDepositBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings resolves the view tree into a 10-slot array, placing views by tag or by the
        // ids registered in sparseIntArray.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includedLayouts, sparseIntArray));
    }

    private OnboardingDepositBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The value 2 is the number of observed LiveData fields, indices 0 and 1. Array slots 1,
        // 2, 3, 7, 8 and 9 become the inherited view fields.
        super(dataBindingComponent, view, 2, (CommonButton) objectArray[8], (CommonButton) objectArray[9], (AppCompatImageView) objectArray[3], (AppCompatImageView) objectArray[2], (ScrollView) objectArray[7], (CommonTopAppBar) objectArray[1]);
        // All bits are set for the initial state; invalidateAll() at the end narrows this to 8,
        // which still covers every mask.
        this.dirtyFlags = -1L;
        // Tags are cleared once the views have been mapped into fields.
        this.imageView.setTag(null);
        this.secondaryImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.titleView = (MaterialTextView) objectArray[4];
        this.titleView.setTag(null);
        this.descriptionView = (MaterialTextView) objectArray[5];
        this.descriptionView.setTag(null);
        this.buttonContainer = (LinearLayout) objectArray[6];
        this.buttonContainer.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        // Wraps this binding as the callback with position 1. It must be created before
        // invalidateAll(), because the first pass attaches it.
        this.skipClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        // These three views have no expressions, so they are given fixed slots 7 to 9 in the
        // mapped array.
        sparseIntArray.put(R.id.onboarding_scrollview, 7);
        sparseIntArray.put(R.id.btn_onboarding_skip, 8);
        sparseIntArray.put(R.id.btn_onboarding_start_delivery, 9);
    }
}
