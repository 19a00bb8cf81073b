package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new ImManager from its providers. */
public final class ImManager_Factory implements Factory<ImManager> {
  private final Provider<Context> contextProvider;
  private final Provider<LoginStateProvider> loginStateProviderProvider;
  private final Provider<DriverAccountService> driverAccountServiceProvider;
  private final Provider<DriverTripInfo> driverTripInfoProvider;
  private final Provider<SignatureTokenStore> tokenStore3Provider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<Triple3Holder> triple3HolderProvider;
  private final Provider<DriverLogger> logger5Provider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<MessageFeed> messageFeedProvider;

  public ImManager_Factory(Provider<Context> contextProvider, Provider<LoginStateProvider> loginStateProviderProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<SignatureTokenStore> tokenStore3Provider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> logger5Provider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageFeed> messageFeedProvider) {
    this.contextProvider = contextProvider;
    this.loginStateProviderProvider = loginStateProviderProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.tokenStore3Provider = tokenStore3Provider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.logger5Provider = logger5Provider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.messageFeedProvider = messageFeedProvider;
  }

  @Override
  public ImManager get() {
    return newInstance(contextProvider.get(), loginStateProviderProvider.get(), driverAccountServiceProvider.get(), driverTripInfoProvider.get(), tokenStore3Provider.get(), coroutineScopeProvider.get(), triple3HolderProvider.get(), logger5Provider.get(), analyticsTrackerProvider.get(), messageFeedProvider.get());
  }

  public static ImManager_Factory create(Provider<Context> contextProvider, Provider<LoginStateProvider> loginStateProviderProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<DriverTripInfo> driverTripInfoProvider, Provider<SignatureTokenStore> tokenStore3Provider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> logger5Provider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageFeed> messageFeedProvider) {
    return new ImManager_Factory(contextProvider, loginStateProviderProvider, driverAccountServiceProvider, driverTripInfoProvider, tokenStore3Provider, coroutineScopeProvider, triple3HolderProvider, logger5Provider, analyticsTrackerProvider, messageFeedProvider);
  }

  public static ImManager newInstance(Context context, LoginStateProvider loginStateProvider, DriverAccountService driverAccountService, DriverTripInfo driverTripInfo, SignatureTokenStore tokenStore3, CoroutineScope coroutineScope, Triple3Holder triple3Holder, DriverLogger logger5, AnalyticsTracker analyticsTracker, MessageFeed messageFeed) {
    return new ImManager(context, loginStateProvider, driverAccountService, driverTripInfo, tokenStore3, coroutineScope, triple3Holder, logger5, analyticsTracker, messageFeed);
  }
}
