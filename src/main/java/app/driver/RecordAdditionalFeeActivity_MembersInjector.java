/*
 * Static helpers that each assign one dependency straight into a field of a
 * RecordAdditionalFeeActivity. The dependencies are its view model factory, a time provider, a
 * price formatter, a price transformer, a Triple3Holder, a logger and a KeyValueStore. The class
 * implements no injector interface, so a caller invokes each method itself, and the fields must be
 * reachable from this package.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;

public final class RecordAdditionalFeeActivity_MembersInjector {
    
    /**
     * Each method simply overwrites its field, so a second call keeps the last value passed.
     */
    public static void injectViewModelFactory(RecordAdditionalFeeActivity instance, RecordAdditionalFeeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    
    public static void injectCurrentTime(RecordAdditionalFeeActivity instance, TimeProvider currentTime) {
        instance.currentTime = currentTime;
    }
    
    public static void injectCurrencyConfigHelper(RecordAdditionalFeeActivity instance, PriceFormatter currencyConfigHelper) {
        instance.currencyConfigHelper = currencyConfigHelper;
    }
    
    public static void injectPriceTransformer(RecordAdditionalFeeActivity instance, PriceTransformer priceTransformer) {
        instance.priceTransformer = priceTransformer;
    }
    
    public static void injectAppCoroutineDispatchers(RecordAdditionalFeeActivity instance, Triple3Holder appCoroutineDispatchers) {
        instance.appCoroutineDispatchers = appCoroutineDispatchers;
    }
    
    public static void injectAppLogger(RecordAdditionalFeeActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
    
    public static void injectFirebaseRemoteConfigProvider(RecordAdditionalFeeActivity instance, KeyValueStore firebaseRemoteConfigProvider) {
        instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    }
}
