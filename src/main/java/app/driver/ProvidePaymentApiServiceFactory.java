package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a ContractApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class ProvidePaymentApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvidePaymentApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContractApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvidePaymentApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvidePaymentApiServiceFactory(retrofitProvider);
  }

  public static ContractApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideContractApi(retrofit));
  }
}
