package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;

/**
 * Builds a TokenInvalidHandlerImpl from a context, an intent provider, login state, a logger and a
 * coroutine scope.
 */
public final class TokenInvalidHandlerFactory implements Factory<TokenInvalidHandlerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ITokenInvalidIntentProvider> tokenIntentProvider;

  private final Provider<LoginStateProvider> loginStateProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TokenInvalidHandlerFactory(Provider<Context> contextProvider,
      Provider<ITokenInvalidIntentProvider> tokenIntentProvider,
      Provider<LoginStateProvider> loginStateProvider, Provider<DriverLogger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.tokenIntentProvider = tokenIntentProvider;
    this.loginStateProvider = loginStateProvider;
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TokenInvalidHandlerImpl get() {
    // Every call re-reads all five providers. The field named loginStateProvider holds a Provider
    // of LoginStateProvider, so get() is needed to unwrap it.
    return newInstance(contextProvider.get(), tokenIntentProvider.get(), loginStateProvider.get(), loggerProvider.get(), coroutineScopeProvider.get());
  }

  public static TokenInvalidHandlerFactory create(Provider<Context> contextProvider,
      Provider<ITokenInvalidIntentProvider> tokenIntentProvider,
      Provider<LoginStateProvider> loginStateProvider, Provider<DriverLogger> loggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TokenInvalidHandlerFactory(contextProvider, tokenIntentProvider, loginStateProvider, loggerProvider, coroutineScopeProvider);
  }

  /**
   * Parameter order must match the TokenInvalidHandlerImpl constructor. The scope comes last here,
   * but second in other factories.
   */
  public static TokenInvalidHandlerImpl newInstance(Context context,
      ITokenInvalidIntentProvider tokenIntentProvider, LoginStateProvider loginStateProvider,
      DriverLogger logger, CoroutineScope coroutineScope) {
    return new TokenInvalidHandlerImpl(context, tokenIntentProvider, loginStateProvider, logger, coroutineScope);
  }
}
