/*
 * Data-binding class for the price-breakdown remark row: it keeps the remark text view and a
 * protected viewModel slot of type DisplayRow.RemarkRow, while setListener is left abstract for a
 * concrete subclass to implement. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the remark layout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PriceBreakdownRemarkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView remark;

  protected DisplayRow.RemarkRow viewModel;

  protected PriceBreakdownRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView remark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remark = remark;
  }

  public abstract void setListener(@Nullable DisplayRow.RemarkRow listener);

  @NonNull
  public static PriceBreakdownRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component registered through DataBindingUtil, which can be null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBreakdownRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the remark layout through DataBindingUtil and returns its binding
    // as this type; attachToParent is passed straight through.
    return ViewDataBinding.<PriceBreakdownRemarkBinding>inflateInternal(inflater, R.layout.home_price_breakdown_remark, parent, attachToParent, component);
  }
}
