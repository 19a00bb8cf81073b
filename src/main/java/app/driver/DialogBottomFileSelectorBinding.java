/*
 * Declares the data-binding holder for the bottom file selector dialog, exposing four text views
 * as final fields that a concrete subclass fills. Both inflate overloads route through
 * ViewDataBinding.inflateInternal with the dialog_bottom_file_selector layout; the three-argument
 * form supplies the default binding component from DataBindingUtil.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;

public abstract class DialogBottomFileSelectorBinding
  extends ViewDataBinding
{
  @NonNull
  public final AppCompatTextView cancel;
  @NonNull
  public final AppCompatTextView camera;
  @NonNull
  public final AppCompatTextView files;
  @NonNull
  public final AppCompatTextView photoLibrary;
  
  /**
   * Views arrive in the order camera, cancel, files, photoLibrary, which differs from the field
   * order; all four share a type, so a swapped argument compiles but binds the wrong view.
   */
  protected DialogBottomFileSelectorBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView camera, AppCompatTextView cancel, AppCompatTextView files, AppCompatTextView photoLibrary)
  {
    super(bindingComponent, root, localFieldCount);
    this.camera = camera;
    this.cancel = cancel;
    this.files = files;
    this.photoLibrary = photoLibrary;
  }
  
  @NonNull
  public static DialogBottomFileSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static DialogBottomFileSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // inflateInternal creates the binding class registered for this layout; the cast assumes it is
    // a subclass of this type.
    return (DialogBottomFileSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_file_selector, parent, attachToParent, bindingComponent);
  }
}
