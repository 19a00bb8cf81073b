package com.garterio.global.driver.loggingimpl.di.internal

import app.driver.SensorTrackerBackend
import javax.inject.Named
import app.driver.EventForwarder
import app.driver.FirebaseEventLogger
import app.driver.TrackingLogListener
import app.driver.LogSubscriber
import app.driver.ProfileCache
import app.driver.SensorTracker
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TrackingInternalModule {
    @Binds
    abstract fun bindTracking(eventForwarder: EventForwarder): TrackingLogListener

    /**
     * Two SensorTrackerBackend bindings coexist only because their Named qualifiers differ;
     * injection sites must name "Sensor" or "Cache".
     */
    @Binds
    @Named("Sensor")
    abstract fun bindSensorTracker(sensorTracker: SensorTracker): SensorTrackerBackend

    @Binds
    @Named("Cache")
    abstract fun bindCacheTracker(profileCache: ProfileCache): SensorTrackerBackend

    @Binds
    abstract fun bindTrackingSession(firebaseEventLogger: FirebaseEventLogger): LogSubscriber

    companion object {
        /**
         * Injection sites need the "DispatchersIO" qualifier to receive this dispatcher. It has no
         * scope annotation, so Dispatchers.IO is read for every injection.
         */
        @Named("DispatchersIO")
        @Provides
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }
}
