/*
 * Holds the payment method dialog's top-up button, title, icon and method list, plus the
 * PaymentMethodDialog variable, for a subclass to fill. The subclass passes the views through the
 * constructor and stores the dialog through setDialog. getDialog returns whatever was last stored.
 */
package app.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog;
import com.garterio.common_android.view.CommonButton;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodDialogBaseBinding extends ViewDataBinding {

    public final CommonButton topUpButton;
    public final TextView title;
    public final ImageView icon;
    public final androidx.recyclerview.widget.RecyclerView paymentMethodList;
    /**
     * Null until setDialog runs. The subclass reads it when the icon is clicked.
     */
    @Nullable
    protected PaymentMethodDialog mDialog;

    protected PaymentMethodDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonButton topUpButton
            , TextView title
            , ImageView icon
            , androidx.recyclerview.widget.RecyclerView paymentMethodList
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topUpButton = topUpButton;
        this.title = title;
        this.icon = icon;
        this.paymentMethodList = paymentMethodList;
    }

    public abstract void setDialog(@Nullable PaymentMethodDialog Dialog);

    /** The bound dialog, as the data-binding getter gives it (the dialog assigns itself through it). */
    @Nullable
    public PaymentMethodDialog getDialog() {
        return mDialog;
    }

}
