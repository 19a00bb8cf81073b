package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an RemoteInAppMessageTaskDataSourceImpl from the task API and the shared holder, with a new instance per
 * get().
 */
public final class RemoteInAppMessageTaskDataSourceImpl_Factory implements Factory<RemoteInAppMessageTaskDataSourceImpl> {
  private final Provider<TaskApi> firstProvider;

  private final Provider<Triple3Holder> secondProvider;

  @Override
  public RemoteInAppMessageTaskDataSourceImpl get() {
    return create();
  }

  public RemoteInAppMessageTaskDataSourceImpl_Factory(Provider<TaskApi> provider, Provider<Triple3Holder> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public RemoteInAppMessageTaskDataSourceImpl create() {
    // Resolves both providers on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RemoteInAppMessageTaskDataSourceImpl_Factory of(Provider<TaskApi> provider, Provider<Triple3Holder> provider2) {
    return new RemoteInAppMessageTaskDataSourceImpl_Factory(provider, provider2);
  }

  public static RemoteInAppMessageTaskDataSourceImpl newInstance(TaskApi taskApi, Triple3Holder holder) {
    return new RemoteInAppMessageTaskDataSourceImpl(taskApi, holder);
  }
}
