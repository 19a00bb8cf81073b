/*
 * Hilt module that supplies the map SDK's three delegate interfaces from app.driver classes.
 * IAnalyDelegate maps to AnalyticsDelegate, IBaseDelegate to MapBaseDelegate, and IControlDelegate
 * to MapControlDelegate. None is scoped, so each injection resolves the implementation again.
 */
package com.garterio.lib_common.di.module

import app.driver.AnalyticsDelegate
import app.driver.MapBaseDelegate
import app.driver.MapControlDelegate
import com.ellenia.post.map.common.IAnalyDelegate
import com.ellenia.post.map.common.IControlDelegate
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MapSdkConfigModule {


    @Binds
    abstract fun bindAnalyDelegate(
        analyDelegate: AnalyticsDelegate
    ): IAnalyDelegate

    @Binds
    abstract fun bindBaseDelegateImp(
        baseDelegateImpl: MapBaseDelegate
    ): IBaseDelegate

    @Binds
    abstract fun bindControlDelegateImp(
        controlDelegateImpl: MapControlDelegate
    ): IControlDelegate

}
