/*
 * Declares the view references and the click listener shared by a toast dialog's data binding, and
 * leaves setClickListener for a concrete subclass to implement. The static inflate methods go
 * through ViewDataBinding.inflateInternal. That call builds the binding class registered for
 * app_common_toast_dialogfragment and returns it under this abstract type.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToastDialogBinding extends ViewDataBinding {
  public final TextView textPrimary;

  public final ConstraintLayout toastContainer;

  public final Guideline guidelineRight;

  public final AppCompatImageView iconIv;

  public final TextView textSecondary;

  public final MaterialTextView toastTxt;

  /**
   * Written by the subclass's setClickListener and returned unchanged by getClickListener.
   */
  protected View.OnClickListener mClickListener;

  protected ToastDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPrimary, ConstraintLayout toastContainer, Guideline guidelineRight,
      AppCompatImageView iconIv, TextView textSecondary, MaterialTextView toastTxt) {
    // The local field count tells the base class how many observable fields it may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.toastContainer = toastContainer;
    this.guidelineRight = guidelineRight;
    this.iconIv = iconIv;
    this.textSecondary = textSecondary;
    this.toastTxt = toastTxt;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ToastDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed on, so here the inflater itself attaches the view rather than an
    // addView call.
    return ViewDataBinding.<ToastDialogBinding>inflateInternal(inflater, R.layout.app_common_toast_dialogfragment, root, attachToRoot, component);
  }
}
