package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for CameraFloatingButton's layout (app_common_camera_floating_button): the
 * two pulsing circles. The layout has no variables; CircleBinding is the class the mapper builds.
 */
public abstract class CircleBaseBinding extends ViewDataBinding {

  @NonNull
  public final View innerCircle;

  @NonNull
  public final View outerCircle;

  protected CircleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View innerCircle, View outerCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerCircle = innerCircle;
    this.outerCircle = outerCircle;
  }
}
