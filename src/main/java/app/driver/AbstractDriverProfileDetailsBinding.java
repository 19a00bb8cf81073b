package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds typed references to the views of the driver profile details layout, filled once by the
 * subclass constructor.
 */
public abstract class AbstractDriverProfileDetailsBinding extends ViewDataBinding {

    public final MaterialTextView tvTitle;

    public final ConstraintLayout constraintRoot;

    public final MaterialTextView tvSubtitle;

    public final LinearLayout llHeader;

    public final LinearLayout llPersonalInfo;

    public final LinearLayout llContact;

    public final LinearLayout llDocuments;

    public final LinearLayout llVehicle;

    public final LinearLayout llPreferences;

    public final MaterialTextView tvLabelOne;

    public final MaterialTextView tvLabelTwo;

    public final RelativeLayout rlFooter;

    public final LinearLayout llBottom;

    public final ScrollView scrollContent;

    public final CommonTopAppBar topAppBar;

    public final MaterialTextView tvValueOne;

    public final MaterialTextView tvValueTwo;

    public final MaterialTextView tvValueThree;

    public final MaterialTextView tvValueFour;

    public final MaterialTextView tvValueFive;

    public final MaterialTextView tvValueSix;

    /**
     * Each view is passed in by the subclass from the array it mapped from the layout; the order
     * of the arguments must match that subclass call.
     */
    protected AbstractDriverProfileDetailsBinding(Object dataBindingComponent,
                                            View view, int i,
                                            MaterialTextView tvTitle, ConstraintLayout constraintRoot,
                                            MaterialTextView tvSubtitle, LinearLayout llHeader,
                                            LinearLayout llPersonalInfo, LinearLayout llContact,
                                            LinearLayout llDocuments, LinearLayout llVehicle,
                                            LinearLayout llPreferences, MaterialTextView tvLabelOne,
                                            MaterialTextView tvLabelTwo, RelativeLayout rlFooter,
                                            LinearLayout llBottom, ScrollView scrollContent,
                                            CommonTopAppBar topAppBar, MaterialTextView tvValueOne,
                                            MaterialTextView tvValueTwo, MaterialTextView tvValueThree,
                                            MaterialTextView tvValueFour, MaterialTextView tvValueFive,
                                            MaterialTextView tvValueSix) {
        // The super call must come first; the int is passed through unchanged as the count of
        // observed local fields.
        super(dataBindingComponent, view, i);
        this.tvTitle = tvTitle;
        this.constraintRoot = constraintRoot;
        this.tvSubtitle = tvSubtitle;
        this.llHeader = llHeader;
        this.llPersonalInfo = llPersonalInfo;
        this.llContact = llContact;
        this.llDocuments = llDocuments;
        this.llVehicle = llVehicle;
        this.llPreferences = llPreferences;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.rlFooter = rlFooter;
        this.llBottom = llBottom;
        this.scrollContent = scrollContent;
        this.topAppBar = topAppBar;
        this.tvValueOne = tvValueOne;
        this.tvValueTwo = tvValueTwo;
        this.tvValueThree = tvValueThree;
        this.tvValueFour = tvValueFour;
        this.tvValueFive = tvValueFive;
        this.tvValueSix = tvValueSix;
    }

    /**
     * Uses the default binding component, so callers do not have to pass one.
     */
    public static AbstractDriverProfileDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is inflated with no parent and not attached, so the caller must add the root view
     * to a hierarchy itself.
     */
    @Deprecated
    public static AbstractDriverProfileDetailsBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only if the layout resource resolves to a binding of this type.
        return (AbstractDriverProfileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_driver_profile_details, null, false, component);
    }

  /** The binding classes name their executeBindings step clearDirtyFlags (it clears the dirty bits). */
  public void clearDirtyFlags() {
  }

  @Override
  protected void executeBindings() {
    clearDirtyFlags();
  }
}
