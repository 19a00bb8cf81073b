/*
 * Abstract data-binding base for the home_item_news layout, keeping a container, two images and
 * two text views that a subclass passes in. The static inflate methods delegate to
 * ViewDataBinding.inflateInternal with that layout id. The three-argument form supplies the
 * default binding component.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_home.R;

public abstract class NewsItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come as ivBanner, ivDot, container, tvDate, tvTitle. This differs from the field
   * order, so subclasses must match this sequence.
   */
  protected NewsItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      @NonNull final ImageView ivBanner, @NonNull final ImageView ivDot,
      @NonNull final RelativeLayout container, @NonNull final TextView tvDate,
      @NonNull final TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivDot = ivDot;
    this.container = container;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root may be null. In that case attachToRoot has no effect, and no layout parameters come
    // from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_item_news, root, attachToRoot, component);
  }

}
