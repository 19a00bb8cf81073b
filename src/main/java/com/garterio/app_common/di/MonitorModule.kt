/*
 * A Hilt module that builds five monitoring and reporting objects as app-wide singletons. Each one
 * is built from the shared AnalyticsTracker, and some also take trip info, the delivery request or
 * a key-value store from elsewhere in the graph. Hilt calls each method once and reuses the
 * result, so every object keeps the dependencies it received at first injection.
 */
package com.garterio.app_common.di

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverKitEventReporter
import app.driver.DriverTripInfo
import app.driver.KeyValueStore
import app.driver.OrderFlowReporter
import app.driver.PullToRefreshEventReporter
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MonitorModule {
    /**
     * Hilt binds by return type, not method name, so this provides PullToRefreshEventReporter.
     * Renaming the method changes nothing for consumers.
     */
    @Provides
    @Singleton
    fun provideEventMonitor(
        analyticsTracker: AnalyticsTracker,
        driverTripInfo: DriverTripInfo,
        deliveryRequest: DeliveryRequest
    ): PullToRefreshEventReporter {
        return PullToRefreshEventReporter(
            analyticsTracker,
            driverTripInfo,
            deliveryRequest
        )
    }

    @Provides
    @Singleton
    fun provideOrderFlowMonitor(
        analyticsTracker: AnalyticsTracker,
    ): OrderFlowMonitor {
        return OrderFlowMonitor(
            analyticsTracker,
        )
    }

    @Provides
    @Singleton
    fun provideSecondaryMonitor(
        analyticsTracker: AnalyticsTracker
    ): DriverKitEventReporter {
        return DriverKitEventReporter(
            analyticsTracker
        )
    }

    /**
     * Takes the same three dependencies as the PullToRefreshEventReporter binding.
     */
    @Provides
    @Singleton
    fun provideImageUploadMonitor(
        analyticsTracker: AnalyticsTracker,
        driverTripInfo: DriverTripInfo,
        request: DeliveryRequest
    ): ImageUploadMonitor {
        return ImageUploadMonitor(
            analyticsTracker,
            driverTripInfo,
            request
        )
    }

    /**
     * Despite its name, this provides OrderFlowReporter. The globalKeyValueStore parameter is
     * resolved by its KeyValueStore type alone.
     */
    @Provides
    @Singleton
    fun provideSingleInputMonitor(
        analyticsTracker: AnalyticsTracker,
        globalKeyValueStore: KeyValueStore
    ): OrderFlowReporter {
        return OrderFlowReporter(
            analyticsTracker,
            globalKeyValueStore,
        )
    }

}
