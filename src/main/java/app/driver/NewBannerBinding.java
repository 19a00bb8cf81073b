/*
 * Abstract data-binding base for the home_new_banner_layout layout, storing six non-null views: a
 * card, a layout inside it, two images and two text views. A subclass finds the views and passes
 * them to the protected constructor. The static inflate methods delegate to
 * ViewDataBinding.inflateInternal with that layout id, and the three-argument form uses the
 * default binding component.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_home.R;

public abstract class NewBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBannerArrow;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvBannerMessage;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Parameters arrive as cardView then bannerLayout, the reverse of the field order, so callers
   * must follow this signature rather than the field list.
   */
  protected NewBannerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final CardView cardView,
      @NonNull final ConstraintLayout bannerLayout, @NonNull final ImageView ivBannerArrow,
      @NonNull final ImageView ivBannerIcon, @NonNull final TextView tvBannerMessage,
      @NonNull final TextView tvBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bannerLayout = bannerLayout;
    this.ivBannerArrow = ivBannerArrow;
    this.ivBannerIcon = ivBannerIcon;
    this.tvBannerMessage = tvBannerMessage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @NonNull
  public static NewBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated views stay
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_new_banner_layout, root, attachToRoot, component);
  }

}
