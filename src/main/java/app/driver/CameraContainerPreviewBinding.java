package app.driver;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

/** View binding of layout/camera_container_preview: the taken photo with back, retake and confirm. */
public final class CameraContainerPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View photoLayout;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final View retakeButton;

  @NonNull
  public final View confirmButton;

  private CameraContainerPreviewBinding(@NonNull View rootView, @NonNull View photoLayout,
      @NonNull View backButton, @NonNull ImageView photoImage, @NonNull View retakeButton,
      @NonNull View confirmButton) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.backButton = backButton;
    this.photoImage = photoImage;
    this.retakeButton = retakeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraContainerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_layout;
      View photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }
      id = R.id.retake_button;
      View retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new CameraContainerPreviewBinding(rootView, photoLayout, backButton, photoImage,
          retakeButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
