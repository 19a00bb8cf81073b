package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an InboxApi from the injected Retrofit; get() resolves the provider on every call, so
 * reuse depends on that provider's scope.
 */
public final class ProvideInboxApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideInboxApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideInboxApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideInboxApiServiceFactory(retrofitProvider);
  }

  public static InboxApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideInboxApi(retrofit));
  }
}
