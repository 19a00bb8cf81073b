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
public final class RemoteServiceProvider11 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider11(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider11 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider11(retrofitProvider);
  }

  public static InboxApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideInboxApi(retrofit));
  }
}
