/*
 * Supplies the kotlinx.serialization Json instance from PushModule through Dagger's Factory.
 * create() returns one shared factory held by InstanceHolder. Each get() still calls
 * PushModule.Companion.provideJson() again, so whether the Json is shared depends on PushModule.
 */
package app.driver;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

import com.garterio.common_android.di.PushModule;

public final class PushModuleFactory implements Factory {

  @Override
  public Object get() {
    return provideInstance();
  }

  public Json provideInstance() {
    return providePushModule();
  }

  public static PushModuleFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Json providePushModule() {

    return Preconditions.checkNotNullFromProvides(PushModule.Companion.provideJson());
  }

  static final class InstanceHolder {
    private static final PushModuleFactory INSTANCE = new PushModuleFactory();

    static PushModuleFactory getInstance() {
      return INSTANCE;
    }
  }
}
