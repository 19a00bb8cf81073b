/*
 * Abstract data binding for the face recognition screen, exposing its back icon, title, camera
 * preview, error text and tick animation as public fields. inflate supplies the default binding
 * component and delegates to inflateInternal, which inflates home_activity_face_recognition with
 * no parent and casts the result to this type. Concrete subclasses receive the already resolved
 * views through the protected constructor.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.RoundPreviewView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FaceRecognitionActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LottieAnimationView tickAnimation;

  @NonNull
  public final RoundPreviewView previewView;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView title;

  protected FaceRecognitionActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView backIcon,
      @NonNull LottieAnimationView tickAnimation, @NonNull RoundPreviewView previewView,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView title) {
    // The root and field count go to ViewDataBinding, which manages rebinding for the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tickAnimation = tickAnimation;
    this.previewView = previewView;
    this.errorMessage = errorMessage;
    this.title = title;
  }

  @NonNull
  public static FaceRecognitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return FaceRecognitionActivityBinding.inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaceRecognitionActivityBinding inflateInternal(
      @NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached view tree, so the caller must place
    // getRoot() into a window or container itself; the cast succeeds only when the layout's
    // binding is a subclass of this type.
    return (FaceRecognitionActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_face_recognition, null, false, component);
  }
}
