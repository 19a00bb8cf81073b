/*
 * Abstract data-binding class for the feedback-details infraction item layout. It keeps direct
 * references to the item's four views and one VehicleItem binding variable. Callers create it
 * through inflate and then pass an item to setInfractionItem, which a subclass implements.
 * getInfractionItem returns whatever is stored in the protected field.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedbackDetailsInfractionBinding extends ViewDataBinding {
    /**
     * Bound item. It is null until the subclass setter assigns it.
     */
    protected DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem mInfractionItem;

    public final AppCompatImageView iconImage;
    public final MaterialTextView descriptionText;

    public final MaterialTextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * Views arrive by position. The title text comes before the description text, the reverse of
     * the field order, so a subclass must pass root, icon, title, description. i is handed to
     * ViewDataBinding as the number of observed local fields.
     */
    protected FeedbackDetailsInfractionBinding(Object obj, View view, int i,
                                               ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView,
                                               MaterialTextView materialTextView2) {
        super(obj, view, i);
            this.rootLayout = constraintLayout;
            this.iconImage = appCompatImageView;
            this.titleText = materialTextView;
            this.descriptionText = materialTextView2;
    }

    public DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem getInfractionItem() {
        return this.mInfractionItem;
    }

    public abstract void setInfractionItem(DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem reviewItem);

    public static FeedbackDetailsInfractionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default binding component. When z is true the inflated view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailsInfractionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FeedbackDetailsInfractionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_item_feedback_details_infraction_layout, viewGroup, z, obj);
    }
}
