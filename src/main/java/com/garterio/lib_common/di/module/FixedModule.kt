/*
 * Hilt module that binds SpFixer to QueuedWorkFixer only under the name qualifier defined here.
 */
package com.garterio.lib_common.di.module

import app.driver.QueuedWorkFixer
import app.driver.SpFixer
import javax.inject.Named
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 *Description: fixed module
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FixedModule {

    companion object {

        const val FIXED_SP = "sp"
    }

    @Named(FIXED_SP)
    @Binds
    abstract fun bindFixedSPreferenceStrategy(
        fixedSPreferenceStrategy: QueuedWorkFixer,
    ): SpFixer

}
