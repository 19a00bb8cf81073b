/*
 * Makes a PickUpTimeFormatter from an Android Context. get() fetches the Context, and
 * newContextHolder constructs a new formatter on each call.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextHolderFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PickUpTimeFormatter get() {
    return newContextHolder(contextProvider.get());
  }

  /**
   * Each call returns a separate factory that shares the given Context provider.
   */
  public static ContextHolderFactory create(Provider<Context> contextProvider) {
    return new ContextHolderFactory(contextProvider);
  }

  public static PickUpTimeFormatter newContextHolder(Context context) {
    return new PickUpTimeFormatter(context);
  }
}
