/*
 * View binding for the document camera screen. It inflates activity_document_ai_camera and exposes
 * the camera preview, the frame and mask overlays, the capture, back, confirm and flashlight
 * controls, the taken-photo image and three texts. inflate builds the tree and hands it to bind,
 * and bind can also be called on an existing tree. bind looks up thirteen children by id in a
 * fixed order and builds the binding only when all of them are present. The root is exposed twice:
 * as the private rootView returned by getRoot, and as the public rootLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.customview.CameraFloatingButton;
import com.garterio.app_common.customview.CameraFrameView;
import com.garterio.app_common.customview.CameraMaskView;
import com.garterio.driver.login.R;
import com.google.android.material.textview.MaterialTextView;

public final class DocumentAiCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraFrameView cameraFrame;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CameraFloatingButton takePhotoButton;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ConstraintLayout previewLayout;

  /**
   * This is the same object as rootView, not a separate child. It comes from casting the root, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final AppCompatImageView flashlightButton;

  @NonNull
  public final AppCompatImageView takenPhotoImage;

  @NonNull
  public final CameraMaskView maskView;

  @NonNull
  public final MaterialTextView documentTopText;

  @NonNull
  public final MaterialTextView frameBottomText;

  @NonNull
  public final MaterialTextView retakeText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view was found. The fields are assigned without further checks.
   */
  private DocumentAiCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraFrameView cameraFrame, @NonNull PreviewView cameraPreview,
      @NonNull CameraFloatingButton takePhotoButton, @NonNull ConstraintLayout confirmLayout,
      @NonNull ConstraintLayout previewLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView confirmButton,
      @NonNull AppCompatImageView flashlightButton, @NonNull AppCompatImageView takenPhotoImage,
      @NonNull CameraMaskView maskView, @NonNull MaterialTextView documentTopText,
      @NonNull MaterialTextView frameBottomText, @NonNull MaterialTextView retakeText) {
    this.rootView = rootView;
    this.cameraFrame = cameraFrame;
    this.cameraPreview = cameraPreview;
    this.takePhotoButton = takePhotoButton;
    this.confirmLayout = confirmLayout;
    this.previewLayout = previewLayout;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.flashlightButton = flashlightButton;
    this.takenPhotoImage = takenPhotoImage;
    this.maskView = maskView;
    this.documentTopText = documentTopText;
    this.frameBottomText = frameBottomText;
    this.retakeText = retakeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentAiCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentAiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, and the false flag leaves
    // attaching to the step below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_ai_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentAiCameraBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The labelled block works as an early exit. Each step stores its id before its lookup, so
    // breaking out on the first null leaves id pointing at the view to report, and the lookups
    // after that failure do not run.
    missingId: {
      id = R.id.camera_frame_default;
      CameraFrameView cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_take_photo_button;
      CameraFloatingButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // The root is not looked up and not null-checked. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, and it does so before the remaining children are
      // searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      AppCompatImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.iv_photo_taken;
      AppCompatImageView takenPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoImage == null) {
        break missingId;
      }

      id = R.id.mv_mask;
      CameraMaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_document_top;
      MaterialTextView documentTopText = ViewBindings.findChildViewById(rootView, id);
      if (documentTopText == null) {
        break missingId;
      }

      id = R.id.tv_frame_bottom;
      MaterialTextView frameBottomText = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomText == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      MaterialTextView retakeText = ViewBindings.findChildViewById(rootView, id);
      if (retakeText == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded, so every field of the new
      // binding is non-null. The root cast is repeated here for rootView.
      return new DocumentAiCameraBinding((ConstraintLayout) rootView, cameraFrame, cameraPreview,
          takePhotoButton, confirmLayout, previewLayout, rootLayout, backButton, confirmButton,
          flashlightButton, takenPhotoImage, maskView, documentTopText, frameBottomText,
          retakeText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
