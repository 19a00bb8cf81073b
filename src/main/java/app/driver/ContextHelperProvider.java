/*
 * Makes PhoneDialer objects from a Context provider. get() calls provideContextHelper, which
 * resolves the Context and passes it to newContextHelper, so a new PhoneDialer is built on every
 * call.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextHelperProvider implements Factory {
  private final Provider<Context> contextProvider;

  public ContextHelperProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideContextHelper();
  }

  public PhoneDialer provideContextHelper() {
    return newContextHelper(contextProvider.get());
  }

  public static ContextHelperProvider create(Provider<Context> contextProvider) {
    return new ContextHelperProvider(contextProvider);
  }

  public static PhoneDialer newContextHelper(Context context) {
    return new PhoneDialer(context);
  }
}
