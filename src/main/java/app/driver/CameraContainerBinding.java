package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

/**
 * View binding of layout/camera_container (TakePhotoFragment): the camera controls and the photo
 * preview, each an included layout with its own binding.
 */
public final class CameraContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraContainerControlsBinding cameraControls;

  @NonNull
  public final CameraContainerPreviewBinding previewContainer;

  private CameraContainerBinding(@NonNull View rootView,
      @NonNull CameraContainerControlsBinding cameraControls,
      @NonNull CameraContainerPreviewBinding previewContainer) {
    this.rootView = rootView;
    this.cameraControls = cameraControls;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The root under the name TakePhotoFragment reads. */
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static CameraContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraContainerBinding bind(@NonNull View rootView) {
    int id = R.id.camera_controls;
    View controls = ViewBindings.findChildViewById(rootView, id);
    if (controls != null) {
      id = R.id.preview_container;
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview != null) {
        return new CameraContainerBinding(rootView, CameraContainerControlsBinding.bind(controls),
            CameraContainerPreviewBinding.bind(preview));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
