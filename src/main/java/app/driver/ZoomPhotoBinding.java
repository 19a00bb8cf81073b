/*
 * Abstract data-binding holder for the zoom photo layout, exposing an image view, a zoom image
 * view and a bindable dialog reference. The subclass implements setDialog to store the dialog, and
 * a tap on the image dismisses that dialog. The inflate methods create the layout through the
 * data-binding runtime, using the caller's parent and attach choice.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.app_common.customview.ZoomImageView;

public abstract class ZoomPhotoBinding extends ViewDataBinding {

  /**
   * The dialog that a tap on the image dismisses; when it is null, a tap does nothing.
   */
  @Bindable
  protected ZoomPhotoDialogFragment dialogModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ZoomImageView zoomImageView;

  protected ZoomPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView imageView, ZoomImageView zoomImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.zoomImageView = zoomImageView;
  }

  public abstract void setDialog(@Nullable ZoomPhotoDialogFragment dialog);

  @NonNull
  public static ZoomPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoomPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
    // Passes the caller's parent and attach flag through, so the root may already be attached on
    // return.
    return ViewDataBinding.<ZoomPhotoBinding>inflateInternal(inflater, R.layout.app_common_activity_zoom_photo, root, attachToRoot, component);
  }
}
