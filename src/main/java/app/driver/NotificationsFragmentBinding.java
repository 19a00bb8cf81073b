/*
 * Abstract data binding for the notifications fragment layout. It holds the list view and the
 * bound NotificationsViewModel and leaves setViewModel to a subclass. It inflates through
 * ViewDataBinding.inflateInternal, which returns the binding generated for that layout.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsViewModel;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  /**
   * Set by a subclass's setViewModel; it is null until then.
   */
  protected NotificationsViewModel viewModel;

  public final RecyclerView recyclerView;

  protected NotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(NotificationsViewModel viewModel);

  /** The bound view model; with setViewModel it makes the `viewModel` property the fragment sets. */
  public NotificationsViewModel getViewModel() {
    return viewModel;
  }

  public static NotificationsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null when none has
    // been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding generated for this layout extends this class; otherwise it
    // throws ClassCastException.
    return (NotificationsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_fragment_notifications, root, attachToRoot, component);
  }
}
