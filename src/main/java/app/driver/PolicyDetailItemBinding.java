/*
 * Declares the data-binding class for a policy detail item row, exposing its icon view, its
 * description view and a bindable Content. Both inflate methods end in
 * ViewDataBinding.inflateInternal with the policy detail item layout. The short form fills in the
 * default binding component from DataBindingUtil.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.main.R;
import com.garterio.global.driver.domain.policyupdate.Content;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding view holder for one policy detail item; subclasses implement setContent, which
 * fills content.
 */
public abstract class PolicyDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @Bindable
  protected Content content;

  protected PolicyDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, MaterialTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  public abstract void setContent(@Nullable Content content);

  @NonNull
  public static PolicyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyDetailItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, parent, attach flag and component, which may be null, are passed to
    // inflateInternal unchanged. The type argument fixes the returned binding as
    // PolicyDetailItemBinding.
    return ViewDataBinding.<PolicyDetailItemBinding>inflateInternal(inflater, R.layout.module_main_dialog_policy_detail_item, root, attachToRoot, component);
  }
}
