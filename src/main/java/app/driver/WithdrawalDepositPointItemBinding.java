/*
 * Abstract data binding for the withdrawal deposit point list item, exposing its icon and label
 * views. The static inflate methods create the binding from the item layout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;

public abstract class WithdrawalDepositPointItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected WithdrawalDepositPointItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public static WithdrawalDepositPointItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalDepositPointItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the item layout and returns the binding generated for it;
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<WithdrawalDepositPointItemBinding>inflateInternal(inflater, R.layout.personal_item_off_boarding_withdrawal_deposit_point, root, attachToRoot, component);
  }
}
