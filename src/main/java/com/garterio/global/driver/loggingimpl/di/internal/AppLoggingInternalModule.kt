/*
 * Hilt module in the singleton component that supplies the BatchEncoder. A Named boolean flag
 * selects which of two logger-source implementations wraps the injected delegating and no-op
 * providers.
 */
package com.garterio.global.driver.loggingimpl.di.internal

import app.driver.BatchEncoder
import javax.inject.Named
import app.driver.DefaultLoggerSource
import app.driver.DelegatingLoggerProvider
import app.driver.ExtendedLoggerSource
import app.driver.NoOpLoggerProvider
import app.driver.DebugTreeBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppLoggingInternalModule {

    companion object {
        /**
         * The method has no scope annotation, so Dagger builds a new encoder for each injection.
         * The "IsPrd" Boolean must be bound under that name elsewhere in the graph, or the graph
         * fails to compile.
         */
        @Provides
        fun provideBatchEncoder(
            @Named("IsPrd") isPrd: Boolean,
            delegatingLoggerProvider: DelegatingLoggerProvider,
            reportBuilder: DebugTreeBuilder,
            noOpLoggerProvider: NoOpLoggerProvider,
        ): BatchEncoder {
            // The "IsPrd" flag picks the encoder: DefaultLoggerSource when true,
            // ExtendedLoggerSource otherwise. Only the second receives the DebugTreeBuilder,
            // although both are always injected.
            return if (isPrd) {
                DefaultLoggerSource(delegatingLoggerProvider, noOpLoggerProvider)
            } else {
                ExtendedLoggerSource(delegatingLoggerProvider, reportBuilder, noOpLoggerProvider)
            }
        }
    }
}
