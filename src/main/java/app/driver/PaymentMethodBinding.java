/*
 * Abstract data-binding type for the app_common_item_payment_method layout. It holds seven child
 * views (three icons, two dividers, title and tips text) and declares no variables. The two bind
 * methods wrap an already inflated view through ViewDataBinding.bind with this layout's ID; the
 * one-argument form uses the default component.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.app_common.R;

public abstract class PaymentMethodBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView checkStatusIcon;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order, with the dividers first, and the subclass must
     * match it by position.
     */
    protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider1, View divider2, ImageView arrowIcon, ImageView checkStatusIcon,
            ImageView paymentIcon, TextView tipsText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.arrowIcon = arrowIcon;
        this.checkStatusIcon = checkStatusIcon;
        this.paymentIcon = paymentIcon;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    @NonNull
    public static PaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentMethodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PaymentMethodBinding) bind(bindingComponent, view, R.layout.app_common_item_payment_method);
    }
}
