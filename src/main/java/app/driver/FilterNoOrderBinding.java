/*
 * Abstract data-binding base for the home_layout_filter_and_no_order layout. It keeps four
 * non-null view references, which a subclass locates and passes to the protected constructor. The
 * static inflate methods hand the layout id to ViewDataBinding.inflateInternal, which creates and
 * returns the binding for that layout. The three-argument inflate is the usual entry point and
 * fills in the default binding component.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.components.button.CommonButton;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.layout.NewBannerLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterNoOrderBinding extends ViewDataBinding {
  @NonNull
  public final NewBannerLayout banner;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CommonButton removeFilterButton;

  @NonNull
  public final MaterialTextView tvTryRemoveSubscription;

  /**
   * _localFieldCount goes to the base class and sizes its table of observed fields. The view
   * arguments must already be found, because they are stored without checks.
   */
  protected FilterNoOrderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final NewBannerLayout banner,
      @NonNull final AppCompatImageView ivImage,
      @NonNull final CommonButton removeFilterButton,
      @NonNull final MaterialTextView tvTryRemoveSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivImage = ivImage;
    this.removeFilterButton = removeFilterButton;
    this.tvTryRemoveSubscription = tvTryRemoveSubscription;
  }

  @NonNull
  public static FilterNoOrderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterNoOrderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. The
    // component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_layout_filter_and_no_order, root, attachToRoot, component);
  }

}
