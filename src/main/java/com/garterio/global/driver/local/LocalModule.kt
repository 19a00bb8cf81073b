/*
 * Supplies the app's on-device storage handles through Hilt from the singleton component, so
 * injected classes never open files themselves. It provides three kinds of handle: a configured
 * Json instance, SharedPreferences files looked up by name, and DataStore instances. Each
 * DataStore is either typed (an injected serializer plus a .pb file) or a key-value Preferences
 * store picked out by a @Named qualifier. Every DataStore provider is scoped @Singleton and owns a
 * private coroutine scope on Dispatchers.Default, while the SharedPreferences providers are
 * unscoped and rely on the platform's per-name cache. File names come from literals or from the
 * companion constants, and each name is the on-disk identity of the data already stored under it.
 */
package com.garterio.global.driver.local

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.driver.AdShowSerializer
import app.driver.LocalCommonConfigSerializer
import app.driver.CurrencyConfigSerializer
import app.driver.LocalMetaDataSerializer
import app.driver.OrderFilterSerializer
import app.driver.InboxLatestIdSerializer
import app.driver.LocationLatLngSerializer
import app.driver.TooltipsFlagSerializer
import app.driver.OnboardingInfoSerializer
import app.driver.LocalOrderPhoneNumberInfoSerializer
import app.driver.LocalRegionConfigSerializer
import app.driver.VehicleChangeInfoSerializer
import app.driver.WebLinkInfoSerializer
import com.garterio.global.driver.local.ad.LocalAdShow
import com.garterio.global.driver.local.common_config.LocalCommonConfig
import com.garterio.global.driver.local.currency.LocalCurrencyConfig
import com.garterio.global.driver.local.dmeta.LocalMetaData
import com.garterio.global.driver.local.filter.LocalOrderFilter
import com.garterio.global.driver.local.inbox.LocalInboxLatestId
import com.garterio.global.driver.local.location.LocalLocationLatLng
import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag
import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo
import com.garterio.global.driver.local.region.LocalRegionConfig
import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo
import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json

@InstallIn(SingletonComponent::class)
@Module
class LocalModule {

    /**
     * Injection sites must repeat this exact qualifier string, because the name is the only thing
     * that tells this Json apart from any other Json binding in the graph.
     */
    @Named("DefaultSPDataStoreJson")
    @Singleton
    @Provides
    fun provideSPDataStoreJson(): Json = Json {
        // Lenient parsing accepts input that strict JSON rejects, such as unquoted keys or
        // unquoted string values, so loosely formed text still decodes.
        isLenient = true
        // Fields that the target class does not declare are skipped rather than raising an error,
        // so a model can drop a property without breaking reads of data written earlier.
        ignoreUnknownKeys = true
    }

    /**
     * Unscoped: each injection calls getSharedPreferences again, and the platform returns its
     * cached instance for the same name within a process, so all callers still work on one file.
     */
    @Provides
    fun provideDepositSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE keeps the XML file readable only by this app. The file on disk takes the
        // constant's value, not the constant's name.
        return context.getSharedPreferences(
            NAME_DEPOSIT_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    /**
     * This file is separate from the typed onboarding DataStore below, which writes
     * driver_onboarding.pb, so values saved through one are never visible through the other.
     */
    @Provides
    fun provideOnboardingSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            NAME_ONBOARDING_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    @Provides
    fun provideNotificationSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            NAME_NOTIFICATION_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    @Provides
    fun provideCommonSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            NAME_COMMON_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    @Provides
    fun provideTierPricingOrderSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            NAME_TIER_PRICING_ORDER_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    /**
     * The file name is a literal here rather than a companion constant. Renaming it starts callers
     * on an empty file and leaves the old show counts on disk.
     */
    @Provides
    fun provideMaskBottomSheetSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
        "mask_bottom_sheet_show_times",
        Context.MODE_PRIVATE
    )

    /**
     * Follows the same pattern as the bottom-sheet provider but uses its own literal file, so the
     * two show-time records never collide.
     */
    @Provides
    fun providePromotionDialogSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
        "promotion_dialog_show_times",
        Context.MODE_PRIVATE
    )

    /**
     * Backed by the file READ_AD_IDS_SHARED_PREFERENCES, which is the constant's value. It is
     * independent of the ad_show.pb DataStore provided further down.
     */
    @Provides
    fun provideReadAdIdsSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            NAME_READ_AD_IDS_SHARED_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    @Singleton
    @Provides
    fun provideLocalDriverOnboardingDataStore(
        @ApplicationContext context: Context,
        onboardingInfoSerializer: OnboardingInfoSerializer
    ): DataStore<LocalDriverOnboardingInfo> {
        // DataStoreFactory.create builds a typed store in which reads decode through the
        // serializer and updateData writes the whole object back. Each store gets its own
        // CoroutineScope with a fresh Job, so stores share no parent job, and nothing in this
        // module cancels that scope.
        return DataStoreFactory.create(
            serializer = onboardingInfoSerializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            // The lambda runs lazily on first access and resolves to
            // filesDir/datastore/driver_onboarding.pb through dataStoreFile.
            context.dataStoreFile(APP_ONBOARD_INFO)
        }
    }

    /**
     * Built the same way as the onboarding store; only the serializer and the file differ. That
     * pairing must stay fixed, because bytes written by one serializer cannot be read back by a
     * different one.
     */
    @Singleton
    @Provides
    fun provideLocalRegionConfigDataStore(
        @ApplicationContext context: Context,
        serializer: LocalRegionConfigSerializer
    ): DataStore<LocalRegionConfig> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(REGION_CONFIG_DATA_STORE)
        }
    }

    /**
     * LocalMetaData is persisted to dmeta.pb. The file name, not the type, is what ties existing
     * data to this store.
     */
    @Singleton
    @Provides
    fun provideLocalMetaDataDataStore(
        @ApplicationContext context: Context,
        serializer: LocalMetaDataSerializer
    ): DataStore<LocalMetaData> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(DMETA_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideLocalCommonConfigDataStore(
        @ApplicationContext context: Context,
        serializer: LocalCommonConfigSerializer
    ): DataStore<LocalCommonConfig> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(COMMON_CONFIG_DATA_STORE)
        }
    }

    /**
     * The serializer is CurrencyConfigSerializer and the stored type is LocalCurrencyConfig. Hilt
     * matches injection sites on the DataStore<LocalCurrencyConfig> type parameter alone.
     */
    @Singleton
    @Provides
    fun provideLocalCurrencyConfigDataStore(
        @ApplicationContext context: Context,
        serializer: CurrencyConfigSerializer
    ): DataStore<LocalCurrencyConfig> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(CURRENCY_CONFIG_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideLocalOrderPhoneNumberDataStore(
        @ApplicationContext context: Context,
        serializer: LocalOrderPhoneNumberInfoSerializer
    ): DataStore<LocalOrderPhoneNumberInfo> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(ORDER_PHONE_NUMBER_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideLocalWebLinkDataStore(
        @ApplicationContext context: Context,
        serializer: WebLinkInfoSerializer
    ): DataStore<LocalWebLinkInfoConfig> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(WEB_LINK_INFO_DATA_STORE)
        }
    }

    /**
     * Typed store for ad display state in ad_show.pb, kept apart from the read-ad-ids
     * SharedPreferences file above.
     */
    @Singleton
    @Provides
    fun provideLocalAdShowDataStore(
        @ApplicationContext context: Context,
        serializer: AdShowSerializer
    ): DataStore<LocalAdShow> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(AD_SHOW_DATA_STORE)
        }
    }

    @Named("AppRatingSystemTimeDataStore")
    @Provides
    @Singleton
    fun provideAppRatingSystemTimeDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // PreferenceDataStoreFactory needs no serializer, because keys and value types come from
        // the Preferences.Key objects defined wherever the store is read.
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            // preferencesDataStoreFile appends .preferences_pb, so this resolves to
            // filesDir/datastore/app_rating_system_time.preferences_pb.
            context.preferencesDataStoreFile("app_rating_system_time")
        }
    }

    @Named("DriverAndVersionMappingDataStore")
    @Provides
    @Singleton
    fun provideDriverAndVersionMappingDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            // This literal is upper-case, unlike its neighbours. File names are case-sensitive on
            // disk, so a lower-case spelling would point at a different, empty file.
            context.preferencesDataStoreFile("DRIVER_AND_VERSION_MAPPING")
        }
    }

    @Named("DeliveryPlusDataStore")
    @Provides
    @Singleton
    fun provideDeliveryPlusDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            // Example: the file becomes datastore/delivery_plus.preferences_pb. If two providers
            // used the same literal, two stores would open one file, which DataStore rejects.
            context.preferencesDataStoreFile("delivery_plus")
        }
    }

    /**
     * This qualifier lacks the DataStore suffix most others carry, so injection sites must use
     * DeliveryPerfectRate exactly.
     */
    @Named("DeliveryPerfectRate")
    @Provides
    @Singleton
    fun provideDeliveryPerfectRateDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("delivery_perfect_rate")
        }
    }

    @Named("BatterySaveModeDialogShowFlagDataStore")
    @Provides
    @Singleton
    fun provideBatterySaveModeDialogShowFlagDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("battery_save_mode_dialog_show_flag")
        }
    }

    @Named("ViolationTooltipDataStore")
    @Provides
    @Singleton
    fun provideViolationTooltipDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("violation_tooltip")
        }
    }

    @Named("SameDayTooltipDataStore")
    @Provides
    @Singleton
    fun provideSameDayTooltipDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("sameday_tooltip")
        }
    }

    @Named("SameDayOnboardingDataStore")
    @Provides
    @Singleton
    fun provideSameDayOnboardingDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("sameday_onboarding")
        }
    }

    /**
     * The constant for this store resolves to inbox_red_count.pb, so that file holds
     * LocalInboxLatestId. Keep the value unchanged to retain stored ids.
     */
    @Singleton
    @Provides
    fun provideLocalInboxLatestIdDataStore(
        @ApplicationContext context: Context,
        serializer: InboxLatestIdSerializer
    ): DataStore<LocalInboxLatestId> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(INBOX_LATEST_ID_DATASTORE)
        }
    }

    /**
     * Despite the temp wording in the method name, the value is written to LocalLocationLatLng.pb
     * and survives process restarts until it is overwritten.
     */
    @Singleton
    @Provides
    fun provideLocationTempStoreDataStore(
        @ApplicationContext context: Context,
        serializer: LocationLatLngSerializer
    ): DataStore<LocalLocationLatLng> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(LOCATION_TEMP_STORE_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideOrderFilterStoreDataStore(
        @ApplicationContext context: Context,
        serializer: OrderFilterSerializer
    ): DataStore<LocalOrderFilter> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(ORDER_FILTER_STORE_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideVehicleChangeInfoStoreDataStore(
        @ApplicationContext context: Context,
        serializer: VehicleChangeInfoSerializer
    ): DataStore<LocalVehicleChangeInfo> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(VEHICLE_CHANGE_INFO_DATA_STORE)
        }
    }

    @Singleton
    @Provides
    fun provideDriverProfileTooltipsFlagDataStore(
        @ApplicationContext context: Context,
        serializer: TooltipsFlagSerializer
    ): DataStore<LocalDriverProfileTooltipsFlag> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.dataStoreFile(PROFILE_DRIVER_TOOLTIPS_FLAG_DATA_STORE)
        }
    }

    /**
     * The file is notification_sound.preferences_pb, which is distinct from the
     * NAME_NOTIFICATION_SHARED_PREFERENCES file, so settings in one are not read from the other.
     */
    @Named("NotificationSoundDataStore")
    @Provides
    @Singleton
    fun provideNotificationSoundDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("notification_sound")
        }
    }

    @Named("PooledOrderStopDataStore")
    @Provides
    @Singleton
    fun providePooledOrderStopDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("pooled_order_stop")
        }
    }

    /**
     * The method name says config, but the binding is qualified OtpClientIdDataStore and the file
     * is otp_client_id. Callers are matched by the qualifier, never by the method name.
     */
    @Named("OtpClientIdDataStore")
    @Provides
    @Singleton
    fun provideOtpConfigDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("otp_client_id")
        }
    }

    /**
     * DriverPreference and LoginPreference are separate files, so clearing one leaves the other's
     * keys in place.
     */
    @Named("DriverPreference")
    @Provides
    @Singleton
    fun provideDriverPreferenceDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("driver_preference")
        }
    }

    @Named("LoginPreference")
    @Provides
    @Singleton
    fun provideLoginPreferenceDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("login_preference")
        }
    }

    @Named("DriverSelectionDataStore")
    @Provides
    @Singleton
    fun provideDriverSelectionDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("driver_selection")
        }
    }

    /**
     * OrderPreference is qualified without a DataStore suffix, and its file is
     * order_preference.preferences_pb.
     */
    @Named("OrderPreference")
    @Provides
    @Singleton
    fun provideOrderPreferenceDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("order_preference")
        }
    }

    @Named("StickerCommissionDiscountInfoPreference")
    @Provides
    @Singleton
    fun provideStickerCommissionDiscountInfoPreferenceDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("sticker_commission_discount_info_preference")
        }
    }

    @Named("AppVersionPreference")
    @Provides
    @Singleton
    fun provideAppVersionPreferenceDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("app_version_preference")
        }
    }

    /**
     * The acknowledgement is kept only in privacy_policy_acknowledgement.preferences_pb, so
     * clearing app data resets it along with every other store here.
     */
    @Named("PrivacyPolicyAcknowledgementDataStore")
    @Provides
    @Singleton
    fun providePrivacyPolicyAcknowledgementDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.Default + Job())
        ) {
            context.preferencesDataStoreFile("privacy_policy_acknowledgement")
        }
    }

    /**
     * Holds the file names for the SharedPreferences providers and the typed DataStores above.
     * Changing any value points its store at a new, empty file, so readers then get the
     * serializer's default or empty preferences.
     */
    companion object {
        private const val NAME_DEPOSIT_SHARED_PREFERENCES = "NAME_DEPOSIT_SHARED_PREFERENCES"
        private const val NAME_ONBOARDING_SHARED_PREFERENCES = "NAME_ONBOARDING_SHARED_PREFERENCES"
        private const val NAME_NOTIFICATION_SHARED_PREFERENCES = "NAME_NOTIFICATION_SHARED_PREFERENCES"
        private const val NAME_COMMON_SHARED_PREFERENCES = "NAME_COMMON_SHARED_PREFERENCES"
        private const val NAME_TIER_PRICING_ORDER_SHARED_PREFERENCES = "NAME_TIER_PRICING_ORDER_SHARED_PREFERENCES"
        /**
         * This value has no NAME_ prefix, unlike the other SharedPreferences constants, so the
         * file on disk is READ_AD_IDS_SHARED_PREFERENCES.xml.
         */
        private const val NAME_READ_AD_IDS_SHARED_PREFERENCES = "READ_AD_IDS_SHARED_PREFERENCES"

        /**
         * Typed DataStore file names, each resolved under filesDir/datastore. Each name is used by
         * exactly one provider, which keeps the rule of one open DataStore per file.
         */
        private const val APP_ONBOARD_INFO = "driver_onboarding.pb"
        private const val REGION_CONFIG_DATA_STORE = "regionConfig.pb"
        private const val DMETA_DATA_STORE = "dmeta.pb"
        private const val COMMON_CONFIG_DATA_STORE = "commonConfig.pb"
        private const val CURRENCY_CONFIG_DATA_STORE = "currencyConfig.pb"
        private const val ORDER_PHONE_NUMBER_DATA_STORE = "order_phoneNumber.pb"
        private const val WEB_LINK_INFO_DATA_STORE = "weblinkinfo.pb"
        private const val AD_SHOW_DATA_STORE = "ad_show.pb"
        private const val INBOX_LATEST_ID_DATASTORE = "inbox_red_count.pb"
        /**
         * The mixed-case value is the exact file name, LocalLocationLatLng.pb.
         */
        private const val LOCATION_TEMP_STORE_DATA_STORE = "LocalLocationLatLng.pb"
        private const val ORDER_FILTER_STORE_DATA_STORE = "order_filter.pb"
        private const val VEHICLE_CHANGE_INFO_DATA_STORE = "vehicle_change_info.pb"
        private const val PROFILE_DRIVER_TOOLTIPS_FLAG_DATA_STORE = "profile_driver_tooltips_flag.pb"
    }
}
