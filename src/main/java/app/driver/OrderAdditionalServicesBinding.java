/*
 * Declares the views and the orderInfo variable of the order additional-services layout as a
 * ViewDataBinding base. The constructor takes the child views in a fixed parameter order that
 * differs from the field order, and stores each in its public final field. The three nested
 * binding fields give typed access to child layouts that have their own bindings. No setter, bind
 * or executeBindings logic is declared here, so subclasses decide how orderInfo reaches the views.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup;
import com.garterio.global.driver.common.entity.OrderInfo;

public abstract class OrderAdditionalServicesBinding extends ViewDataBinding {

    @NonNull
    public final AdditionalServicesViewGroup additionalServices;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Nothing in this class reads or writes this field; subclasses set it.
     */
    protected OrderInfo orderInfo;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RequestTimeBinding requestTimeBinding;

    @NonNull
    public final PriceBinding priceBinding;

    @NonNull
    public final RemarkBinding infoBinding;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameter order differs from field order, so a subclass passing views by position must
     * follow this signature; for example, priceBinding comes before requestTimeBinding and
     * iconView.
     */
    protected OrderAdditionalServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdditionalServicesViewGroup additionalServices, LinearLayout contentLayout,
            ImageButton closeButton, FrameLayout overlayLayout, PriceBinding priceBinding,
            RequestTimeBinding requestTimeBinding, ImageView iconView, LinearLayout footerLayout,
            RemarkBinding infoBinding, FrameLayout loadingLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalServices = additionalServices;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.overlayLayout = overlayLayout;
        this.priceBinding = priceBinding;
        this.requestTimeBinding = requestTimeBinding;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.infoBinding = infoBinding;
        this.loadingLayout = loadingLayout;
        this.titleView = titleView;
    }
}
