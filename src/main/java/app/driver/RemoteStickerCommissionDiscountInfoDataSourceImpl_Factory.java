package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a StickerCommissionDiscountRepository from the sticker API and the shared holder, with a
 * new instance on every get() call.
 */
public final class RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory implements Factory<StickerCommissionDiscountRepository> {
  private final Provider<StickerApi> firstProvider;

  private final Provider<Triple3Holder> secondProvider;

  @Override
  public StickerCommissionDiscountRepository get() {
    return create();
  }

  public RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory(Provider<StickerApi> provider, Provider<Triple3Holder> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public StickerCommissionDiscountRepository create() {
    // Both dependencies are fetched again on every call rather than cached here.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory of(Provider<StickerApi> provider,
      Provider<Triple3Holder> provider2) {
    return new RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory(provider, provider2);
  }

  public static StickerCommissionDiscountRepository newInstance(StickerApi stickerApi,
      Triple3Holder holder) {
    return new StickerCommissionDiscountRepository(stickerApi, holder);
  }
}
