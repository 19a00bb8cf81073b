/*
 * Dagger factory that builds a new LoginRepositoryImpl on each get() from five providers: a
 * TaskSubmitApi, a TaskRepository, an AppCoroutineScope, a CoroutineContextProvider and a
 * DriverLogger. provide() pulls one value from each in that order and passes them to newInstance,
 * which calls the LoginRepositoryImpl constructor in the same order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TaskSubmitUseCaseProvider implements Factory {
    private final Provider<CoroutineContextProvider> analyticsTracker;
    private final Provider<DriverLogger> ioDispatcher;
    private final Provider<AppCoroutineScope> sessionStore;
    private final Provider<TaskRepository> taskRepository;
    private final Provider<TaskSubmitApi> taskSubmitApi;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The constructor, create and newInstance share one parameter order, submit API first and
     * logger last; the field declarations are ordered differently, which has no effect on it.
     */
    public TaskSubmitUseCaseProvider(Provider<TaskSubmitApi> taskSubmitApi, Provider<TaskRepository> taskRepository, Provider<AppCoroutineScope> sessionStore, Provider<CoroutineContextProvider> analyticsTracker, Provider<DriverLogger> ioDispatcher) {
        this.taskSubmitApi = taskSubmitApi;
        this.taskRepository = taskRepository;
        this.sessionStore = sessionStore;
        this.analyticsTracker = analyticsTracker;
        this.ioDispatcher = ioDispatcher;
    }

    public LoginRepositoryImpl provide() {
        // Each provider is asked once per call.
        return newInstance(this.taskSubmitApi.get(), this.taskRepository.get(), this.sessionStore.get(), this.analyticsTracker.get(), this.ioDispatcher.get());
    }

    public static TaskSubmitUseCaseProvider create(Provider<TaskSubmitApi> taskSubmitApi, Provider<TaskRepository> taskRepository, Provider<AppCoroutineScope> sessionStore, Provider<CoroutineContextProvider> analyticsTracker, Provider<DriverLogger> ioDispatcher) {
        return new TaskSubmitUseCaseProvider(taskSubmitApi, taskRepository, sessionStore, analyticsTracker, ioDispatcher);
    }

    public static LoginRepositoryImpl newInstance(TaskSubmitApi taskSubmitApi, TaskRepository taskRepository, AppCoroutineScope sessionStore, CoroutineContextProvider analyticsTracker, DriverLogger ioDispatcher) {
        return new LoginRepositoryImpl(taskSubmitApi, taskRepository, sessionStore, analyticsTracker, ioDispatcher);
    }
}
