/*
 * Holds typed references to the five views of the general-information screen and inflates that
 * screen's layout. Callers use inflate, which passes the default binding component to
 * inflateWithComponent. That method inflates R.layout.app_common_activity_general_information
 * unattached and casts the result to this binding type.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;

public abstract class ActivityGeneralInformationBinding extends ViewDataBinding {
    public final TopAppBar topAppBar;
    public final CommonButton actionButton;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatImageView iconImage;

    /**
     * Subclasses pass in the views they have located, and each is stored once in a final field, so
     * the references never change after construction.
     */
    protected ActivityGeneralInformationBinding(
            Object bindingComponent, View view, int viewCount,
            TopAppBar topAppBar,
            CommonButton actionButton,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText,
            AppCompatImageView iconImage) {
        super(bindingComponent, view, viewCount);
        this.topAppBar = topAppBar;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconImage = iconImage;
    }

    /**
     * Takes the binding component from DataBindingDefaults, so callers need only the inflater.
     */
    public static ActivityGeneralInformationBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGeneralInformationBinding inflateWithComponent(
            LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and attach set to false, the inflated root is not added to any view
        // group; the caller must attach it, for example through setContentView.
        return (ActivityGeneralInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_common_activity_general_information, null, false, bindingComponent);
    }
}
