/*
 * Exposes the views of the permissions acknowledgement dialog layout as final fields and offers
 * static inflate helpers that build the binding from
 * module_main_dialog_permissions_acknowledgement. The three-argument inflate forwards to the
 * four-argument one with the default DataBindingComponent. That one lets
 * ViewDataBinding.inflateInternal inflate the layout and return its binding. The constructor only
 * stores the views it is handed.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.main.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogPermissionsAcknowledgementBinding extends ViewDataBinding {
  public final CommonButton btnPermissionNext;

  public final ConstraintLayout clPermissionsContentLayout;

  public final ConstraintLayout root;

  public final AppCompatImageView ivPermissionDialogImage;

  public final NestedScrollView nsvPermissionsDetails;

  public final RecyclerView rvPermissionsList;

  public final MaterialTextView tvPermissionTitle;

  public final View vDivider;

  /**
   * The Impl passes views in parameter order from its mapped array, with root taken from slot 0;
   * _localFieldCount is zero there, so nothing is observed.
   */
  protected DialogPermissionsAcknowledgementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnPermissionNext, ConstraintLayout clPermissionsContentLayout,
      ConstraintLayout root, AppCompatImageView ivPermissionDialogImage,
      NestedScrollView nsvPermissionsDetails, RecyclerView rvPermissionsList,
      MaterialTextView tvPermissionTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionNext = btnPermissionNext;
    this.clPermissionsContentLayout = clPermissionsContentLayout;
    this.root = root;
    this.ivPermissionDialogImage = ivPermissionDialogImage;
    this.nsvPermissionsDetails = nsvPermissionsDetails;
    this.rvPermissionsList = rvPermissionsList;
    this.tvPermissionTitle = tvPermissionTitle;
    this.vDivider = vDivider;
  }

  /**
   * root and attachToRoot are passed straight to LayoutInflater, so root supplies layout params
   * for the inflated view and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static DialogPermissionsAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionsAcknowledgementBinding>inflateInternal(inflater, R.layout.module_main_dialog_permissions_acknowledgement, root, attachToRoot, component);
  }
}
