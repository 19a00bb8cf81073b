package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PromotionDialogRepository from the providers' current values on each get().
 */
public final class RemotePromotionDialogDataSourceImpl_Factory implements Factory<PromotionDialogRepository> {
  private final Provider<PromotionDialogApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<CoroutineContextProvider> arg2Provider;

  public RemotePromotionDialogDataSourceImpl_Factory(Provider<PromotionDialogApi> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public PromotionDialogRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemotePromotionDialogDataSourceImpl_Factory create(Provider<PromotionDialogApi> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    return new RemotePromotionDialogDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static PromotionDialogRepository newInstance(PromotionDialogApi arg0, JsonHelper arg1, CoroutineContextProvider arg2) {
    return new PromotionDialogRepository(arg0, arg1, arg2);
  }
}
