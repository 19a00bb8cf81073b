package app.driver;

import android.media.ImageReader;
import android.util.LongSparseArray;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Holds each reader image back until metadata with the same timestamp arrives. Until then, both
 * sides wait in timestamp-keyed maps. All state is guarded by lock.
 */
public class ImageReaderProxy2 implements ImageReaderProxy, ForwardingImageProxy.OnImageCloseListener {
  private final Object lock = new Object(); // Lock to synchronize image processing.

  private final ImageReaderProxy reader;

  /**
   * Matched images waiting for callers. dispatchImage keeps this list at no more than getMaxImages()
   * entries.
   */
  private final List<ImageFrame> cachedImages;

  // Images that have already been handed out to callers.
  private final List<ImageFrame> acquiredImages = new ArrayList<>();

  ImageReaderProxy.OnImageAvailableListener listener;

  private Executor listenerExecutor;

  private CaptureCallback2 imageCallback = new CaptureCallback2() {
    @Override
    public void onCaptureCompleted(SessionConfig2 metadata) {
      super.onCaptureCompleted(metadata);
      onMetadata(metadata);
    }
  };

  /**
   * The count of image-available notifications from the underlying reader whose images
   * have not been acquired yet.
   */
  private int pendingCount = 0;

  /**
   * A pending listener is a listener that is set to the underlying reaader. All images that
   * are coming from it are waiting for the corresponding {@link SessionConfig2} to
   * arrive.
   */
  private ImageReaderProxy.OnImageAvailableListener pendingListener = imageReader -> {
    synchronized (lock) {
      pendingCount++;
    }
    acquireFromReader(imageReader);
  };

  private boolean closed = false;

  /**
   * Unmatched metadata and images. LongSparseArray keeps keys sorted ascending, so index 0 always
   * holds the oldest timestamp.
   */
  private final LongSparseArray<ImageMetadata> metadataByTimestamp =
      new LongSparseArray<>();
  private final LongSparseArray<ImageFrame> imagesByTimestamp =
      new LongSparseArray<>();

  /**
   * Index of the next image being acquired via {@link #acquireNextImage()}.
   */
  private int acquireIndex;

  ImageReaderProxy2(ImageReaderProxy reader) {
    this.reader = reader;
    this.acquireIndex = 0;
    // reader must be assigned before this line, because getMaxImages() reads it.
    this.cachedImages = new ArrayList<>(getMaxImages());
  }

  public ImageReaderProxy2(int width, int height, int format, int maxImages) {
    this(createImageReader(width, height, format, maxImages));
  }

  private static ImageReaderProxy createImageReader(int width, int height, int format,
                                      int maxImages) {
    return new ImageReaderWrapper2(ImageReader.newInstance(width, height, format, maxImages));
  }

  /**
   * {@inheritDoc}
   *
   * <p>The returning {@link ImageFrame} will automatically wrap the underlying image
   * with a {@link CroppedImage} and the metadata will come from a
   * {@link ImageMetadata}.
   *
   * @return {@code null} if no new image is available
   */
  @Override
  public ImageFrame acquireLatestImage() {
    synchronized (lock) {
      if (cachedImages.isEmpty()) {
        return null;
      }
      // An index at or past the end means every cached image was already handed out.
      if (acquireIndex >= cachedImages.size()) {
        throw new IllegalStateException("Maximum image number reached.");
      }
      // Extra close only have effect if not already acquired.
      List<ImageFrame> refsToClose = new ArrayList<>();
      // Collect first and close afterwards, because closing may remove entries from cachedImages.
      // The loop stops before the last entry, which is the one returned.
      for (int i = 0; i < cachedImages.size() - 1; i++) {
        // Skips the images that have been acquired.
        if (acquiredImages.contains(cachedImages.get(i))) {
          continue;
        }
        refsToClose.add(cachedImages.get(i));
      }
      for (ImageFrame imf : refsToClose) {
        imf.close();
      }
      // The size is read again here because the closes above may have shrunk the list. For
      // example, with three cached images and only the first acquired, the second is closed and
      // the third returned.
      ImageFrame image = cachedImages.get(cachedImages.size() - 1);
      acquiredImages.add(image);
      acquireIndex = cachedImages.size();
      return image;
    }
  }

  /**
   * {@inheritDoc}
   *
   * <p>The returning {@link ImageFrame} will automatically wrap the underlying image
   * with a {@link CroppedImage} and the metadata will come from a
   * {@link ImageMetadata}.
   *
   * @return {@code null} if no new image is available
   */
  @Override
  public ImageFrame acquireNextImage() {
    synchronized (lock) {
      if (cachedImages.isEmpty()) {
        return null;
      }
      if (acquireIndex >= cachedImages.size()) {
        throw new IllegalStateException("Maximum image number reached.");
      }
      // Hands out cached images in arrival order, one per call.
      ImageFrame image = cachedImages.get(acquireIndex++);
      acquiredImages.add(image);
      return image;
    }
  }

  /** Close resources */
  @Override
  public void close() {
    synchronized (lock) {
      if (closed) {
        return;
      }
      // Iterate over a copy since closing an image can remove it from cachedImages.
      ArrayList<ImageFrame> images = new ArrayList<>(cachedImages);
      for (ImageFrame image : images) {
        image.close();
      }
      cachedImages.clear();
      reader.close();
      // Set last. After this, close returns early, and acquireFromReader and onMetadata ignore
      // their input.
      closed = true;
    }
  }

  /** {@inheritDoc} */
  @Override
  public int OOoO() {
    synchronized (lock) {
      return reader.OOoO();
    }
  }

  /** {@inheritDoc} */
  @Override
  public int OO00() {
    synchronized (lock) {
      return reader.OO00();
    }
  }

  /** {@inheritDoc} */
  @Override
  public int OO0O() {
    synchronized (lock) {
      return reader.OO0O();
    }
  }

  /** {@inheritDoc} */
  @Override
  public int getMaxImages() {
    synchronized (lock) {
      return reader.getMaxImages();
    }
  }

  /** {@inheritDoc} */
  @Override
  public Surface getSurface() {
    synchronized (lock) {
      return reader.getSurface();
    }
  }

  /**
   * {@inheritDoc}
   *
   * <p>If an executor is set, the image callback will be executed on the executor, otherwise
   * it is called directly.
   *
   * <p>It wraps the callback such the {@link ImageMetadata} can be matched with the
   * associated {@link ImageFrame}.
   */
  @Override
  public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
    synchronized (lock) {
      // Both must be non-null. The pending listener below uses the same executor.
      this.listener = CameraCompat.checkNotNull(listener);
      this.listenerExecutor = CameraCompat.checkNotNull(executor);
      // Sets a pending listener on the underlying reader so that it can collect the images
      // that are waiting for metadata. It doesn't wait for the corresponding SessionConfig2.
      // Instead, whenever an image comes, it increases pendingCount and tries to acquire it.
      // When SessionConfig2 metadata comes, it is matched with an image acquired by
      // acquireFromReader(). See matchFrames()
      reader.setOnImageAvailableListener(pendingListener, executor);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void clearOnImageAvailableListener() {
    synchronized (lock) {
      // Resetting pendingCount stops releaseImage from pulling more images after the listener is
      // removed.
      reader.clearOnImageAvailableListener();
      listener = null;
      listenerExecutor = null;
      pendingCount = 0;
    }
  }

  // Implementation of ForwardingImageProxy.OnImageCloseListener to listen to the images issued by this reader getting
  // closed. Release it from the cachedImages slot so new acquisitions can occur.
  @Override
  public void onImageClose(ImageFrame image) {
    synchronized (lock) {
      releaseImage(image);
    }
  }

  // Called when an image has been acquired and successfully correlated with a new image
  // available result.
  private void dispatchImage(CroppedImage croppedImage) {
    // Set the listener to a local variable to avoid locking when calling into the
    // listener.
    ImageReaderProxy.OnImageAvailableListener listener = null;
    Executor executor = null;
    synchronized (lock) {
      // When the cache is full, the matched image is closed and dropped instead of queued.
      if (cachedImages.size() < getMaxImages()) {
        // Get notified when the caller closes the image so it can be released.
        croppedImage.addListener(this);
        cachedImages.add(croppedImage);
        listener = this.listener;
        executor = listenerExecutor;
      } else {
        AppLogger.debug("TAG", "Maximum image number reached.");
        croppedImage.close();
      }
    }

    // With no listener, the image stays cached for acquireNextImage() or acquireLatestImage() to pick up.
    if (listener != null) {
      if (executor != null) {
        final ImageReaderProxy.OnImageAvailableListener finalListener = listener;
        executor.execute(() -> finalListener.onImageAvailable(ImageReaderProxy2.this));
      } else {
        listener.onImageAvailable(this);
      }
    }
  }

  private void releaseImage(ImageFrame image) {
    synchronized (lock) {
      // An image that is no longer cached is still removed from acquiredImages.
      int index = cachedImages.indexOf(image);
      if (index >= 0) {
        cachedImages.remove(index);
        if (index <= acquireIndex) {
          --acquireIndex;
        }
      }
      acquiredImages.remove(image);
      // A freed slot lets waiting reader images be taken now rather than at the next notification.
      if (pendingCount > 0) {
        acquireFromReader(reader);
      }
    }
  }

  public CaptureCallback2 getImageCallback() {
    return imageCallback;
  }

  // Called when listener set to underlying reader is notified.
  void acquireFromReader(ImageReaderProxy reader) {
    synchronized (lock) {
      if (closed) {
        return;
      }
      // Check how many images have been acquired from this reader to prevent too many
      // images being acquired at the same time. It needs to acquire the image just to
      // check how many images are waiting for the corresponding metadata.
      int acquiredCount = imagesByTimestamp.size() + cachedImages.size();
      // Unmatched and cached images both count against the reader limit. For example, a limit of 4
      // with 1 unmatched and 3 cached skips acquiring.
      if (acquiredCount >= reader.getMaxImages()) {
        AppLogger.debug("MetadataImageReader", "Skip to acquire the next image because the acquired "
                + "image count has reached the max images count.");
        return;
      }
      ImageFrame image;
      do {
        image = null;
        try {
          // A failed acquire is logged, and the loop ends because image stays null.
          image = reader.acquireNextImage();
        } catch (IllegalStateException e) {
          AppLogger.debug("MetadataImageReader", "Failed to acquire next image.", e);
        } finally {
          if (image != null) {
            // Each acquired image uses up one pending notification. It is matched at once in case
            // its metadata came first.
            pendingCount--;
            acquiredCount++;
            imagesByTimestamp.put(image.getMetadata().getTimestamp(), image);
            matchFrames();
          }
        }
      } while (image != null && pendingCount > 0 && acquiredCount < reader.getMaxImages());
    }
  }

  /**
   * Correlate image with metadata. When they have the same timestamp they can be matched.
   */
  void onMetadata(SessionConfig2 metadata) {
    synchronized (lock) {
      if (closed) {
        return;
      }
      // Metadata that arrives before its image waits here until matchFrames pairs them.
      metadataByTimestamp.put(metadata.getTimestamp(),
          new SessionImageMetadata(metadata));
      matchFrames();
    }
  }

  /**
   * Removes images or metadata older than the oldest entry of the other kind, since they
   * can never be matched and dispatched.
   */
  private void dropStaleFrames() {
    synchronized (lock) {
      if (imagesByTimestamp.size() == 0 || metadataByTimestamp.size() == 0) {
        return;
      }
      Long imageTs = imagesByTimestamp.keyAt(0);
      Long resultTs = metadataByTimestamp.keyAt(0);

      // Matching has just run, so equal oldest timestamps are not expected here.
      CameraCompat.checkArgument(!resultTs.equals(imageTs));
      // Images older than the oldest metadata can never match, so they are closed. For example,
      // images at 10, 20 and 30 with the oldest metadata at 25 lose 10 and 20.
      if (resultTs > imageTs) {
        // Iterating from the end means removeAt does not shift indexes that have not been visited
        // yet.
        for (int i = imagesByTimestamp.size() - 1; i >= 0; i--) {
          if (imagesByTimestamp.keyAt(i) < resultTs) {
            imagesByTimestamp.valueAt(i).close();
            imagesByTimestamp.removeAt(i);
          }
        }
      } else {
        // Stale metadata holds no image buffer, so it is only removed.
        for (int i = metadataByTimestamp.size() - 1; i >= 0; i--) {
          if (metadataByTimestamp.keyAt(i) < imageTs) {
            metadataByTimestamp.removeAt(i);
          }
        }
      }
    }
  }

  /**
   * Find image and metadata that belong to the same frame based on their timestamps.
   */
  private void matchFrames() {
    synchronized (lock) {
      // Iterating backwards keeps removeAt from shifting entries that are still unvisited.
      for (int i = metadataByTimestamp.size() - 1; i >= 0; i--) {
        ImageMetadata metadata = metadataByTimestamp.valueAt(i);
        long timestamp = metadata.getTimestamp();
        ImageFrame image = imagesByTimestamp.get(timestamp);
        if (image != null) {
          imagesByTimestamp.remove(timestamp);
          metadataByTimestamp.removeAt(i);
          // dispatchImage may close this image if the cache is already full.
          dispatchImage(new CroppedImage(image, metadata));
        }
      }
      // Drop stale frames after matching.
      dropStaleFrames();
    }
  }
}
