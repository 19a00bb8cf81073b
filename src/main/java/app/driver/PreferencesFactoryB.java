/*
 * Supplies the SharedPreferences that LocalModule.provideOnboardingSharedPreferences builds from a
 * Context. get() takes a Context from the provider and forwards to the static providePreferences.
 * That method calls the module and returns its result after Preconditions.checkNotNull. No
 * instance is kept, so each get() reaches the module again.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.garterio.global.driver.local.LocalModule;

public final class PreferencesFactoryB implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return providePreferences();
  }

  public PreferencesFactoryB(LocalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public SharedPreferences providePreferences() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesFactoryB create(LocalModule module, Provider<Context> contextProvider) {
    return new PreferencesFactoryB(module, contextProvider);
  }

  /**
   * Callable without an instance when the module and Context are already held.
   */
  public static SharedPreferences providePreferences(LocalModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOnboardingSharedPreferences(context));
  }
}
