/*
 * Supplies the DriveWatchManager from RhSafetyCheckModule.Companion through one shared factory
 * that takes no inputs, and passes the module's result through Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import com.ellenia.post.drive.watch.DriveWatchManager;

import dagger.internal.Factory;
import app.driver.Preconditions;

public final class RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory implements Factory<DriveWatchManager> {
  @Override
  public DriveWatchManager get() {
    return provideDriveWatchManager();
  }

  public static RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriveWatchManager provideDriveWatchManager() {
    // Every get() calls into the companion again, so whether one DriveWatchManager is reused is
    // decided there or by scoping outside this class, not by this factory.
    return Preconditions.checkNotNull(RhSafetyCheckModule.Companion.provideDriveWatchManager());
  }

  static final class InstanceHolder {
    private static final RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory INSTANCE = new RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory();

    private InstanceHolder() {}
  }
}
