package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a MainApiService from the injected Retrofit; get() resolves the provider on every
 * call.
 */
public final class MainApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public MainApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApiService get() {
    return provideService(retrofitProvider.get());
  }

  public static MainApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainApiServiceFactory(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * MainApiService, so a mismatch fails at runtime.
   */
  public static MainApiService provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((MainApiService) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, 1379977028, -1379977027, System.identityHashCode(RemoteModule.Companion)));
  }
}
