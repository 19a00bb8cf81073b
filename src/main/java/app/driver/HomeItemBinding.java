/*
 * Abstract data-binding base for a home list item with one icon and three text views. A subclass
 * supplies all four, non-null, through the protected constructor. The class has no inflate helpers
 * of its own.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class HomeItemBinding extends ViewDataBinding {
  /**
   * This field starts null, and only subclasses or code in the same package can assign it.
   */
  protected NotificationItem item;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvTertiary;

  protected HomeItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final ImageView ivIcon,
      @NonNull final TextView tvPrimary, @NonNull final TextView tvSecondary,
      @NonNull final TextView tvTertiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiary = tvTertiary;
  }
}
