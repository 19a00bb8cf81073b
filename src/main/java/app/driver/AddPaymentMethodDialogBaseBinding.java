/*
 * Holds the views and the dialog variable for the add-payment-method layout binding. A subclass
 * passes the title text and the payment method list up through the constructor. It stores the
 * dialog through setDialog, and getDialog then returns whatever was last stored.
 */
package app.driver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog;

import androidx.databinding.ViewDataBinding;

public abstract class AddPaymentMethodDialogBaseBinding extends ViewDataBinding {

    public final TextView title;
    public final androidx.recyclerview.widget.RecyclerView paymentMethodList;
    /**
     * Null until setDialog runs. The subclass click handler reads it when the click happens.
     */
    @Nullable
    protected AddPaymentMethodDialog mDialog;

    protected AddPaymentMethodDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , androidx.recyclerview.widget.RecyclerView paymentMethodList
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.paymentMethodList = paymentMethodList;
    }

    public abstract void setDialog(@Nullable AddPaymentMethodDialog Dialog);

    /** The bound dialog, as the data-binding getter gives it (the dialog assigns itself through it). */
    @Nullable
    public AddPaymentMethodDialog getDialog() {
        return mDialog;
    }

}
