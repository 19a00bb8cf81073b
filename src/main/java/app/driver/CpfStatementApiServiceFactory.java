package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a CpfApi from the injected Retrofit; get() resolves the provider on every call, so
 * instance reuse depends on the provider's scope.
 */
public final class CpfStatementApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public CpfStatementApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CpfApi get() {
    return provideService(retrofitProvider.get());
  }

  public static CpfStatementApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CpfStatementApiServiceFactory(retrofitProvider);
  }

  public static CpfApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideCpfApi(retrofit));
  }
}
