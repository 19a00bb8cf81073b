/*
 * Wraps one ConnectionStateListener provider and builds a new RefreshPushHandler from it on each
 * get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemFactory implements Factory {
  private final Provider<ConnectionStateListener> itemProvider;

  public ItemFactory(Provider<ConnectionStateListener> itemProvider) {
    this.itemProvider = itemProvider;
  }

  @Override
  public Object get() {
    return provideItem();
  }

  public RefreshPushHandler provideItem() {
    return newInstance(itemProvider.get());
  }

  public static ItemFactory create(Provider<ConnectionStateListener> itemProvider) {
    return new ItemFactory(itemProvider);
  }

  /**
   * Builds the handler from a listener that is already resolved, skipping the provider.
   */
  public static RefreshPushHandler newInstance(ConnectionStateListener item) {
    return new RefreshPushHandler(item);
  }
}
