/*
 * Wraps another ImageFrame and forwards every accessor to it unchanged, adding close notification:
 * close closes the wrapped frame and then calls each registered CloseListener. Being abstract, it
 * is used through subclasses, which reach the wrapped frame through the protected delegate.
 */
package app.driver;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

public abstract class ForwardingImageFrame implements ImageFrame {
  private final Object lock = new Object();

  protected final ImageFrame delegate;

  private final Set<CloseListener> listeners = new HashSet<CloseListener>();

  protected ForwardingImageFrame(ImageFrame image) {
    this.delegate = image;
  }

  @Override
  public void close() {
    this.delegate.close();
    // Notification runs after the wrapped close, so if delegate.close throws, no listener runs. A
    // repeated close that returns normally notifies every listener again, since listeners are
    // never removed.
    notifyClosed();
  }

  @Override
  public Rect getCropRect() {
    return this.delegate.getCropRect();
  }

  @Override
  public void setCropRect(Rect rect) {
    this.delegate.setCropRect(rect);
  }

  @Override
  public int getWidth() {
    return this.delegate.getWidth();
  }

  @Override
  public int getFormat() {
    return this.delegate.getFormat();
  }

  @Override
  public int getHeight() {
    return this.delegate.getHeight();
  }

  @Override
  public Plane[] getPlanes() {
    return this.delegate.getPlanes();
  }

  @Override
  public ImageMetadata getMetadata() {
    return this.delegate.getMetadata();
  }

  @Override
  public Image getImage() {
    return this.delegate.getImage();
  }

  public void addListener(CloseListener listener) {
    synchronized (this.lock) {
      // The set ignores a listener that is added twice, so that listener is called once per close.
      this.listeners.add(listener);
    }
  }

  protected void notifyClosed() {
    Set<CloseListener> listeners;
    synchronized (this.lock) {
      // The copy is taken under the lock and iterated outside it, so a listener may call
      // addListener without a ConcurrentModificationException. Listeners added during notification
      // are first called on the next close.
      listeners = new HashSet<CloseListener>(this.listeners);
    }
    for (CloseListener listener : listeners) {
      listener.onClosed(this);
    }
  }

  public interface CloseListener {
    void onClosed(ImageFrame image);
  }
}
