package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a RecordServiceApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class RemoteServiceProvider16 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider16(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecordServiceApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider16 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider16(retrofitProvider);
  }

  public static RecordServiceApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideRecordServiceApi(retrofit));
  }
}
