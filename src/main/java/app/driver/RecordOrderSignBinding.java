/*
 * Connects the order signature screen's views to a RecordOrderSignViewModel. It observes three
 * LiveData values, copies their values into views on rebind, writes edited text back into the
 * signer name, and routes clicks and signature events to view model methods. Changes are tracked
 * as bits in mDirtyFlags: observers and setViewModel OR bits in under a lock, and executeBindings
 * takes and clears them all at once, then refreshes only the views whose bits were set. Listeners
 * are attached only when bit 0x20 is set, which invalidateAll ensures before the first rebind.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;
import com.github.gcacace.signaturepad.utils.SignaturePadBindingAdapter;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class RecordOrderSignBinding extends RecordOrderSignActivityBinding implements ClickActionHandler.OnClickAction, ClickCallback.OnViewClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here get slots 7 through 20, and slot 0 is the root cast to
        // ConstraintLayout below. The highest slot, 20, is why the array size passed to
        // mapBindings is 21.
        sViewsWithIds.put(R.id.tl_navigation, 7);
        sViewsWithIds.put(R.id.record_scrollview, 8);
        sViewsWithIds.put(R.id.static_view_1, 9);
        sViewsWithIds.put(R.id.record_activity_sign_static_view_2, 10);
        sViewsWithIds.put(R.id.ll_contact_line, 11);
        sViewsWithIds.put(R.id.tv_contact_name, 12);
        sViewsWithIds.put(R.id.tv_contact_divider, 13);
        sViewsWithIds.put(R.id.tv_contact_phone, 14);
        sViewsWithIds.put(R.id.static_view_4, 15);
        sViewsWithIds.put(R.id.static_view_5, 16);
        sViewsWithIds.put(R.id.static_view_7, 17);
        sViewsWithIds.put(R.id.static_view_6, 18);
        sViewsWithIds.put(R.id.client_remark, 19);
        sViewsWithIds.put(R.id.confirm_button, 20);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Signed-event callback with source id 2. onClickAction ignores the id and calls
     * onSignatureChanged.
     */
    private final SignaturePadBindingAdapter.OnSignedListener mCallback2;
    /**
     * Click listeners with source ids 3 and 1; onItemClick switches on these ids to choose the
     * view model call.
     */
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener1;
    /**
     * Two-way link for etPodRemark: on each text change it reads the current text and writes it
     * into the view model's signer name LiveData. It does nothing when the view model or that
     * LiveData is null.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signerName.value
            String etPodRemarkandroidTextAttrChanged = TextViewBindingAdapter.getTextString(etPodRemark);
            RecordOrderSignViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelSignerName = null;
            if (viewModel != null) {
                viewModelSignerName = viewModel.getSignerName();

                if (viewModelSignerName != null) {
                    viewModelSignerName.setValue(etPodRemarkandroidTextAttrChanged);
                }
            }
        }
    };
    // Dirty bits: 0x1 signer name, 0x2 delivery confirm event, 0x4 submit enabled event,
    // 0x10 view model, 0x20 full rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once, collecting views into a 21-slot array that the private
     * constructor reads by index.
     */
    public RecordOrderSignBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RecordOrderSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the observable ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[19]
            , (CommonButton) bindings[20]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (ScrollView) bindings[8]
            , (ImageView) bindings[6]
            , (SignaturePad) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[18]
            , (TextView) bindings[17]
            , (TopAppBar) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        // Tags on these views are cleared once the array has captured them, and setRootTag then
        // records this binding on the root.
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.etPodRemark.setTag(null);
        this.ivExample.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPhoto.setTag(null);
        this.signaturePad.setTag(null);
        setRootTag(root);
        // The listeners are built after super so they can capture this. They are attached to views
        // only later, in executeBindings under bit 0x20.
        mCallback2 = new ClickActionHandler(this, 2);
        onClickListener3 = new ClickCallback(this, 3);
        onClickListener1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs because 0x20 already triggers every branch in executeBindings, so older
        // bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.activity == variableId) {
            setActivity((RecordOrderSignActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RecordOrderSignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(RecordOrderSignActivity Activity) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads mActivity.
        this.mActivity = Activity;
    }
    @Override
    public void setViewModel(RecordOrderSignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three masks, 0x31, 0x32 and 0x34, so a new view model makes the
            // next rebind re-fetch and re-register all three LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration(slot, observable) during rebind: 0 signer name, 1
     * delivery confirm event, 2 submit enabled event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case acts only when fieldId is BR.value, sets its own dirty bit and returns true so
        // a rebind follows. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignatureText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitEvent((LiveData<OneShot<Unit>>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((LiveData<OneShot<Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignatureText(MutableLiveData<String> ViewModelSignatureText, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEvent(LiveData<OneShot<Unit>> ViewModelSubmitEvent, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(LiveData<OneShot<Boolean>> ViewModelEnabled, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so changes that arrive while views are
        // updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSignerNameGetValue = null;
        LiveData<OneShot<Boolean>> viewModelEnabled = null;
        OneShot<Boolean> viewModelEnabledGetValue = null;
        LiveData<OneShot<Unit>> viewModelSubmitEvent = null;
        OneShot<Unit> viewModelSubmitEventGetValue = null;
        RecordOrderSignViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelSignerName = null;

        // 0x37 is the union of the three per-LiveData masks. For example, with only 0x4 set, just
        // the submit-enabled LiveData is re-read and the other locals stay null. The view updates
        // below are gated by the same masks, so nothing else changes.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelSignerName = viewModel.getSignerName();
                    }
                    // Slot 0 must match case 0 of onFieldChange, which casts the observed object
                    // to MutableLiveData<String>. Slot 1 below pairs with bit 0x2 and slot 2 with
                    // bit 0x4 in the same way.
                    updateLiveDataRegistration(0, viewModelSignerName);


                    if (viewModelSignerName != null) {
                        viewModelSignerNameGetValue = viewModelSignerName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelSubmitEvent = viewModel.getDeliveryConfirmEvent();
                    }
                    updateLiveDataRegistration(1, viewModelSubmitEvent);


                    if (viewModelSubmitEvent != null) {
                        viewModelSubmitEventGetValue = viewModelSubmitEvent.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getSubmitEnabledEvent();
                    }
                    updateLiveDataRegistration(2, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // All three adapters receive the same OneShot<Boolean>, which is null when the view
            // model or its LiveData is absent.
            ViewBindingAdaptersKt.toggleThreeLines(this.tvTitle1, viewModelEnabledGetValue);
            ViewBindingAdaptersKt.toggleSingleLine(this.tvTitle2, viewModelEnabledGetValue);
            ViewBindingAdaptersKt.setExpandIcon(this.ivExample, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Pushes the signer name into etPodRemark; with textAttrChanged, this keeps the field
            // and the LiveData in step in both directions.
            TextViewBindingAdapter.setText(this.etPodRemark, viewModelSignerNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind because the listener objects never
            // change. mCallback2 feeds signature events to onClickAction.
            TextViewBindingAdapter.setTextWatcher(this.etPodRemark, null, null, null, textAttrChanged);
            this.ivExample.setOnClickListener(onClickListener1);
            this.ivPhoto.setOnClickListener(onClickListener3);
            SignaturePadBindingAdapter.setOnSignedListener(this.signaturePad, null, mCallback2, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on a full rebind, a new view model, or a new delivery confirm value, passing
            // that OneShot to clearSignature.
            ViewBindingAdaptersKt.clearSignature(this.signaturePad, viewModelSubmitEventGetValue);
        }
    }
    @Override
    public final void onClickAction(int sourceId) {
        // Reads mViewModel once into a local, so the null check and the call use the same object.
        RecordOrderSignViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSignatureChanged();
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId 3 comes from ivPhoto and 1 from ivExample, matching the ClickCallback ids set
        // in the constructor; other ids are ignored.
        switch(sourceId) {
            case 3: {
                RecordOrderSignViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSignatureCleared();
                }
                break;
            }
            case 1: {
                RecordOrderSignViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getSubmitRepository();
                }
                break;
            }
        }
    }
}
