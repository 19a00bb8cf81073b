package com.garterio.lib_common.di.module;

import app.driver.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the value of AppCommonSingletonBridgingModule.providePushContentHandler() for each get().
 */
public final class AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory implements Factory<EventLogger> {
  public AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory() {
  }

  @Override
  public EventLogger get() {
    return providePushContentHandler();
  }

  public static AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory create() {
    return new AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory();
  }

  public static EventLogger providePushContentHandler() {
    return Preconditions.checkNotNullFromProvides(AppCommonSingletonBridgingModule.INSTANCE.providePushContentHandler());
  }
}
