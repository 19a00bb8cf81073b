/*
 * Declares the icon, title and arrow views of the profile menu-item layout as public final fields
 * that a subclass supplies through the protected constructor. The bind methods attach a binding to
 * a view already inflated from R.layout.personal_driver_profile_menu_item and cast the result to
 * this type.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;

public abstract class DriverProfileMenuItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;

    protected DriverProfileMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowImage
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }


    @NonNull
    public static DriverProfileMenuItemBinding bind(@NonNull View view) {
        // Delegates with the application's default binding component, which is null unless one was
        // set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DriverProfileMenuItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DriverProfileMenuItemBinding)bind(bindingComponent, view, R.layout.personal_driver_profile_menu_item);
    }

}
