/*
 * Dagger factory that builds a PromotionDialogRetrieveUseCase from an ItemPageSource and a
 * PromotionShowTimeRepository. get asks both providers on each call, page source first and then
 * show-time repository, and passes them to newInstance in that order, which calls the constructor
 * directly. create and the constructor only store the providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResolverFactory implements Factory<PromotionDialogRetrieveUseCase> {
  private final Provider<ItemPageSource> repoProvider;

  private final Provider<PromotionShowTimeRepository> showTimeRepositoryProvider;

  public ResolverFactory(Provider<ItemPageSource> repoProvider,
      Provider<PromotionShowTimeRepository> showTimeRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.showTimeRepositoryProvider = showTimeRepositoryProvider;
  }

  @Override
  public PromotionDialogRetrieveUseCase get() {
    return newInstance(repoProvider.get(), showTimeRepositoryProvider.get());
  }

  public static ResolverFactory create(Provider<ItemPageSource> repoProvider,
      Provider<PromotionShowTimeRepository> showTimeRepositoryProvider) {
    return new ResolverFactory(repoProvider, showTimeRepositoryProvider);
  }

  public static PromotionDialogRetrieveUseCase newInstance(ItemPageSource repo,
      PromotionShowTimeRepository showTimeRepository) {
    return new PromotionDialogRetrieveUseCase(repo, showTimeRepository);
  }
}
