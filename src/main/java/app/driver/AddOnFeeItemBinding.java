/*
 * Declares the data-binding type for the add-on fee row layout, exposing its amount and label text
 * views as final fields. Callers inflate through the static methods, which pass the layout
 * resource to ViewDataBinding.inflateInternal; the binding returned is a concrete subclass whose
 * constructor fills the two fields.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddOnFeeItemBinding extends ViewDataBinding {
  /**
   * The addon fee item amount.
   */
  public final MaterialTextView amountText;

  /**
   * The addon fee item label.
   */
  public final MaterialTextView labelText;

  /**
   * Stores the two views the subclass passes in; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected AddOnFeeItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, MaterialTextView amountText,
      MaterialTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
  }

  public static AddOnFeeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOnFeeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_add_on_fee_item, root, attachToRoot, component);
  }
}
