/*
 * Supplies ImageDataUriEncoder instances to Dagger. Each get() reads the context provider and
 * constructs a new encoder, so nothing is cached. The static newImageDataUriEncoder builds one
 * from a Context directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ContextBoundFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideImageDataUriEncoder();
  }

  public ImageDataUriEncoder provideImageDataUriEncoder() {
    return newImageDataUriEncoder(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static ImageDataUriEncoder newImageDataUriEncoder(Context context) {
    return new ImageDataUriEncoder(context);
  }
}
