package app.driver;

import android.content.Context;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, this builds a ZonedDateFormatter from the Context provider.
 */
public final class ContextHelperFactory2 implements lqh {
  private final lty<Context> contextProvider;

  public ContextHelperFactory2(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideHelper();
  }

  /**
   * A new formatter is made on every call.
   */
  public ZonedDateFormatter provideHelper() {
    return newHelper(contextProvider.get());
  }

  public static ContextHelperFactory2 create(lty<Context> contextProvider) {
    return new ContextHelperFactory2(contextProvider);
  }

  public static ZonedDateFormatter newHelper(Context context) {
    return new ZonedDateFormatter(context);
  }
}
