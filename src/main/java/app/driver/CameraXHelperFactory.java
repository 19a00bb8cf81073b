/*
 * Implements CameraXHelper.CameraXHelperFactory by forwarding create(ratio, enableImageAnalyzer)
 * to a CameraXHelper_Factory. createFactory wraps one new adapter in an InstanceFactory, so that
 * provider returns the same adapter on every get().
 */
package app.driver;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import com.garterio.common_android.helper.CameraXHelper;

public final class CameraXHelperFactory implements CameraXHelper.CameraXHelperFactory {
  private final CameraXHelper_Factory cameraXHelperProducer;

  CameraXHelperFactory(CameraXHelper_Factory cameraXHelperProducer) {
    this.cameraXHelperProducer = cameraXHelperProducer;
  }

  @Override
  public CameraXHelper create(CameraXHelper.CameraRatio ratio, boolean enableImageAnalyzer) {
    return cameraXHelperProducer.createCameraXHelper(ratio, enableImageAnalyzer);
  }

  public static Provider<CameraXHelper.CameraXHelperFactory> createFactory(
      CameraXHelper_Factory cameraXHelperProducer) {
    return InstanceFactory.create(new CameraXHelperFactory(cameraXHelperProducer));
  }
}
