package app.driver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Keeps at most one image in use and one pending image; any other image is closed straight away.
 */
final class CloseableValueHolder extends hb {
  private final Object lock = new Object();

  private CloseableRef currentRef;

  if_ pendingCloseable;

  final Executor executor;

  CloseableValueHolder(Executor executor) {
    this.executor = executor;
  }

  @Override
  if_ OOOO(no imageReaderProxy) {
    return imageReaderProxy.OOOO();
  }

  @Override
  void OOOO(if_ adoptAsClosed) {
    synchronized (lock) {
      // While OOOo is false nothing is held, so the image is closed at once.
      if (!OOOo) {
        adoptAsClosed.close();
        return;
      }
      if (currentRef != null) {
        // Only the newest pending image is kept while one is still in use.
        if (adoptAsClosed.OOoo().OOoO() <= currentRef.OOoo().OOoO()) {
          adoptAsClosed.close();
        } else {
          if (pendingCloseable != null) {
            pendingCloseable.close();
          }
          pendingCloseable = adoptAsClosed;
        }
        return;
      }
      // The ref carries only a weak link back to this holder, so a closed image never keeps the
      // holder alive.
      CloseableRef ref = new CloseableRef(adoptAsClosed, this);
      currentRef = ref;
      // If the downstream work fails, the ref is closed so the slot frees up; success needs no
      // action.
      pz.OOoO(
          OOOo(ref),
          new pw<Void>() {
            @Override
            public void OOOO(Throwable t) {
              ref.close();
            }

            @Override
            public void OOOO(Void result) {

            }
          },
          pl.OOOO());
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

  /**
   * Runs on the executor once the current image closes; the pending image, if any, goes back
   * through OOOO() to become current.
   */
  void onRefExpired() {
    synchronized (lock) {
      currentRef = null;
      if (pendingCloseable != null) {
        // Clearing the field before the call means OOOO() can never close the same image a second
        // time.
        if_ pendingResource = pendingCloseable;
        pendingCloseable = null;
        OOOO(pendingResource);
      }
    }
  }

  /**
   * Wraps an image and reports its close to the holder, provided the holder still exists.
   */
  static class CloseableRef extends gw {
    final WeakReference<CloseableValueHolder> holderRef;

    CloseableRef(if_ valueCloseable, CloseableValueHolder holder) {
      super(valueCloseable);
      this.holderRef = new WeakReference<>(holder);
      // When this image is closed, let the holder move on to the pending one.
      OOoO(
          closedImage -> {
            CloseableValueHolder holder2 = holderRef.get();
            if (holder2 != null) {
              // The hand-off goes through the executor, not the closing thread, so the lock is
              // taken outside the close callback.
              holder2.executor.execute(() -> holder2.onRefExpired());
            }
          });
    }
  }
}
