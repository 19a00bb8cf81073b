/*
 * Hilt interface module that serves PriceFormatter with PriceFormatConfig. The binding is
 * unscoped, so reuse depends only on how PriceFormatConfig itself is scoped.
 */
package com.garterio.lib_common.di.module

import app.driver.PriceFormatConfig
import app.driver.PriceFormatter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 *Description: currency module
 */
@Module
@InstallIn(SingletonComponent::class)
interface ConfigModule {
    @Binds
    fun bindCurrencyConfigHelper(
        currencyConfigHelper: PriceFormatConfig
    ): PriceFormatter
}
