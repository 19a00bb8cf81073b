package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a PrivacyPolicyApi from the Retrofit that its provider gives.
 */
public final class PrivacyPolicyApiProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public PrivacyPolicyApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrivacyPolicyApi get() {
    return provideService(retrofitProvider.get());
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * PrivacyPolicyApi.
   */
  public static PrivacyPolicyApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((PrivacyPolicyApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, -2020026218, 2020026223, System.identityHashCode(RemoteModule.Companion)));
  }
}
