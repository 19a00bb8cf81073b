/*
 * Adapts an android.media.Image to ImageFrame: size, format, crop and close go straight to the
 * image, while the planes are wrapped once in the constructor and the metadata is built once from
 * the image timestamp, a default source, a 0 argument and a fresh identity Matrix.
 */
package app.driver;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A wrapper of {@link Image}
 */
final class AndroidImageProxy implements ImageFrame {
  private final Image image;
  private final PlaneProxy[] planes;
  private final ImageMetadata imageInfo;

  AndroidImageProxy(final Image image) {
    this.image = image;

    Image.Plane[] originCcimPlanes = this.image.getPlanes();
    // A null plane array becomes an empty array, so getPlanes never returns null.
    if (originCcimPlanes != null) {
      this.planes = new PlaneProxy[originCcimPlanes.length];
      for (int i = 0; i < originCcimPlanes.length; ++i) {
        this.planes[i] = new PlaneProxy(originCcimPlanes[i]);
      }
    } else {
      this.planes = new PlaneProxy[0];
    }

    this.imageInfo = ImageInfos.createInfo(
        ImageInfo.defaultSource(),
        this.image.getTimestamp(),
        0, new Matrix());
  }

  @Override
  public void close() {
    // Closes the wrapped Image; planes cached by this proxy still refer to it afterwards.
    this.image.close();
  }

  @Override
  public Rect getCropRect() {
    return this.image.getCropRect();
  }

  @Override
  public void setCropRect(Rect rect) {
    this.image.setCropRect(rect);
  }

  @Override
  public int getFormat() {
    return this.image.getFormat();
  }

  @Override
  public int getHeight() {
    return this.image.getHeight();
  }

  @Override
  public int getWidth() {
    return this.image.getWidth();
  }

  @Override
  public Plane[] getPlanes() {
    // Returns the internal array itself, not a copy, so callers can replace its entries.
    return this.planes;
  }

  @Override
  public ImageMetadata getMetadata() {
    return this.imageInfo;
  }

  @Override
  public Image getImage() {
    return this.image;
  }

  /**
   * Thin per-plane wrapper; each getter reads the wrapped Image.Plane on every call.
   */
  static final class PlaneProxy implements ImageFrame.Plane {
    private final Image.Plane plane;

    PlaneProxy(Image.Plane plane) {
      this.plane = plane;
    }

    @Override
    public int getRowStride() {
      return this.plane.getRowStride();
    }

    @Override
    public int getPixelStride() {
      return this.plane.getPixelStride();
    }

    @Override
    public ByteBuffer getBuffer() {
      return this.plane.getBuffer();
    }
  }
}
