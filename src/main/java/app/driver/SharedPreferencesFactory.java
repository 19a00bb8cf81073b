/*
 * Dagger factory that obtains the common SharedPreferences from LocalModule, using a Context taken
 * from the provider on each get. The module's result goes through Dagger's
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException if the module returned
 * null, so callers never receive null.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.garterio.global.driver.local.LocalModule;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(LocalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonSharedPreferences(context));
  }
}
