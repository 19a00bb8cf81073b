package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a ContractApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class RemoteServiceProvider15 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider15(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContractApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider15 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider15(retrofitProvider);
  }

  public static ContractApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideContractApi(retrofit));
  }
}
