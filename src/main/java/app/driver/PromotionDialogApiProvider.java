package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a PromotionDialogApi from the injected Retrofit; get() resolves the provider on every
 * call.
 */
public final class PromotionDialogApiProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public PromotionDialogApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionDialogApi get() {
    return provideService(retrofitProvider.get());
  }

  public static PromotionDialogApiProvider create(Provider<Retrofit> retrofitProvider) {
    return new PromotionDialogApiProvider(retrofitProvider);
  }

  /**
   * Goes through dispatch with the companion and the Retrofit in the array; the result is cast to
   * PromotionDialogApi, so a mismatch fails at runtime.
   */
  public static PromotionDialogApi provideService(Retrofit retrofit) {
    // Routed through the companion's dispatcher, selected by the numeric keys
    return Preconditions.checkNotNullFromProvides((PromotionDialogApi) RemoteModule.Companion.dispatch(new Object[]{RemoteModule.Companion, retrofit}, 1896164690, -1896164686, System.identityHashCode(RemoteModule.Companion)));
  }
}
