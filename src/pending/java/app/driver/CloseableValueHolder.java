/*
 * Single-slot image delivery on top of hb. Images come from the reader's acquireLatestImage.
 * OOOO(if_) passes one image at a time to OOOo through a CloseableRef wrapper and keeps at most
 * one newer image waiting. When the wrapper closes, its listener posts onRefExpired on the
 * executor, which frees the slot and feeds the waiting image back in. All slot state is guarded by
 * lock.
 */
package app.driver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

final class CloseableValueHolder extends hb {
  private final Object lock = new Object();

  private CloseableRef currentRef;

  /**
   * At most one waiting image; a newer arrival closes it and takes its place.
   */
  if_ pendingCloseable;

  final Executor executor;

  CloseableValueHolder(Executor executor) {
    this.executor = executor;
  }

  @Override
  if_ OOOO(ImageReaderProxy imageReaderProxy) {
    return imageReaderProxy.acquireLatestImage();
  }

  @Override
  void OOOO(if_ adoptAsClosed) {
    synchronized (lock) {
      // When the inherited OOOo flag is false, the incoming image is closed at once instead of
      // being kept.
      if (!OOOo) {
        adoptAsClosed.close();
        return;
      }
      if (currentRef != null) {
        // Only the newest pending image is kept while one is still in use.
        if (adoptAsClosed.OOoo().OOoO() <= currentRef.getImageInfo().OOoO()) {
          adoptAsClosed.close();
        } else {
          if (pendingCloseable != null) {
            pendingCloseable.close();
          }
          pendingCloseable = adoptAsClosed;
        }
        return;
      }
      CloseableRef ref = new CloseableRef(adoptAsClosed, this);
      currentRef = ref;
      Futures.addCallback(
          OOOo(ref),
          new FutureCallback<Void>() {
            @Override
            public void onFailure(Throwable t) {
              // Closing the wrapper fires its close listener, which frees the slot so that a
              // pending image can move in.
              ref.close();
            }

            @Override
            public void onSuccess(Void result) {

            }
          },
          CameraXExecutors.directExecutor());
    }
  }

  @Override
  void OOoO() {
    synchronized (lock) {
      if (pendingCloseable != null) {
        pendingCloseable.close();
        pendingCloseable = null;
      }
    }
  }

  void onRefExpired() {
    synchronized (lock) {
      currentRef = null;
      if (pendingCloseable != null) {
        if_ pendingResource = pendingCloseable;
        pendingCloseable = null;
        // Calling OOOO(if_) while holding lock works because Java monitors are reentrant. With
        // currentRef now null, the pending image takes the slot unless the OOOo flag is false.
        OOOO(pendingResource);
      }
    }
  }

  static class CloseableRef extends ForwardingImageProxy {
    final WeakReference<CloseableValueHolder> holderRef;

    CloseableRef(if_ valueCloseable, CloseableValueHolder holder) {
      super(valueCloseable);
      this.holderRef = new WeakReference<>(holder);
      // When this image is closed, let the holder move on to the pending one.
      addOnImageCloseListener(
          closedImage -> {
            CloseableValueHolder holder2 = holderRef.get();
            if (holder2 != null) {
              holder2.executor.execute(() -> holder2.onRefExpired());
            }
          });
    }
  }
}
