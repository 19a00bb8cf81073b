package app.driver;

import javax.inject.Provider;

/**
 * Each get call fetches the store from its source and builds a new repository.
 */
public final class PromotionDialogShowTimesRepositoryImplFactory implements dagger.internal.Factory<ItemCountRepositoryImpl> {
  private final Provider<ItemStore> itemStoreSource;

  public PromotionDialogShowTimesRepositoryImplFactory(Provider<ItemStore> itemStoreSource) {
    this.itemStoreSource = itemStoreSource;
  }

  @Override
  public ItemCountRepositoryImpl get() {
    return provide();
  }

  public ItemCountRepositoryImpl provide() {
    return createRepository(itemStoreSource.get());
  }

  public static PromotionDialogShowTimesRepositoryImplFactory create(Provider<ItemStore> itemStoreSource) {
    return new PromotionDialogShowTimesRepositoryImplFactory(itemStoreSource);
  }

  /**
   * Static so callers can build the repository without a factory instance.
   */
  public static ItemCountRepositoryImpl createRepository(ItemStore itemStore) {
    return new ItemCountRepositoryImpl(itemStore);
  }
}
