package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a DeliveryModeApi from the injected Retrofit; get() resolves the provider on every
 * call.
 */
public final class PlusApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public PlusApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryModeApi get() {
    return provideService(retrofitProvider.get());
  }

  public static PlusApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlusApiServiceFactory(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * DeliveryModeApi, so a mismatch fails at runtime.
   */
  public static DeliveryModeApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((DeliveryModeApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, -564085930, 564085933, System.identityHashCode(RemoteModule.Companion)));
  }
}
