package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new LocationStatusMonitor from its providers. */
public final class LocationSettingManagerFactory implements Factory<LocationStatusMonitor> {
  private final Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<Context> contextProvider;
  private final Provider<LoginStateProvider> loginStateProviderProvider;
  private final Provider<Triple3Holder> triple3HolderProvider;

  public LocationSettingManagerFactory(Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider, Provider<LoginStateProvider> loginStateProviderProvider, Provider<Triple3Holder> triple3HolderProvider) {
    this.iAppForegroundBackgroundProviderProvider = iAppForegroundBackgroundProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.contextProvider = contextProvider;
    this.loginStateProviderProvider = loginStateProviderProvider;
    this.triple3HolderProvider = triple3HolderProvider;
  }

  @Override
  public LocationStatusMonitor get() {
    return newInstance(iAppForegroundBackgroundProviderProvider.get(), coroutineScopeProvider.get(), contextProvider.get(), loginStateProviderProvider.get(), triple3HolderProvider.get());
  }

  public static LocationSettingManagerFactory create(Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider, Provider<LoginStateProvider> loginStateProviderProvider, Provider<Triple3Holder> triple3HolderProvider) {
    return new LocationSettingManagerFactory(iAppForegroundBackgroundProviderProvider, coroutineScopeProvider, contextProvider, loginStateProviderProvider, triple3HolderProvider);
  }

  public static LocationStatusMonitor newInstance(IAppForegroundBackgroundProvider iAppForegroundBackgroundProvider, CoroutineScope coroutineScope, Context context, LoginStateProvider loginStateProvider, Triple3Holder triple3Holder) {
    return new LocationStatusMonitor(iAppForegroundBackgroundProvider, coroutineScope, context, loginStateProvider, triple3Holder);
  }
}
