package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies an OnboardingApi from the injected Retrofit; get() resolves the provider on every call.
 */
public final class RemoteServiceProvider12 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider12(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider12 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider12(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * OnboardingApi, so a mismatch fails at runtime.
   */
  public static OnboardingApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return lqo.OOoo((OnboardingApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, -1322904720, 1322904720, System.identityHashCode(RemoteModule.Companion)));
  }
}
