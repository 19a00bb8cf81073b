package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a HomeServiceApi from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class RemoteServiceProvider06 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider06(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeServiceApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider06 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider06(retrofitProvider);
  }

  public static HomeServiceApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverApi4(retrofit));
  }
}
