/*
 * Binds the driver profile details layout for the data-binding runtime. mapBindings collects
 * twenty-one views into an array, and the constructor hands them, cast, to
 * AbstractDriverProfileDetailsBinding. The static map assigns slots 1 to 20 by view id, and slot 0
 * is the one view not keyed by id. The layout has no variables, so the only state is a dirty flag,
 * set at construction and cleared by clearDirtyFlags. The static inflate narrows the superclass's
 * inflate result to this class by a cast.
 */
package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public class DriverProfileDetailsBinding extends AbstractDriverProfileDetailsBinding {
    private static final IncludedLayouts includes;
    /**
     * Keys are view ids and values are slots. Example: R.id.tv_driver_name sits in slot 4, and the
     * constructor passes bindings[4] cast to MaterialTextView.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.toolbar, 1);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.sv, 2);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_driver_name_item, 3);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tv_driver_name, 4);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_driver_license_item, 5);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tv_driver_license, 6);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.rl_phone_number_item, 7);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.personal_driver_profile_detail_item_number_static, 8);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tv_mobile_number, 9);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_emergency_contact_item, 10);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tv_emergency_contact, 11);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.badge_status, 12);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.cl_vehicle_information, 13);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tvVehicleDetail, 14);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.tvVehicleTypeName, 15);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ivVehicleTypeChange, 16);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.reason, 17);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_required_document_card, 18);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_required_document, 19);
        DriverProfileDetailsBinding.sViewsWithIds.put(R.id.ll_delete_account, 20);
    }
    
    /**
     * Set at construction and zeroed by clearDirtyFlags; any nonzero value makes
     * hasPendingBindings report true.
     */
    private long mDirtyFlags;

    /** DriverProfileDetailsBindingInflater asks for this concrete type; the layout inflates into it. */
    public static DriverProfileDetailsBinding inflate(android.view.LayoutInflater inflater) {
        // The cast succeeds only when the superclass inflate returns an instance of this class;
        // any other binding type throws ClassCastException.
        return (DriverProfileDetailsBinding) AbstractDriverProfileDetailsBinding.inflate(inflater);
    }

    public DriverProfileDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the slot count: the twenty ids in the map plus slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, DriverProfileDetailsBinding.includes, DriverProfileDetailsBinding.sViewsWithIds));
    }

    private DriverProfileDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Many are
        // MaterialTextView or LinearLayout, so a swapped slot would still compile but bind the
        // wrong view. Slot 0, the only view not keyed by id, is cast to LinearLayout.
        super(bindingComponent, view, 0, (MaterialTextView)bindings[12], (ConstraintLayout)bindings[13], (MaterialTextView)bindings[16], (LinearLayout)bindings[20], (LinearLayout)bindings[5], (LinearLayout)bindings[3], (LinearLayout)bindings[10], (LinearLayout)bindings[19], (LinearLayout)bindings[18], (MaterialTextView)bindings[8], (MaterialTextView)bindings[17], (RelativeLayout)bindings[7], (LinearLayout)bindings[0], (ScrollView)bindings[2], (CommonTopAppBar)bindings[1], (MaterialTextView)bindings[6], (MaterialTextView)bindings[4], (MaterialTextView)bindings[11], (MaterialTextView)bindings[9], (MaterialTextView)bindings[14], (MaterialTextView)bindings[15]);
        // All bits are set until invalidateAll below replaces the value with 1; either way a
        // rebind is pending.
        this.mDirtyFlags = -1L;
        this.llBottom.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request does not hold this object's
        // monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and its value ignored.
        return true;
    }
}
