/*
 * Hilt module that exposes LocationStatusMonitor as both Releasable and LocationStatusSource.
 * Neither binding is scoped, so whether the two share one monitor depends on
 * LocationStatusMonitor's own scope.
 */
package com.garterio.lib_common.di.module

import app.driver.LocationStatusMonitor
import app.driver.LocationStatusSource
import app.driver.Releasable
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LocationModule {
    @Binds
    internal abstract fun bindLocationInit(locationMonitor: LocationStatusMonitor): Releasable

    @Binds
    internal abstract fun bindLocationListener(locationMonitor: LocationStatusMonitor): LocationStatusSource
}
