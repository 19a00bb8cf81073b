/*
 * Holds eleven dependency providers and uses them to build ChatViewModel instances.
 * createChatViewModel calls get on every provider at the moment it runs, then hands the results
 * and the caller's SavedStateHandle to newChatViewModel, which calls the ChatViewModel
 * constructor. The static create method is only a shorthand for the constructor.
 * ChatViewModelFactory keeps one instance of this class and calls createChatViewModel on it for
 * each view model it is asked for.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.chat.ChatViewModel;

public final class ChatViewModelModule {
  /**
   * Every field is a Provider rather than a resolved object, so dependencies are looked up per
   * view model and not when this module is built.
   */
  private final Provider<OrderApiService> orderApiProvider;

  private final Provider<Triple3Holder> holderProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<AdRemoteApi> adRemoteApiProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ChatImageHelper> imageHelperProvider;

  private final Provider<ChatMessageStore> messageStoreProvider;

  private final Provider<ChatEventSource> eventSourceProvider;

  private final Provider<ChatLoader> loaderProvider;

  private final Provider<JobLauncher> jobLauncherProvider;

  /**
   * Only stores the providers; none of them is called here, so nothing is resolved until the first
   * view model is created.
   */
  public ChatViewModelModule(Provider<OrderApiService> orderApiProvider,
      Provider<Triple3Holder> holderProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider, Provider<AdRemoteApi> adRemoteApiProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<ChatImageHelper> imageHelperProvider,
      Provider<ChatMessageStore> messageStoreProvider, Provider<ChatEventSource> eventSourceProvider,
      Provider<ChatLoader> loaderProvider, Provider<JobLauncher> jobLauncherProvider) {
    this.orderApiProvider = orderApiProvider;
    this.holderProvider = holderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
    this.adRemoteApiProvider = adRemoteApiProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.loaderProvider = loaderProvider;
    this.jobLauncherProvider = jobLauncherProvider;
  }

  public ChatViewModel createChatViewModel(SavedStateHandle savedStateHandle) {
    // Each provider is queried afresh for each view model; whether that gives a new object or a
    // shared one depends on how the provider was bound, not on this class.
    return newChatViewModel(savedStateHandle, orderApiProvider.get(), holderProvider.get(), timeProviderProvider.get(), loggerProvider.get(), adRemoteApiProvider.get(), permissionCheckerProvider.get(), imageHelperProvider.get(), messageStoreProvider.get(), eventSourceProvider.get(), loaderProvider.get(), jobLauncherProvider.get());
  }

  /**
   * Same parameters in the same order as the constructor, so either can be used to build the
   * module.
   */
  public static ChatViewModelModule create(Provider<OrderApiService> orderApiProvider,
      Provider<Triple3Holder> holderProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider, Provider<AdRemoteApi> adRemoteApiProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<ChatImageHelper> imageHelperProvider,
      Provider<ChatMessageStore> messageStoreProvider, Provider<ChatEventSource> eventSourceProvider,
      Provider<ChatLoader> loaderProvider, Provider<JobLauncher> jobLauncherProvider) {
    return new ChatViewModelModule(orderApiProvider, holderProvider, timeProviderProvider, loggerProvider, adRemoteApiProvider, permissionCheckerProvider, imageHelperProvider, messageStoreProvider, eventSourceProvider, loaderProvider, jobLauncherProvider);
  }

  /**
   * The twelve values go to the ChatViewModel constructor by position, SavedStateHandle first, so
   * this parameter order must follow that constructor; the Triple3Holder argument is named
   * ssoThread here.
   */
  public static ChatViewModel newChatViewModel(SavedStateHandle savedStateHandle,
      OrderApiService orderApiService, Triple3Holder ssoThread, TimeProvider timeProvider,
      DriverLogger logger, AdRemoteApi adRemoteApi, PermissionChecker permissionChecker,
      ChatImageHelper chatImageHelper, ChatMessageStore chatMessageStore,
      ChatEventSource chatEventSource, ChatLoader chatLoader, JobLauncher jobLauncher) {
    return new ChatViewModel(savedStateHandle, orderApiService, ssoThread, timeProvider, logger, adRemoteApi, permissionChecker, chatImageHelper, chatMessageStore, chatEventSource, chatLoader, jobLauncher);
  }
}
