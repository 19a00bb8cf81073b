/*
 * Hands out the EventBus returned by the no-argument AppModule.provideEventBus, using one shared
 * factory object held in InstanceHolder.
 */
package com.garterio.lib_common.di.module;

import dagger.internal.Factory;
import app.driver.Preconditions;

import org.simple.eventbus.EventBus;

public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    // Each get() calls the module again, so whether the same bus comes back is decided by
    // AppModule.provideEventBus, not by this factory.
    return provideEventBus();
  }

  public static AppModule_ProvideEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus provideEventBus() {
    return Preconditions.checkNotNull(AppModule.provideEventBus());
  }

  static final class InstanceHolder {
    private static final AppModule_ProvideEventBusFactory INSTANCE = new AppModule_ProvideEventBusFactory();

    private InstanceHolder() {}
  }
}
