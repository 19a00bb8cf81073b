package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an OtpApi from the injected Retrofit; nothing is cached here, so each get() resolves
 * the Retrofit provider again.
 */
public final class RemoteServiceProvider08 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider08(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider08 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider08(retrofitProvider);
  }

  public static OtpApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideOtpApi(retrofit));
  }
}
