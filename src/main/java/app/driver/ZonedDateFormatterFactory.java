package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this builds a ZonedDateFormatter from the Context provider.
 */
public final class ZonedDateFormatterFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ZonedDateFormatterFactory(Provider<Context> contextProvider) {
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

  public static ZonedDateFormatterFactory create(Provider<Context> contextProvider) {
    return new ZonedDateFormatterFactory(contextProvider);
  }

  public static ZonedDateFormatter newHelper(Context context) {
    return new ZonedDateFormatter(context);
  }
}
