package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an UnreadTaskRepository2 from the task API and the shared holder, with a new instance per
 * get().
 */
public final class RemoteInAppMessageTaskDataSourceImpl_Factory implements Factory<UnreadTaskRepository2> {
  private final Provider<TaskApi> firstProvider;

  private final Provider<Triple3Holder> secondProvider;

  @Override
  public UnreadTaskRepository2 get() {
    return create();
  }

  public RemoteInAppMessageTaskDataSourceImpl_Factory(Provider<TaskApi> provider, Provider<Triple3Holder> provider2) {
    firstProvider = provider;
    secondProvider = provider2;
  }

  public UnreadTaskRepository2 create() {
    // Resolves both providers on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RemoteInAppMessageTaskDataSourceImpl_Factory of(Provider<TaskApi> provider, Provider<Triple3Holder> provider2) {
    return new RemoteInAppMessageTaskDataSourceImpl_Factory(provider, provider2);
  }

  public static UnreadTaskRepository2 newInstance(TaskApi taskApi, Triple3Holder holder) {
    return new UnreadTaskRepository2(taskApi, holder);
  }
}
