package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DeliveryModeApi from the injected Retrofit; get() resolves the provider on every
 * call.
 */
public final class RemoteServiceProvider17 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider17(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryModeApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider17 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider17(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * DeliveryModeApi, so a mismatch fails at runtime.
   */
  public static DeliveryModeApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return lqo.OOoo((DeliveryModeApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, -564085930, 564085933, System.identityHashCode(RemoteModule.Companion)));
  }
}
