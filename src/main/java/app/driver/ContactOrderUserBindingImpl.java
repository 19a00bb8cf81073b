package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;

/**
 * Binding for the contact-user screen. It has no binding expressions, so it only maps views and
 * tracks whether a rebind is pending.
 */
public class ContactOrderUserBindingImpl extends ContactOrderUserBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, and the
        // count of 4 passed to mapBindings covers slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_navigation, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.dial_user, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Any nonzero value means bindings are pending. The constructor's invalidateAll call replaces
     * -1 with 2.
     */
    private long dirtyFlags = -1;

    public ContactOrderUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactOrderUserBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: slot 3 is
        // dial_user, slot 1 is tl_navigation and slot 2 is tv_title.
        super(bindingComponent,
                root,
                0,
                (CommonButton) bindings[3],
                (Toolbar) bindings[1],
                (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so it is not mistaken for a tagged binding view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false so the caller knows
        // the variable was ignored.
        if (IntConstants.activity == variableId) {
            setActivity((ContactOrderUserActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ContactOrderUserActivity activity) {
        // This only stores the reference and sets no dirty flag, so no rebind follows.
        this.mActivity = activity;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
