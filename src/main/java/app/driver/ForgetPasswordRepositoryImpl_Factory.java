package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ForgetPasswordRepositoryImpl over the remote forgot-password source; a new instance
 * each get().
 */
public final class ForgetPasswordRepositoryImpl_Factory implements Factory<ForgetPasswordRepositoryImpl> {
  private final Provider<? extends OrderRemoteApi> remoteProvider;

  public ForgetPasswordRepositoryImpl_Factory(Provider<? extends OrderRemoteApi> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ForgetPasswordRepositoryImpl get() {
    return newInstance(remoteProvider.get());
  }

  public static ForgetPasswordRepositoryImpl_Factory create(Provider<? extends OrderRemoteApi> remoteProvider) {
    return new ForgetPasswordRepositoryImpl_Factory(remoteProvider);
  }

  public static ForgetPasswordRepositoryImpl newInstance(OrderRemoteApi remote) {
    return new ForgetPasswordRepositoryImpl(remote);
  }
}
