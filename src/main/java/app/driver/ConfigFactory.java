/*
 * Builds a RemindSendBillPushHandler from a single context provider, which is called once per
 * get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ConfigFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideConfig();
  }

  public RemindSendBillPushHandler provideConfig() {
    return newInstance(contextProvider.get());
  }

  public static ConfigFactory create(Provider<Context> contextProvider) {
    return new ConfigFactory(contextProvider);
  }

  /**
   * Static path for a context already in hand; it uses no provider at all.
   */
  public static RemindSendBillPushHandler newInstance(Context context) {
    return new RemindSendBillPushHandler(context);
  }
}
