/*
 * Abstract data-binding base for the order detail address layout. It exposes the navigation
 * button, icon, payment tag, three text views and a dashed divider as public fields. Instances
 * come from inflateInternal, which inflates the layout and returns the binding the data-binding
 * library has registered for that layout id. The protected constructor only stores the views a
 * concrete subclass passes in, and the three-argument inflate fills in the default component
 * before delegating.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.GlobalPodLabelView;

public abstract class RecordOrderDetailAddressBinding extends ViewDataBinding {

    public final ImageButton ibNavigation;
    public final ImageView imageIcon;
    public final GlobalPodLabelView paymentTag;
    public final TextView tvAddressName;
    public final TextView tvContactInfo;
    public final TextView tvLabel;
    public final com.garterio.app_common.ui.util.DashedDividerView dashBelowIcon;

    /**
     * The int argument goes to ViewDataBinding as the number of observed local fields; the
     * concrete bindings in this code pass 0 for it.
     */
    protected RecordOrderDetailAddressBinding(Object component,
                                              View root,
                                              int i,
                                              ImageButton ibNavigation,
                                              ImageView imageIcon,
                                              GlobalPodLabelView paymentTag,
                                              TextView tvAddressName,
                                              TextView tvContactInfo,
                                              TextView tvLabel,
                                              com.garterio.app_common.ui.util.DashedDividerView dashBelowIcon) {
        super(component, root, i);

        this.ibNavigation = ibNavigation;
        this.imageIcon = imageIcon;
        this.paymentTag = paymentTag;
        this.tvAddressName = tvAddressName;
        this.tvContactInfo = tvContactInfo;
        this.tvLabel = tvLabel;
        this.dashBelowIcon = dashBelowIcon;
    }

    
    @NonNull
    public static RecordOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was registered globally with DataBindingUtil, so both overloads
        // resolve binding adapters the same way.
        return RecordOrderDetailAddressBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static RecordOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is handed to the inflater. With a null root no parent layout params are
        // applied to the inflated view.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.record_order_detail_address,
                root,
                attachToRoot,
                component);
    }

}
