/*
 * Abstract data binding for the order filter activity layout. It exposes the layout's confirm
 * button, list and top bar, and inflates the layout with no parent.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_home.R;

public abstract class OrderFilterActivityBinding extends ViewDataBinding {
  public final CommonButton confirmButton;

  public final RecyclerView recyclerView;

  public final TopAppBar topAppBar;

  protected OrderFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TopAppBar topAppBar, CommonButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
    this.confirmButton = confirmButton;
  }

  public static OrderFilterActivityBinding inflate(LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFilterActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached, and
    // LayoutInflater ignores the layout params declared on its root element.
    return (OrderFilterActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_order_filter, null, false, component);
  }
}
