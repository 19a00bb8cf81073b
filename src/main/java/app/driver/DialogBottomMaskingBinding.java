/*
 * Abstract data-binding holder for the bottom masking dialog, exposing two image views, two text
 * views and a button as final fields that a concrete subclass fills. Both inflate overloads route
 * through ViewDataBinding.inflateInternal with the dialog_bottom_masking layout; the
 * three-argument overload supplies the default binding component, and the deprecated four-argument
 * one accepts an explicit component.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;

public abstract class DialogBottomMaskingBinding
  extends ViewDataBinding
{
  @NonNull
  public final AppCompatImageView bottomMaskingCancel;
  @NonNull
  public final AppCompatTextView bottomMaskingContent;
  @NonNull
  public final AppCompatImageView bottomMaskingImage;
  @NonNull
  public final AppCompatTextView bottomMaskingTitle;
  @NonNull
  public final AppCompatButton gotItButton;
  
  /**
   * Parameter order is button, image, cancel image, content, title; the two image views and the
   * two text views each share a type, so swapping a pair compiles but binds the wrong view to a
   * field.
   */
  protected DialogBottomMaskingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton gotItButton, AppCompatImageView bottomMaskingImage, AppCompatImageView bottomMaskingCancel, AppCompatTextView bottomMaskingContent, AppCompatTextView bottomMaskingTitle)
  {
    super(bindingComponent, root, localFieldCount);
    this.gotItButton = gotItButton;
    this.bottomMaskingImage = bottomMaskingImage;
    this.bottomMaskingCancel = bottomMaskingCancel;
    this.bottomMaskingContent = bottomMaskingContent;
    this.bottomMaskingTitle = bottomMaskingTitle;
  }
  
  @NonNull
  public static DialogBottomMaskingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static DialogBottomMaskingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // The cast assumes inflateInternal returns a subclass of this type for this layout; any other
    // class fails here with ClassCastException.
    return (DialogBottomMaskingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_masking, parent, attachToParent, bindingComponent);
  }
}
