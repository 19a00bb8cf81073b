/*
 * Declares the typed views of the contact-order-user screen, an action button, a toolbar and a
 * title text, plus an mActivity slot for subclasses. It only stores what its constructor receives
 * and passes the binding component, root and local field count up to ViewDataBinding.
 */
package app.driver;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;
import androidx.databinding.ViewDataBinding;

public abstract class ContactOrderUserBinding extends ViewDataBinding {
    public final CommonButton actionButton;
    public final Toolbar toolbar;
    public final TextView titleText;
  protected ContactOrderUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonButton actionButton
        , Toolbar toolbar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    protected ContactOrderUserActivity mActivity;
}
