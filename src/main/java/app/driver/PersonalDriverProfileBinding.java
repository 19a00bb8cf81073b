/*
 * Data binding for the driver profile layout. The constructor asks ViewDataBinding.mapBindings to
 * gather the inflated views into a 42-slot array, using the id-to-slot table in the static block.
 * It then casts each slot and passes it to FragmentDriverProfileBinding, and keeps slot 0, the
 * CoordinatorLayout root, for itself. A single dirty flag, read and written under the object's
 * lock, tracks pending work: invalidateAll sets it and schedules a rebind, while executeBindings
 * clears it and forwards to the quality-layout stub's binding once that stub is inflated. No
 * variables or observed fields are declared, so setVariable and onFieldChange never trigger any
 * binding work.
 */
package app.driver;

import androidx.databinding.ViewStubProxy;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PersonalDriverProfileBinding extends FragmentDriverProfileBinding {

    /**
     * Null means this layout has no included layouts, so mapBindings resolves only the ids in
     * sViewsWithIds and the tagged root.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @NonNull
    private final CoordinatorLayout rootCoordinator;
    /**
     * Starts at -1L, all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll. Only bit 0 is ever set after that.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is absent from this table because the constructor reads the root coordinator from it.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps each view id to its slot in the bindings array.
    static {
        sViewsWithIds.put(R.id.head_constraint, 1);
        sViewsWithIds.put(R.id.img_driver_profile_setting, 2);
        sViewsWithIds.put(R.id.img_driver_profile_image, 3);
        sViewsWithIds.put(R.id.tv_driver_profile_name, 4);
        sViewsWithIds.put(R.id.map_icon, 5);
        sViewsWithIds.put(R.id.tv_driver_profile_location, 6);
        sViewsWithIds.put(R.id.quality_layout, 7);
        sViewsWithIds.put(R.id.personal_driver_profile_ban_notice, 8);
        sViewsWithIds.put(R.id.banner_icon, 9);
        sViewsWithIds.put(R.id.banner_title, 10);
        sViewsWithIds.put(R.id.personal_driver_profile_ban_notice_arrow, 11);
        sViewsWithIds.put(R.id.mcv_driver_profile_onboarding, 12);
        sViewsWithIds.put(R.id.img_driver_profile_onboarding_icon, 13);
        sViewsWithIds.put(R.id.tv_driver_profile_onboarding_title, 14);
        sViewsWithIds.put(R.id.tv_driver_profile_onboarding_sub_title, 15);
        sViewsWithIds.put(R.id.btn_driver_profile_onboarding_finish, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.cl_dgp_banner, 18);
        sViewsWithIds.put(R.id.iv_dgp_icon, 19);
        sViewsWithIds.put(R.id.tv_dgp_status, 20);
        sViewsWithIds.put(R.id.tv_dgp_title, 21);
        sViewsWithIds.put(R.id.iv_dgp_arrow, 22);
        sViewsWithIds.put(R.id.cl_ride_hailing_document_banner, 23);
        sViewsWithIds.put(R.id.iv_ride_hailing_document_icon, 24);
        sViewsWithIds.put(R.id.tv_ride_hailing_document_status, 25);
        sViewsWithIds.put(R.id.tv_ride_hailing_document_title, 26);
        sViewsWithIds.put(R.id.tv_ride_hailing_document_description, 27);
        sViewsWithIds.put(R.id.tv_ride_hailing_document_new_badge, 28);
        sViewsWithIds.put(R.id.iv_ride_hailing_document_arrow, 29);
        sViewsWithIds.put(R.id.cl_ride_hailing_training_banner, 30);
        sViewsWithIds.put(R.id.iv_ride_hailing_training_icon, 31);
        sViewsWithIds.put(R.id.tv_ride_hailing_training_status, 32);
        sViewsWithIds.put(R.id.tv_ride_hailing_training_title, 33);
        sViewsWithIds.put(R.id.tv_ride_hailing_training_description, 34);
        sViewsWithIds.put(R.id.iv_ride_hailing_training_arrow, 35);
        sViewsWithIds.put(R.id.driver_profile_membership_banner, 36);
        sViewsWithIds.put(R.id.iv_driver_membership_icon, 37);
        sViewsWithIds.put(R.id.tv_driver_membership_banner_title, 38);
        sViewsWithIds.put(R.id.tv_driver_membership_banner_description, 39);
        sViewsWithIds.put(R.id.iv_driver_membership_banner_arrow, 40);
        sViewsWithIds.put(R.id.rl_driver_profile_menu_item, 41);
    }

    public PersonalDriverProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 42 is the 41 id slots (1 to 41) plus slot 0 for the root. A slot number of 42
        // or above would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private PersonalDriverProfileBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type stored at that slot. For example, slot 9 (banner_icon) comes first, as an
        // AppCompatImageView. Slot 7 is a ViewStub, so it is wrapped in a ViewStubProxy that can
        // follow the stub after it is replaced by inflation. The local field count is 0 because no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (AppCompatImageView) objects[9]
                , (MaterialTextView) objects[10]
                , (MaterialTextView) objects[16]
                , (ConstraintLayout) objects[18]
                , (ConstraintLayout) objects[23]
                , (ConstraintLayout) objects[30]
                , (ConstraintLayout) objects[36]
                , (ConstraintLayout) objects[1]
                , (AppCompatImageView) objects[3]
                , (AppCompatImageView) objects[13]
                , (AppCompatImageView) objects[2]
                , (AppCompatImageView) objects[22]
                , (AppCompatImageView) objects[19]
                , (AppCompatImageView) objects[40]
                , (AppCompatImageView) objects[37]
                , (AppCompatImageView) objects[29]
                , (AppCompatImageView) objects[24]
                , (AppCompatImageView) objects[35]
                , (AppCompatImageView) objects[31]
                , (AppCompatImageView) objects[5]
                , (MaterialCardView) objects[12]
                , (ConstraintLayout) objects[8]
                , (AppCompatImageView) objects[11]
                , new ViewStubProxy((ViewStub) objects[7])
                , (RecyclerView) objects[41]
                , (Space) objects[17]
                , (MaterialTextView) objects[20]
                , (MaterialTextView) objects[21]
                , (MaterialTextView) objects[39]
                , (MaterialTextView) objects[38]
                , (MaterialTextView) objects[6]
                , (MaterialTextView) objects[4]
                , (MaterialTextView) objects[15]
                , (MaterialTextView) objects[14]
                , (MaterialTextView) objects[27]
                , (MaterialTextView) objects[28]
                , (MaterialTextView) objects[25]
                , (MaterialTextView) objects[26]
                , (MaterialTextView) objects[34]
                , (MaterialTextView) objects[32]
                , (MaterialTextView) objects[33]
        );
        this.rootCoordinator = (CoordinatorLayout) objects[0];
        // Clears the tag on the root that marked it for mapBindings.
        this.rootCoordinator.setTag(null);
        // Lets the binding created when the stub inflates attach to this one, which is how
        // executeBindings can reach it.
        this.qualityLayout.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding as pending and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written inside the lock, but requestRebind is called outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the work starts, so an invalidateAll that arrives during
            // the run sets it again and is not lost.
            mDirtyFlags = 0L;
        }
        // Only the inflated quality layout stub has bindings to run.
        if (qualityLayout.getBinding() != null) {
            // getBinding stays null until the stub has been inflated, so nothing runs before then.
            executeBindingsOn(qualityLayout.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // With no observable fields there is never a change to react to, and false asks for no
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object value) {
        // Any variable id is reported as set, but no value is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
