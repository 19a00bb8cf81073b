package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies an InboxApi from the injected Retrofit; get() resolves the provider on every call, so
 * reuse depends on that provider's scope.
 */
public final class RemoteServiceProvider11 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider11(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider11 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider11(retrofitProvider);
  }

  public static InboxApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideInboxApi(retrofit));
  }
}
