/*
 * Binds the aliased FlavorSpecificPaymentCheckUtil with no scope, so each injection gets a new
 * instance from its no-argument constructor.
 */
package com.garterio.app_common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.driver.FlavorSpecificPaymentCheckUtil as PaymentCheck

@InstallIn(SingletonComponent::class)
@Module
class FlavorSpecificPaymentCheckModule {

    @Provides
    fun providePaymentCheck(): PaymentCheck {
        return PaymentCheck()
    }

}
