package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PushRegistrationRepository from the providers' current values on each get().
 */
public final class RemoteUploadPushTokenDataSourceImpl_Factory implements Factory<PushRegistrationRepository> {
  private final Provider<MainApiService> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<CoroutineContextProvider> arg2Provider;

  public RemoteUploadPushTokenDataSourceImpl_Factory(Provider<MainApiService> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public PushRegistrationRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemoteUploadPushTokenDataSourceImpl_Factory create(Provider<MainApiService> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    return new RemoteUploadPushTokenDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static PushRegistrationRepository newInstance(MainApiService arg0, JsonHelper arg1, CoroutineContextProvider arg2) {
    return new PushRegistrationRepository(arg0, arg1, arg2);
  }
}
