package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an InfractionAppealApiService from the injected Retrofit; get() resolves the provider on
 * every call.
 */
public final class ProvideInfractionAppealApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideInfractionAppealApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfractionAppealApiService get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideInfractionAppealApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideInfractionAppealApiServiceFactory(retrofitProvider);
  }

  /**
   * Unlike the direct providers, this one reaches RemoteModule through dispatch, passing the
   * companion itself as the first array element and the Retrofit second.
   */
  public static InfractionAppealApiService provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((InfractionAppealApiService) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, 2052514809, -2052514803, System.identityHashCode(RemoteModule.Companion)));
  }
}
