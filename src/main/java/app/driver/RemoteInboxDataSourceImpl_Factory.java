package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InboxRepositoryImpl from the providers' current values on each get().
 */
public final class RemoteInboxDataSourceImpl_Factory implements Factory<InboxRepositoryImpl> {
  private final Provider<Triple3Holder> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<InboxApi> arg2Provider;
  private final Provider<DriverLogger> arg3Provider;

  public RemoteInboxDataSourceImpl_Factory(Provider<Triple3Holder> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<InboxApi> arg2Provider, Provider<DriverLogger> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public InboxRepositoryImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static RemoteInboxDataSourceImpl_Factory create(Provider<Triple3Holder> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<InboxApi> arg2Provider, Provider<DriverLogger> arg3Provider) {
    return new RemoteInboxDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static InboxRepositoryImpl newInstance(Triple3Holder arg0, JsonHelper arg1, InboxApi arg2, DriverLogger arg3) {
    return new InboxRepositoryImpl(arg0, arg1, arg2, arg3);
  }
}
