package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MissionStatusRepositoryImpl from the providers' current values on each get().
 */
public final class RemoteMissionStatusDataSourceImpl_Factory implements Factory<MissionStatusRepositoryImpl> {
  private final Provider<MainApiService> arg0Provider;
  private final Provider<Triple3Holder> arg1Provider;

  public RemoteMissionStatusDataSourceImpl_Factory(Provider<MainApiService> arg0Provider, Provider<Triple3Holder> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public MissionStatusRepositoryImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteMissionStatusDataSourceImpl_Factory create(Provider<MainApiService> arg0Provider, Provider<Triple3Holder> arg1Provider) {
    return new RemoteMissionStatusDataSourceImpl_Factory(arg0Provider, arg1Provider);
  }

  public static MissionStatusRepositoryImpl newInstance(MainApiService arg0, Triple3Holder arg1) {
    return new MissionStatusRepositoryImpl(arg0, arg1);
  }
}
