/*
 * Hilt interface module that serves PriceTransformer with DefaultPriceFormatter. The binding is
 * unscoped, so reuse depends on that class's own scope.
 */
package com.garterio.lib_common.di.module

import app.driver.DefaultPriceFormatter
import app.driver.PriceTransformer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 *Description: price module
 */
@Module
@InstallIn(SingletonComponent::class)
interface PriceModule {

    @Binds
    fun bindPriceTransformer(
        defaultPriceTransformer: DefaultPriceFormatter
    ): PriceTransformer
}
