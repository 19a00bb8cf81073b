/*
 * Binds one off-boarding reason entity to a check box and keeps the two in sync in both
 * directions. setItem stores the entity and marks it dirty. executeBindings then copies its
 * selected state, reason text and enabled flag onto the check box and picks a darker or lighter
 * text color from the enabled flag. On a full rebind it also attaches checkedListener, so a user
 * tap writes the new checked state back into the current entity through setSelected.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity;

public class OffBoardingReasonItemBinding extends OffBoardingReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; the check box comes from its binding marker in slot 1 of
        // the two-slot array.
        sViewsWithIds = null;
    }

    // Writes the check box state back into the bound entity
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view rather than the entity, because the view holds the state the user
            // just chose.
            boolean newViewDataIsChecked = checkBox.isChecked();
            OffBoardingReasonEntity viewData = item;
            // With no entity bound, a tap changes only the view.
            if (viewData != null) {
                viewData.setSelected(newViewDataIsChecked);
            }
        }
    };
    // bit 0: item changed, bit 1: full rebind (also attaches the checked listener)
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public OffBoardingReasonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private OffBoardingReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit, so the first pass both fills the check box and attaches the
        // listener.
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
        if (BR.item == variableId) {
            setItem((OffBoardingReasonEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OffBoardingReasonEntity Item) {
        this.item = Item;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full rebind, and with it the listener attachment, still
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemReason = null;
        boolean itemIsSelected = false;
        int itemIsEnabledCheckBoxAndroidColorMine_shaft900CheckBoxAndroidColorMine_shaft600 = 0;
        boolean itemIsEnabled = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works on the same entity even if
        // setItem runs meanwhile.
        OffBoardingReasonEntity item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves the check box unchecked, with null text, disabled and in
                // the lighter mine_shaft_600 color.
                if(item != null) {
                        itemIsSelected = item.isSelected();
                        itemIsEnabled = item.isEnabled();
                        itemReason = item.getReason();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
                // Enabled reasons get mine_shaft_900 and disabled ones mine_shaft_600, both
                // resolved through the check box's context.
                itemIsEnabledCheckBoxAndroidColorMine_shaft900CheckBoxAndroidColorMine_shaft600 = ((itemIsEnabled) ? (getColorFromResource(checkBox, R.color.mine_shaft_900)) : (getColorFromResource(checkBox, R.color.mine_shaft_600)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter calls setChecked only when the state differs, so rebinding the value the
            // user just chose does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemReason);
            this.checkBox.setTextColor(itemIsEnabledCheckBoxAndroidColorMine_shaft900CheckBoxAndroidColorMine_shaft600);
            this.checkBox.setEnabled(itemIsEnabled);
        }
        // Only the full-rebind bit attaches the listener; once attached it reads the current item
        // field, so later item changes need no new attachment.
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes a null OnCheckedChangeListener together with the inverse listener, so the
            // write-back is the only thing that runs on a check change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
