package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;

/** Dagger-shaped factory: each get() builds a new GdAiModelInitializer from its providers. */
public final class AiWrapperFactory implements Factory<GdAiModelInitializer> {
  private final Provider<LoginStateProvider> loginStateProviderProvider;
  private final Provider<Context> contextProvider;
  private final Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider;

  public AiWrapperFactory(Provider<LoginStateProvider> loginStateProviderProvider, Provider<Context> contextProvider, Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider) {
    this.loginStateProviderProvider = loginStateProviderProvider;
    this.contextProvider = contextProvider;
    this.iAppForegroundBackgroundProviderProvider = iAppForegroundBackgroundProviderProvider;
  }

  @Override
  public GdAiModelInitializer get() {
    return newInstance(loginStateProviderProvider.get(), contextProvider.get(), iAppForegroundBackgroundProviderProvider.get());
  }

  public static AiWrapperFactory create(Provider<LoginStateProvider> loginStateProviderProvider, Provider<Context> contextProvider, Provider<IAppForegroundBackgroundProvider> iAppForegroundBackgroundProviderProvider) {
    return new AiWrapperFactory(loginStateProviderProvider, contextProvider, iAppForegroundBackgroundProviderProvider);
  }

  public static GdAiModelInitializer newInstance(LoginStateProvider loginStateProvider, Context context, IAppForegroundBackgroundProvider iAppForegroundBackgroundProvider) {
    return new GdAiModelInitializer(loginStateProvider, context, iAppForegroundBackgroundProvider);
  }
}
