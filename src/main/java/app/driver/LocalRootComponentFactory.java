/*
 * get() forwards to the static provideLocalRootComponent, which returns
 * LocalModule.provideSPDataStoreJson() after Preconditions.checkNotNull. The module reference is
 * the only state kept, so each get() calls the module again rather than reusing an earlier Json.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.global.driver.local.LocalModule;
import kotlinx.serialization.json.Json;

/**
 * Supplies the Json from LocalModule; it needs no context, so it has no providers to
 * resolve.
 */
public final class LocalRootComponentFactory implements Factory {
  private final LocalModule module;

  @Override
  public Object get() {
    return provideLocalRootComponent();
  }

  public LocalRootComponentFactory(LocalModule module) {
    this.module = module;
  }

  public Json provideLocalRootComponent() {
    return provideLocalRootComponent(module);
  }

  public static LocalRootComponentFactory create(LocalModule module) {
    return new LocalRootComponentFactory(module);
  }

  /**
   * Callable without an instance when a module is already at hand.
   */
  public static Json provideLocalRootComponent(LocalModule instance) {
    return Preconditions.checkNotNull(instance.provideSPDataStoreJson());
  }
}
