package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of the merge layout additional_services (the order hall's vehicle label and service
 * icons), inflated straight into its parent, which is also its root.
 */
public final class AdditionalServicesBinding implements ViewBinding {
    public final TextView vehicleName;
    public final FlexboxLayout flexbox;
    @NonNull
    private final View rootView;

    private AdditionalServicesBinding(@NonNull View rootView, TextView vehicleName, FlexboxLayout flexbox) {
        this.rootView = rootView;
        this.vehicleName = vehicleName;
        this.flexbox = flexbox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdditionalServicesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.additional_services, parent);
        return bind(parent);
    }

    @NonNull
    public static AdditionalServicesBinding bind(@NonNull View view) {
        int id = R.id.vehicle_name;
        TextView vehicleName = ViewBindings.findChildViewById(view, id);
        if (vehicleName != null) {
            id = R.id.flexbox;
            FlexboxLayout flexbox = ViewBindings.findChildViewById(view, id);
            if (flexbox != null) {
                return new AdditionalServicesBinding(view, vehicleName, flexbox);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
