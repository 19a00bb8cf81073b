package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a RecordServiceApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class ProvideRemoteApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideRemoteApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecordServiceApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideRemoteApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideRemoteApiServiceFactory(retrofitProvider);
  }

  public static RecordServiceApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideRecordServiceApi(retrofit));
  }
}
