package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CommonConfigDataResponseCacheImpl from the remote config source, the local store and
 * the app life span; a new instance each get().
 */
public final class CommonConfigDataResponseCacheImpl_Factory implements Factory<CommonConfigDataResponseCacheImpl> {
  private final Provider<? extends ActionHandler> remoteProvider;
  private final Provider<? extends StateStore> localProvider;
  private final Provider<? extends TimeoutCheck> lifeSpanProvider;

  public CommonConfigDataResponseCacheImpl_Factory(Provider<? extends ActionHandler> remoteProvider,
      Provider<? extends StateStore> localProvider, Provider<? extends TimeoutCheck> lifeSpanProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.lifeSpanProvider = lifeSpanProvider;
  }

  @Override
  public CommonConfigDataResponseCacheImpl get() {
    return newInstance(remoteProvider.get(), localProvider.get(), lifeSpanProvider.get());
  }

  public static CommonConfigDataResponseCacheImpl_Factory create(Provider<? extends ActionHandler> remoteProvider,
      Provider<? extends StateStore> localProvider, Provider<? extends TimeoutCheck> lifeSpanProvider) {
    return new CommonConfigDataResponseCacheImpl_Factory(remoteProvider, localProvider, lifeSpanProvider);
  }

  public static CommonConfigDataResponseCacheImpl newInstance(ActionHandler remote, StateStore local,
      TimeoutCheck lifeSpan) {
    return new CommonConfigDataResponseCacheImpl(remote, local, lifeSpan);
  }
}
