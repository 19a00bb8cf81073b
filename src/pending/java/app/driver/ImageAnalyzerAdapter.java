/*
 * Adapts a Kotlin one-argument function into a CameraX ImageAnalysis.Analyzer. Frames go to
 * CameraXHelper.AnalyzerSupport.analyze together with the stored function.
 */
package app.driver;

import androidx.camera.core.ImageProxy;

import android.graphics.Matrix;
import android.util.Size;

import com.garterio.common_android.helper.CameraXHelper;

import kotlin.jvm.functions.Function1;

public final class ImageAnalyzerAdapter implements ImageAnalysis.Analyzer {
  public final Function1 function;

  public ImageAnalyzerAdapter(final Function1 function) {
    this.function = function;
  }

  /**
   * This method and the two below forward to AnalyzerDefaults, passing this adapter along with any
   * argument.
   */
  @Override
  public void updateTransform(Matrix matrix) {
    AnalyzerDefaults.updateTransform(this, matrix);
  }

  @Override
  public int getTargetCoordinateSystem() {
    return AnalyzerDefaults.getTargetCoordinateSystem(this);
  }

  @Override
  public Size getDefaultTargetResolution() {
    return AnalyzerDefaults.getDefaultTargetResolution(this);
  }

  // Hands each analyzed frame to the callback.
  @Override
  public final void analyze(final ImageProxy image) {
    CameraXHelper.AnalyzerSupport.analyze(function, image);
  }
}
