/*
 * Extends hb with no buffering. Every image from acquireNextImage goes straight to OOOo with no
 * slot or queue, and if the returned future fails, that image is closed.
 */
package app.driver;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

final class NoopCloseableHolder extends hb {
  @Override
  if_ OOOO(ImageReaderProxy imageReaderProxy) {
    // Takes images through acquireNextImage() on the reader, unlike the single-slot holder.
    return imageReaderProxy.acquireNextImage();
  }

  @Override
  void OOOO(if_ resource) {
    Futures.addCallback(
        OOOo(resource),
        new FutureCallback<Void>() {
          @Override
          public void onFailure(Throwable t) {
            resource.close();
          }

          @Override
          public void onSuccess(Void result) {

          }
        },
        CameraXExecutors.directExecutor());
  }

  /**
   * Nothing is held here, so there is nothing to drop.
   */
  @Override
  void OOoO() {

  }
}
