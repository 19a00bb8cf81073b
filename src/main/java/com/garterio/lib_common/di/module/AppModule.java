package com.garterio.lib_common.di.module;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.integration.cache.CacheType;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.driver.DefaultPinningSettings;
import app.driver.DeviceInfoHelper;
import app.driver.DriverTripInfo;
import app.driver.EventSink;
import app.driver.GlobalEncryptManager;
import app.driver.HttpClientConfigurer;
import app.driver.DriverLogger;
import app.driver.StringListProvider;
import app.driver.Ticker;
import app.driver.Triple3Holder;
import dagger.Lazy;

/**
 * The app-wide values the component provides through its AppModule_* factories.
 */
public final class AppModule {

    private AppModule() {
    }

    public static Context provideContext(Application application) {
        return application;
    }

    public static Gson provideGson(Application application) {
        return new Gson();
    }

    /** The extras cache, built by the cache factory for {@link CacheType#EXTRAS}. */
    @SuppressWarnings("unchecked")
    public static Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        return (Cache<String, Object>) cacheFactory.build(CacheType.EXTRAS);
    }

    /** Extra fragment lifecycle callbacks; none beyond the component's own. */
    public static List<FragmentManager.FragmentLifecycleCallbacks> provideFragmentLifecycles() {
        return new ArrayList<>();
    }

    /** True: this component is the production release variant's (indiaPrdRelease). */
    public static Boolean provideIsPrd() {
        return Boolean.TRUE;
    }

    public static String providePackageName(Context context) {
        return context.getPackageName();
    }

    public static String provideDeviceId(Context context) {
        return DeviceInfoHelper.getDeviceId(context);
    }

    public static EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    public static StringListProvider provideCertificateLoader() {
        return new DefaultPinningSettings();
    }

    /** Certificate pinning in production, the pass-through configurer otherwise. */
    public static HttpClientConfigurer provideSSLPinning(Lazy<? extends HttpClientConfigurer> sslPinningProviderImpl,
                                                         Lazy<? extends HttpClientConfigurer> sslPinningProviderNoop) {
        return provideIsPrd() ? sslPinningProviderImpl.get() : sslPinningProviderNoop.get();
    }

    public static GlobalEncryptManager provideSignatureUtil(Context context, DriverTripInfo appConfig,
                                                            EventSink sensorTrackHandler, Ticker ntp,
                                                            Triple3Holder appCoroutineDispatchers, DriverLogger appLogger) {
        return new GlobalEncryptManager(context, appConfig, sensorTrackHandler, ntp, appCoroutineDispatchers, appLogger);
    }
}
