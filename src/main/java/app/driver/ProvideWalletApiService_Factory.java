package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for WalletApi; it pulls a Retrofit from its provider on every get().
 */
public final class ProvideWalletApiService_Factory implements Factory<WalletApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideWalletApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provide();
  }

  public WalletApi provide() {
    return provideApi(retrofitProvider.get());
  }

  public static ProvideWalletApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideWalletApiService_Factory(retrofitProvider);
  }

  public static WalletApi provideApi(Retrofit retrofit) {
    // The module builds the service from the given Retrofit; a null result fails here.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createWalletApi(retrofit));
  }
}
