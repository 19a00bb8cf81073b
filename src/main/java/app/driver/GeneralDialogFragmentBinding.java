/*
 * Declares the data-binding holder for the general dialog layout: the view fields that every
 * implementation shares, the two bindable variables (the dialog fragment and its Data), and static
 * inflate helpers. The setters are abstract, so a concrete subclass decides how setting a variable
 * marks bindings dirty. The getters return the last stored value. inflate goes through
 * ViewDataBinding.inflateInternal, which creates the concrete binding for the layout resource.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.garterio.lib_common.dialog.GeneralDialogFragment;
import com.google.android.material.textview.MaterialTextView;

public abstract class GeneralDialogFragmentBinding extends ViewDataBinding {
  /**
   * Set through setFragment. The Impl class in this package reads it when the close button is
   * clicked.
   */
  @Bindable
  protected GeneralDialogFragment mFragment;

  /**
   * Supplies the title, message, close-button flag and image that drive view contents, visibility
   * and gravity.
   */
  @Bindable
  protected GeneralDialogFragment.Data mData;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final CommonButton primaryButton;

  @NonNull
  public final CommonButton secondaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final MaterialTextView messageView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final View topShadow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. The parameters botShadow, btnPrimary and btnSecondary fill the bottomShadow, primaryButton
   * and secondaryButton fields.
   */
  protected GeneralDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View botShadow, CommonButton btnPrimary, CommonButton btnSecondary,
      AppCompatImageButton closeButton, ImageView dialogImage, MaterialTextView messageView,
      MaterialTextView titleView, ScrollView scrollView, View titleDivider, View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = botShadow;
    this.primaryButton = btnPrimary;
    this.secondaryButton = btnSecondary;
    this.closeButton = closeButton;
    this.dialogImage = dialogImage;
    this.messageView = messageView;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.titleDivider = titleDivider;
    this.topShadow = topShadow;
  }

  public abstract void setFragment(@Nullable GeneralDialogFragment fragment);

  public abstract void setData(@Nullable GeneralDialogFragment.Data data);

  @Nullable
  public GeneralDialogFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public GeneralDialogFragment.Data getData() {
    return mData;
  }

  @NonNull
  public static GeneralDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToParent goes straight to the
    // inflater, so with true the layout is added to parent during inflation.
    return ViewDataBinding.<GeneralDialogFragmentBinding>inflateInternal(inflater, R.layout.general_dialog_fragment, parent, attachToParent, component);
  }
}
