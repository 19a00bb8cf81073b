/*
 * Holds the icon, title and subtitle views of one permission row and inflates the row from
 * module_main_dialog_permission_item through ViewDataBinding.inflateInternal. The short inflate
 * supplies the default DataBindingComponent. The constructor only stores the views that
 * ItemPermissionBindingImpl passes from its mapped array.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPermissionBinding extends ViewDataBinding {
  public final AppCompatImageView ivPermissionIcon;

  public final MaterialTextView tvPermissionSubtitle;

  public final MaterialTextView tvPermissionTitle;

  /**
   * Subtitle comes before title here, and the Impl keeps that order by passing slot 3 before slot
   * 2.
   */
  protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPermissionIcon, MaterialTextView tvPermissionSubtitle,
      MaterialTextView tvPermissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPermissionIcon = ivPermissionIcon;
    this.tvPermissionSubtitle = tvPermissionSubtitle;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  /**
   * Called with a parent and attachToRoot false, the row gets layout params from the parent
   * without being added to it.
   */
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.module_main_dialog_permission_item, root, attachToRoot, component);
  }
}
