package app.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

/** View binding of layout/camera_container_controls: the live preview and the capture controls. */
public final class CameraContainerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View captureLayout;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View shutterButton;

  @NonNull
  public final View switchCameraButton;

  private CameraContainerControlsBinding(@NonNull View rootView, @NonNull PreviewView previewView,
      @NonNull View captureLayout, @NonNull View closeButton, @NonNull ImageView flashButton,
      @NonNull TextView hintText, @NonNull View shutterButton, @NonNull View switchCameraButton) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.captureLayout = captureLayout;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.hintText = hintText;
    this.shutterButton = shutterButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraContainerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.capture_layout;
      View captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.shutter_button;
      View shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }
      id = R.id.switch_camera_button;
      View switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }
      return new CameraContainerControlsBinding(rootView, previewView, captureLayout, closeButton,
          flashButton, hintText, shutterButton, switchCameraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
