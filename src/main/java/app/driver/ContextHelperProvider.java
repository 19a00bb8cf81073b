package app.driver;

import android.content.Context;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, this provider builds a PhoneDialer from the Context provider.
 */
public final class ContextHelperProvider implements lqh {
  private final lty<Context> contextProvider;

  public ContextHelperProvider(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideContextHelper();
  }

  /**
   * A new PhoneDialer is made on every call; the Context is resolved each time as well.
   */
  public PhoneDialer provideContextHelper() {
    return newContextHelper(contextProvider.get());
  }

  public static ContextHelperProvider create(lty<Context> contextProvider) {
    return new ContextHelperProvider(contextProvider);
  }

  public static PhoneDialer newContextHelper(Context context) {
    return new PhoneDialer(context);
  }
}
