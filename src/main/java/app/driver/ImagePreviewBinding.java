/*
 * Declares typed view fields for the image preview layout: an app bar, a checkbox row, an image, a
 * checkbox and a progress bar. It also offers static inflate methods that build the concrete
 * binding through the data binding library.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TopAppBar appBar;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox isOri;

  @NonNull
  public final ProgressBar waitingBar;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopAppBar appBar, LinearLayout checkboxLayout, ImageView image, CheckBox isOri,
      ProgressBar waitingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.checkboxLayout = checkboxLayout;
    this.image = image;
    this.isOri = isOri;
    this.waitingBar = waitingBar;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing the default binding component set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates record_activity_image_preview with no parent and without attaching, so the root
    // receives no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_activity_image_preview, null, false, component);
  }
}
