package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for TaskApi; it pulls a Retrofit from its provider on every get().
 */
public final class ProvideTaskApiServiceFactory implements Factory<TaskApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideTaskApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskApi get() {
    return provide();
  }

  public TaskApi provide() {
    return provideApi(retrofitProvider.get());
  }

  public static ProvideTaskApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideTaskApiServiceFactory(retrofitProvider);
  }

  public static TaskApi provideApi(Retrofit retrofit) {
    // The module builds the service from the given Retrofit; a null result fails here.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createTaskApi(retrofit));
  }
}
