package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an OnboardingApi from the injected Retrofit; get() resolves the provider on every call.
 */
public final class OnboardingApiProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public OnboardingApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideService(retrofitProvider.get());
  }

  public static OnboardingApiProvider create(Provider<Retrofit> retrofitProvider) {
    return new OnboardingApiProvider(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * OnboardingApi, so a mismatch fails at runtime.
   */
  public static OnboardingApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((OnboardingApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, -1322904720, 1322904720, System.identityHashCode(RemoteModule.Companion)));
  }
}
