/*
 * Defines the base binding for one off-boarding reason row and exposes its check box and the
 * reason entity bound to it. Subclasses implement setItem. The static inflate methods inflate the
 * reason row layout through the data binding runtime and cast the resulting binding to this type.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity;

public abstract class OffBoardingReasonBinding extends ViewDataBinding {

    /**
     * Subclasses read this field in executeBindings and write the user's check state back into it.
     */
    @Nullable
    protected OffBoardingReasonEntity item;

    @NonNull
    public final CheckBox checkBox;

    protected OffBoardingReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setItem(@Nullable OffBoardingReasonEntity item);

    @NonNull
    public static OffBoardingReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default binding component returned by
        // DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OffBoardingReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OffBoardingReasonBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.personal_item_off_boarding_reasons, root, attachToRoot, bindingComponent);
    }

}
