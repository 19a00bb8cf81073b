/*
 * Concrete binding for the login layout. It looks up views by id into a 27-slot array, hands the
 * typed slots to the base constructor, and tracks pending work in a dirty-flag bitmask.
 * setActivity and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask under the object lock and installs a touch listener on rootLayout that forwards
 * events to the activity's onTouchHideKeyboard. Only two bits are used: 0x1 for the activity and
 * 0x2 for everything.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.components.button.CommonButton;
import com.garterio.driver.login.R;
import com.garterio.driver.login.login.LoginActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    /**
     * Stays null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view resource id to its slot in the bindings array. Slots 0 and 1 are not listed
        // here; the constructor still reads scrollView and rootLayout from those slots and clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.heroStartSpace, 4);
        sViewsWithIds.put(R.id.heroEndSpace, 5);
        sViewsWithIds.put(R.id.ivHero, 6);
        sViewsWithIds.put(R.id.heroBarrier, 7);
        sViewsWithIds.put(R.id.phoneNumberLayoutTopSpace, 8);
        sViewsWithIds.put(R.id.phoneNumberLayoutBottomSpace, 9);
        sViewsWithIds.put(R.id.phoneNumberLayout, 10);
        // Slot 11 comes from R.id.countryCallingCode, and the constructor stores it as
        // countryCodeButton.
        sViewsWithIds.put(R.id.countryCallingCode, 11);
        sViewsWithIds.put(R.id.phoneNumberInput, 12);
        sViewsWithIds.put(R.id.clearPhoneNumberBtn, 13);
        sViewsWithIds.put(R.id.phoneNumberPlaceholder, 14);
        sViewsWithIds.put(R.id.passwordLayout, 15);
        sViewsWithIds.put(R.id.passwordInput, 16);
        sViewsWithIds.put(R.id.clearPasswordBtn, 17);
        sViewsWithIds.put(R.id.errorMessageGroup, 18);
        sViewsWithIds.put(R.id.errorIcon, 19);
        sViewsWithIds.put(R.id.errorMessage, 20);
        sViewsWithIds.put(R.id.forgotPasswordBtnStartSpace, 21);
        sViewsWithIds.put(R.id.forgotPasswordBtn, 22);
        sViewsWithIds.put(R.id.forgotPasswordBtnBarrier, 23);
        sViewsWithIds.put(R.id.loginBtn, 24);
        sViewsWithIds.put(R.id.registerBtn, 25);
        sViewsWithIds.put(R.id.logo, 26);
    }
    // listeners
    private LoginActivityTouchListener mTouchListener;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 27 covers slots 0 through 26, the highest index used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, in the base's parameter order. A
     * local field count of 0 is passed because no LiveData or observables are registered.
     */
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (MaterialButton) bindings[11]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[19]
            , (MaterialTextView) bindings[20]
            , (Group) bindings[18]
            , (MaterialButton) bindings[22]
            , (Barrier) bindings[23]
            , (Space) bindings[21]
            , (Barrier) bindings[7]
            , (Space) bindings[5]
            , (Space) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (CommonButton) bindings[24]
            , (ImageView) bindings[26]
            , (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (TextInputEditText) bindings[12]
            , (View) bindings[10]
            , (Space) bindings[9]
            , (Space) bindings[8]
            , (MaterialTextView) bindings[14]
            , (CommonButton) bindings[25]
            , (Guideline) bindings[2]
            );
        // These tags are cleared once the views are captured into fields.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to treat everything as dirty, so the touch listener is
        // set up even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits. Losing them does no harm,
                // because executeBindings tests 0x3, and 0x2 alone already satisfies that test.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.activity, so the caller can tell that
        // this layout does not declare that variable.
        if (BR.activity == variableId) {
            setActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any bits already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setActivity arriving mid-pass sets a
            // fresh bit and schedules another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity activity = mActivity;
        LoginActivityTouchListener activityTouchListener = null;

        // Mask 0x3 covers a changed activity or a full rebind. With a null activity no listener is
        // built, and activityTouchListener stays null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // the touch listener is created once and then only re-pointed at the activity
            LoginActivityTouchListener touchListener = this.mTouchListener;
            if (touchListener == null) {
                touchListener = new LoginActivityTouchListener();
                this.mTouchListener = touchListener;
            }
            // setValue returns the listener itself for a non-null activity. That is the value
            // passed to setOnTouch below.
            activityTouchListener = touchListener.setValue(activity);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same condition as above, so rootLayout receives the new listener, or
            // null when the activity is null.
            ViewBindingsKt.setOnTouch(this.rootLayout, activityTouchListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observed fields, so no field change can
        // mark it dirty.
        return false;
    }
    // Listener Impl
    public static class LoginActivityTouchListener implements View.OnTouchListener {
        private LoginActivity value;
        /**
         * Returns null for a null activity, letting the caller install no listener instead of one
         * pointing at nothing.
         */
        public LoginActivityTouchListener setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(View arg0,MotionEvent arg1) {
            // The return value is whatever onTouchHideKeyboard reports, which tells the view
            // system whether the event was consumed.
            return this.value.onTouchHideKeyboard(arg0, arg1);        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
