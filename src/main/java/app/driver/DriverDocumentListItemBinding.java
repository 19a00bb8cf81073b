/*
 * Holds direct references to the divider, icon and title views of one document list row, and
 * inflates that row layout through the data binding library.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;

public abstract class DriverDocumentListItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * The three views come from the already inflated row, and the base class receives the binding
     * component, root view and local field count unchanged.
     */
    protected DriverDocumentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider2, ImageView icon2, TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider2;
        this.icon = icon2;
        this.title = title2;
    }

    @NonNull
    public static DriverDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was set, and
        // defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the binding made for this layout id extends this class.
        return (DriverDocumentListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_driver_document_list_item, root, attachToRoot, component);
    }
}
