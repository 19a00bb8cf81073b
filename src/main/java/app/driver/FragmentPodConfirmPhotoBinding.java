/*
 * Declares the typed view fields of the POD photo confirmation layout on top of data binding, and
 * offers inflate entry points that create the binding from that layout. Subclasses supply the
 * views through the protected constructor, and because the fields are final they are fixed once
 * constructed.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmAddressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPodConfirmPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final PODConfirmAddressView addressView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopAppBar topAppBar;

  /**
   * The views arrive in a different order from the field declarations, so a subclass must pass
   * them in this parameter order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPodConfirmPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PODConfirmAddressView addressView, CommonButton confirmButton, TextInputEditText addressInput,
      ImageView photoView, AppCompatImageView iconView, TopAppBar topAppBar,
      CardView cardView, ScrollView scrollView, TextInputLayout inputLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.addressView = addressView;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.iconView = iconView;
    this.inputLayout = inputLayout;
    this.photoView = photoView;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
  }

  /**
   * This uses the default component set through DataBindingUtil, which is null when none has been
   * configured.
   */
  @NonNull
  public static FragmentPodConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pod_confirm_photo into root, attaching it when
    // attachToRoot is true. It returns the binding created for that layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pod_confirm_photo, root, attachToRoot, component);
  }
}
