/*
 * Declares the view fields for a layout that has three CameraFrameViews, a camera PreviewView,
 * flash and torch images, containers, text views and a photo confirmation view. It also declares a
 * DriverKitRecognitionViewModel field. A concrete subclass supplies every view through the
 * protected constructor and handles the view model in bindViewModel.
 */
package app.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.customview.CameraFrameView;
import com.garterio.app_common.customview.DriverKitPhotoConfirmView;
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel;

public abstract class DriverKitRecognitionBinding extends ViewDataBinding {

  public final CameraFrameView frontCameraView;

  public final CameraFrameView backCameraView;

  public final CameraFrameView sideCameraView;

  public final PreviewView cameraPreview;

  public final ImageView flashImage;

  public final ImageView torchImage;

  public final RelativeLayout cameraContainer;

  public final TextView hintText;

  public final RelativeLayout resultContainer;

  public final TextView countText;

  public final DriverKitPhotoConfirmView photoConfirmView;

  public final TextView titleText;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass or package member does,
   * for example inside bindViewModel.
   */
  protected DriverKitRecognitionViewModel viewModel;
  /**
   * Parameter order differs from field order: after cameraContainer come resultContainer,
   * hintText, titleText and countText. Fields are assigned by name, so callers must follow the
   * parameter order. Swapping two of the TextViews compiles but binds the wrong views.
   */
  protected DriverKitRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraFrameView frontCameraView, CameraFrameView backCameraView, CameraFrameView sideCameraView, PreviewView cameraPreview, ImageView flashImage, ImageView torchImage, RelativeLayout cameraContainer, RelativeLayout resultContainer, TextView hintText, TextView titleText, TextView countText, DriverKitPhotoConfirmView photoConfirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontCameraView = frontCameraView;
    this.backCameraView = backCameraView;
    this.sideCameraView = sideCameraView;
    this.cameraPreview = cameraPreview;
    this.flashImage = flashImage;
    this.torchImage = torchImage;
    this.cameraContainer = cameraContainer;
    this.hintText = hintText;
    this.resultContainer = resultContainer;
    this.countText = countText;
    this.photoConfirmView = photoConfirmView;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each concrete binding decides how the view model reaches these views.
   */
  public abstract void bindViewModel(DriverKitRecognitionViewModel viewModel);

}
