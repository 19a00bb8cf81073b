/*
 * Wires the remote data layer. It pairs remote implementation classes with the data-source
 * interfaces they are exposed as, and builds two OkHttp clients that share one timeout, a custom
 * Dns and fixed interceptor orders. It also configures the Json used for Retrofit conversion,
 * builds Retrofit instances whose base URL comes from decryptString and whose calls go through a
 * lazily obtained client, and creates the Retrofit service proxies. decryptString relies on
 * decodeMethodName and on reflective methods kept in MethodCache.cache, so the first decode pays
 * the lookup cost and later decodes reuse the cached Method objects. dispatch offers one numbered
 * entry into several providers and into the lazy call path.
 */
package com.garterio.global.driver.remote

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.plus.RemoteDeliveryPlusDataSourceImpl
import dagger.Lazy
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import app.driver.AccountStatusDataSource
import app.driver.AdApi
import app.driver.AnnouncementDataSource
import app.driver.TrackingInterceptor as AnyDoorInterceptor
import app.driver.AppConfigDataSource
import app.driver.AttendanceDataSource
import app.driver.BankAccountDataSource
import app.driver.BannerDataSource
import app.driver.BonusDataSource
import app.driver.DriverTripInfo as BuildInfo
import app.driver.CampaignDataSource
import app.driver.CancelReasonDataSource
import app.driver.CapacityDataSource
import app.driver.CashOutDataSource
import app.driver.ChatDataSource
import app.driver.CheckinDataSource
import app.driver.CipherState
import app.driver.CityDataSource
import app.driver.TimeoutInterceptor as ClientInterceptor
import app.driver.CommissionDataSource
import app.driver.ComplaintDataSource
import app.driver.ConsentDataSource
import app.driver.ContractApi
import app.driver.CouponDataSource
import app.driver.ReportEmergencyApi as CsApi
import app.driver.PromotionDialogApi as DailyGoalApi
import okhttp3.Interceptor
import app.driver.DeliveryModeApi
import app.driver.BannerApi as DeliveryPlusApi
import app.driver.DeliveryPlusDataSource
import app.driver.DeliveryProofDataSource
import app.driver.DeviceDataSource
import app.driver.SslPinningInterceptor as DeviceInterceptor
import app.driver.DispatchDataSource
import app.driver.DocumentDataSource
import app.driver.DriverApiService
import app.driver.DriverLevelDataSource
import app.driver.DriverApiMarker as DriverMarkerApi
import app.driver.DriverProfileService
import app.driver.MainApiService
import app.driver.HomeServiceApi as DriverWrapperApi
import app.driver.EarningsDataSource
import app.driver.EmergencyDataSource
import app.driver.HeaderSigningInterceptor as ErrorCodeInterceptor
import app.driver.EtaDataSource
import app.driver.FaqDataSource
import app.driver.FeedbackDataSource
import app.driver.FleetDataSource
import app.driver.ResponseErrorInterceptor as GaodeCookieInterceptor
import app.driver.GeofenceDataSource
import app.driver.HeatmapDataSource
import app.driver.HelpDataSource
import app.driver.InboxApi
import app.driver.IncentiveDataSource
import app.driver.InfractionAppealApiService as InfractionAppealApi
import app.driver.InterceptorProvider as InsecureInterceptor
import app.driver.InsuranceDataSource
import app.driver.InvoiceDataSource
import app.driver.ResponseInterceptor as JpushCookieInterceptor
import app.driver.NetworkTimeoutConfig as JpushRemoteConfigApi
import app.driver.RecordServiceApi as JsonConverterApi
import app.driver.LanguageDataSource
import app.driver.LeaderboardDataSource
import app.driver.LocationDataSource
import app.driver.DriverBackendApi as LoginApi
import app.driver.HttpClientConfigurer as MagicInterceptor
import app.driver.MaintenanceDataSource
import app.driver.MessageDataSource
import app.driver.ReflectionCache as MethodCache
import app.driver.NavigationDataSource
import app.driver.NotificationDataSource
import app.driver.OnboardingApi
import app.driver.DriverOrderApi as OrderApi
import app.driver.OrderHistoryDataSource
import app.driver.OrderPoolDataSource
import app.driver.OtpApi
import app.driver.PaymentDataSource
import app.driver.PenaltyDataSource
import app.driver.SignInterceptor as PersistentCookieJar
import app.driver.PhotoUploadDataSource
import app.driver.PooledOrderApi
import app.driver.PrivacyPolicyApi
import app.driver.PromotionDataSource
import app.driver.QuizDataSource
import app.driver.RatingDataSource
import app.driver.ReferralDataSource
import app.driver.RegistrationDataSource
import app.driver.RemoteAccountStatusDataSourceImpl
import app.driver.RemoteAnnouncementDataSourceImpl
import app.driver.RemoteAppConfigDataSourceImpl
import app.driver.RemoteAttendanceDataSourceImpl
import app.driver.RemoteBankAccountDataSourceImpl
import app.driver.RemoteBannerDataSourceImpl
import app.driver.RemoteBonusDataSourceImpl
import app.driver.RemoteCampaignDataSourceImpl
import app.driver.RemoteCancelReasonDataSourceImpl
import app.driver.RemoteCapacityDataSourceImpl
import app.driver.RemoteCashOutDataSourceImpl
import app.driver.RemoteChatDataSourceImpl
import app.driver.RemoteCheckinDataSourceImpl
import app.driver.RemoteCityDataSourceImpl
import app.driver.RemoteCommissionDataSourceImpl
import app.driver.RemoteComplaintDataSourceImpl
import app.driver.RemoteConsentDataSourceImpl
import app.driver.RemoteCouponDataSourceImpl
import app.driver.RemoteDeliveryProofDataSourceImpl
import app.driver.RemoteDeviceDataSourceImpl
import app.driver.RemoteDispatchDataSourceImpl
import app.driver.RemoteDocumentDataSourceImpl
import app.driver.RemoteDriverLevelDataSourceImpl
import app.driver.DriverProfileServiceImpl as RemoteDriverProfileServiceImpl
import app.driver.RemoteEarningsDataSourceImpl
import app.driver.RemoteEmergencyDataSourceImpl
import app.driver.RemoteEtaDataSourceImpl
import app.driver.RemoteFaqDataSourceImpl
import app.driver.RemoteFeedbackDataSourceImpl
import app.driver.RemoteFleetDataSourceImpl
import app.driver.RemoteGeofenceDataSourceImpl
import app.driver.RemoteHeatmapDataSourceImpl
import app.driver.RemoteHelpDataSourceImpl
import app.driver.RemoteIncentiveDataSourceImpl
import app.driver.RemoteInsuranceDataSourceImpl
import app.driver.RemoteInvoiceDataSourceImpl
import app.driver.RemoteLanguageDataSourceImpl
import app.driver.RemoteLeaderboardDataSourceImpl
import app.driver.RemoteLocationDataSourceImpl
import app.driver.RemoteMaintenanceDataSourceImpl
import app.driver.RemoteMessageDataSourceImpl
import app.driver.RemoteNavigationDataSourceImpl
import app.driver.RemoteNotificationDataSourceImpl
import app.driver.RemoteOrderHistoryDataSourceImpl
import app.driver.RemoteOrderPoolDataSourceImpl
import app.driver.RemotePaymentDataSourceImpl
import app.driver.RemotePenaltyDataSourceImpl
import app.driver.RemotePhotoUploadDataSourceImpl
import app.driver.RemotePromotionDataSourceImpl
import app.driver.RemoteQuizDataSourceImpl
import app.driver.RemoteRatingDataSourceImpl
import app.driver.RemoteReferralDataSourceImpl
import app.driver.RemoteRegistrationDataSourceImpl
import app.driver.RemoteRewardDataSourceImpl
import app.driver.RemoteScheduleDataSourceImpl
import app.driver.RemoteShiftDataSourceImpl
import app.driver.RemoteSurveyDataSourceImpl
import app.driver.RemoteTaxDataSourceImpl
import app.driver.RemoteTipDataSourceImpl
import app.driver.RemoteTollDataSourceImpl
import app.driver.RemoteTrainingDataSourceImpl
import app.driver.RemoteVehicleDataSourceImpl
import app.driver.RemoteVehicleInspectionDataSourceImpl
import app.driver.RemoteVerificationDataSourceImpl
import app.driver.RemoteWithdrawalDataSourceImpl
import app.driver.RemoteZoneDataSourceImpl
import app.driver.RewardDataSource
import app.driver.RideOrderApi
import app.driver.CpfApi as RouteApi
import app.driver.ScheduleDataSource
import app.driver.ShiftDataSource
import app.driver.StickerApi
import app.driver.SurveyDataSource
import app.driver.TaskApi
import app.driver.TaxDataSource
import app.driver.TipDataSource
import app.driver.DomainRouteInterceptor as TokenInterceptor
import app.driver.TollDataSource
import app.driver.TrainingDataSource
import app.driver.VehicleDataSource
import app.driver.VehicleInspectionDataSource
import app.driver.VerificationDataSource
import app.driver.WalletApi
import app.driver.WithdrawalDataSource
import app.driver.ZoneDataSource
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Each abstract method names one remote implementation and the interface it is exposed as; none
 * has a body, and all concrete network setup lives in the companion.
 */
abstract class RemoteModule {

    /**
     * Pattern shared by every abstract method below: the parameter type is the implementation and
     * the return type is the interface it is handed out as, so a new data source is added as one
     * more such pair.
     */
    abstract fun bindAccountStatusDataSource(src: RemoteAccountStatusDataSourceImpl): AccountStatusDataSource

    abstract fun bindAppConfigDataSource(src: RemoteAppConfigDataSourceImpl): AppConfigDataSource

    abstract fun bindAttendanceDataSource(src: RemoteAttendanceDataSourceImpl): AttendanceDataSource

    abstract fun bindBankAccountDataSource(src: RemoteBankAccountDataSourceImpl): BankAccountDataSource

    abstract fun bindBonusDataSource(src: RemoteBonusDataSourceImpl): BonusDataSource

    abstract fun bindCampaignDataSource(src: RemoteCampaignDataSourceImpl): CampaignDataSource

    abstract fun bindCancelReasonDataSource(src: RemoteCancelReasonDataSourceImpl): CancelReasonDataSource

    abstract fun bindCashOutDataSource(src: RemoteCashOutDataSourceImpl): CashOutDataSource

    abstract fun bindChatDataSource(src: RemoteChatDataSourceImpl): ChatDataSource

    abstract fun bindCheckinDataSource(src: RemoteCheckinDataSourceImpl): CheckinDataSource

    abstract fun bindCityDataSource(src: RemoteCityDataSourceImpl): CityDataSource

    abstract fun bindCommissionDataSource(src: RemoteCommissionDataSourceImpl): CommissionDataSource

    abstract fun bindCouponDataSource(src: RemoteCouponDataSourceImpl): CouponDataSource

    abstract fun bindDeviceDataSource(src: RemoteDeviceDataSourceImpl): DeviceDataSource

    abstract fun bindDocumentDataSource(src: RemoteDocumentDataSourceImpl): DocumentDataSource

    abstract fun bindDriverLevelDataSource(src: RemoteDriverLevelDataSourceImpl): DriverLevelDataSource

    abstract fun bindEarningsDataSource(src: RemoteEarningsDataSourceImpl): EarningsDataSource

    abstract fun bindEmergencyDataSource(src: RemoteEmergencyDataSourceImpl): EmergencyDataSource

    abstract fun bindFeedbackDataSource(src: RemoteFeedbackDataSourceImpl): FeedbackDataSource

    abstract fun bindFleetDataSource(src: RemoteFleetDataSourceImpl): FleetDataSource

    abstract fun bindHeatmapDataSource(src: RemoteHeatmapDataSourceImpl): HeatmapDataSource

    abstract fun bindIncentiveDataSource(src: RemoteIncentiveDataSourceImpl): IncentiveDataSource

    abstract fun bindInsuranceDataSource(src: RemoteInsuranceDataSourceImpl): InsuranceDataSource

    abstract fun bindLanguageDataSource(src: RemoteLanguageDataSourceImpl): LanguageDataSource

    abstract fun bindLeaderboardDataSource(src: RemoteLeaderboardDataSourceImpl): LeaderboardDataSource

    abstract fun bindLocationDataSource(src: RemoteLocationDataSourceImpl): LocationDataSource

    abstract fun bindMaintenanceDataSource(src: RemoteMaintenanceDataSourceImpl): MaintenanceDataSource

    abstract fun bindNotificationDataSource(src: RemoteNotificationDataSourceImpl): NotificationDataSource

    abstract fun bindOrderHistoryDataSource(src: RemoteOrderHistoryDataSourceImpl): OrderHistoryDataSource

    abstract fun bindOrderPoolDataSource(src: RemoteOrderPoolDataSourceImpl): OrderPoolDataSource

    abstract fun bindPaymentDataSource(src: RemotePaymentDataSourceImpl): PaymentDataSource

    abstract fun bindPenaltyDataSource(src: RemotePenaltyDataSourceImpl): PenaltyDataSource

    abstract fun bindPhotoUploadDataSource(src: RemotePhotoUploadDataSourceImpl): PhotoUploadDataSource

    abstract fun bindPromotionDataSource(src: RemotePromotionDataSourceImpl): PromotionDataSource

    abstract fun bindRatingDataSource(src: RemoteRatingDataSourceImpl): RatingDataSource

    abstract fun bindReferralDataSource(src: RemoteReferralDataSourceImpl): ReferralDataSource

    abstract fun bindRegistrationDataSource(src: RemoteRegistrationDataSourceImpl): RegistrationDataSource

    abstract fun bindRewardDataSource(src: RemoteRewardDataSourceImpl): RewardDataSource

    abstract fun bindScheduleDataSource(src: RemoteScheduleDataSourceImpl): ScheduleDataSource

    abstract fun bindShiftDataSource(src: RemoteShiftDataSourceImpl): ShiftDataSource

    abstract fun bindSurveyDataSource(src: RemoteSurveyDataSourceImpl): SurveyDataSource

    abstract fun bindTipDataSource(src: RemoteTipDataSourceImpl): TipDataSource

    abstract fun bindTollDataSource(src: RemoteTollDataSourceImpl): TollDataSource

    abstract fun bindTrainingDataSource(src: RemoteTrainingDataSourceImpl): TrainingDataSource

    abstract fun bindVehicleDataSource(src: RemoteVehicleDataSourceImpl): VehicleDataSource

    abstract fun bindVehicleInspectionDataSource(src: RemoteVehicleInspectionDataSourceImpl): VehicleInspectionDataSource

    abstract fun bindVerificationDataSource(src: RemoteVerificationDataSourceImpl): VerificationDataSource

    abstract fun bindWithdrawalDataSource(src: RemoteWithdrawalDataSourceImpl): WithdrawalDataSource

    /**
     * The only pairing whose implementation is imported from the dapi.plus package rather than
     * app.driver.
     */
    abstract fun bindDeliveryPlusDataSource(src: RemoteDeliveryPlusDataSourceImpl): DeliveryPlusDataSource

    abstract fun bindZoneDataSource(src: RemoteZoneDataSourceImpl): ZoneDataSource

    abstract fun bindAnnouncementDataSource(src: RemoteAnnouncementDataSourceImpl): AnnouncementDataSource

    /**
     * Unlike its neighbours, this pairs a service implementation, imported under the alias
     * RemoteDriverProfileServiceImpl, with DriverProfileService rather than with a data source.
     */
    abstract fun bindDriverProfileService(src: RemoteDriverProfileServiceImpl): DriverProfileService

    abstract fun bindBannerDataSource(src: RemoteBannerDataSourceImpl): BannerDataSource

    abstract fun bindCapacityDataSource(src: RemoteCapacityDataSourceImpl): CapacityDataSource

    abstract fun bindComplaintDataSource(src: RemoteComplaintDataSourceImpl): ComplaintDataSource

    abstract fun bindConsentDataSource(src: RemoteConsentDataSourceImpl): ConsentDataSource

    abstract fun bindDeliveryProofDataSource(src: RemoteDeliveryProofDataSourceImpl): DeliveryProofDataSource

    abstract fun bindDispatchDataSource(src: RemoteDispatchDataSourceImpl): DispatchDataSource

    abstract fun bindEtaDataSource(src: RemoteEtaDataSourceImpl): EtaDataSource

    abstract fun bindFaqDataSource(src: RemoteFaqDataSourceImpl): FaqDataSource

    abstract fun bindGeofenceDataSource(src: RemoteGeofenceDataSourceImpl): GeofenceDataSource

    abstract fun bindHelpDataSource(src: RemoteHelpDataSourceImpl): HelpDataSource

    abstract fun bindInvoiceDataSource(src: RemoteInvoiceDataSourceImpl): InvoiceDataSource

    abstract fun bindMessageDataSource(src: RemoteMessageDataSourceImpl): MessageDataSource

    abstract fun bindNavigationDataSource(src: RemoteNavigationDataSourceImpl): NavigationDataSource

    abstract fun bindQuizDataSource(src: RemoteQuizDataSourceImpl): QuizDataSource

    abstract fun bindTaxDataSource(src: RemoteTaxDataSourceImpl): TaxDataSource

    /**
     * Holds the state read by decryptString and decodeMethodName, together with every concrete
     * provider.
     */
    companion object {
        /**
         * Source bytes for decodeMethodName: the first read is at index 4 - 4 * indexSeed, and
         * each output byte after the first consumes one more entry, so the array must be long
         * enough for the requested output length.
         */
        private val encodedBytes = byteArrayOf()

        private val seed = 174

        /**
         * Grid used by the pair pass in decryptString: each entry is mapped through the reflective
         * char method, and every lookup index row * width + column must stay below its size.
         */
        private val decodeTable = charArrayOf()

        /**
         * Mapped through the same reflective char method as the table entries; the code of the
         * mapped char becomes the grid width.
         */
        private val hashConst = '\u99da'

        /**
         * Main client: one timeout for connect, read and write, a custom Dns, optional network
         * logging, nine application interceptors in a fixed order, and a final pass through
         * magicInterceptor.configure.
         */
        @Singleton
        fun provideOkHttpClient(
            build: BuildInfo,
            loggingInterceptor: HttpLoggingInterceptor,
            tokenInterceptor: TokenInterceptor,
            debugInterceptor: Interceptor,
            errorCodeInterceptor: ErrorCodeInterceptor,
            persistentCookieJar: PersistentCookieJar,
            anyDoorInterceptor: AnyDoorInterceptor,
            clientInterceptor: ClientInterceptor,
            jpushCookieInterceptor: JpushCookieInterceptor,
            magicInterceptor: MagicInterceptor,
            deviceInterceptor: DeviceInterceptor,
            insecureInterceptor: InsecureInterceptor,
            jpushRemoteConfigApi: JpushRemoteConfigApi,
            getHostUtil: Dns
        ): OkHttpClient {
            // OkHttp runs application interceptors on the request in the order they are added and
            // on the response in reverse, so clientInterceptor sees the request first and the
            // response last; moving a line changes what each interceptor sees.
            val build = OkHttpClient.Builder().apply {
                // The value is in seconds. OkHttp treats 0 as no timeout and rejects a negative
                // value with IllegalArgumentException, which would make client creation fail.
                val timeout = jpushRemoteConfigApi.getTimeoutSeconds()
                connectTimeout(timeout, TimeUnit.SECONDS)
                readTimeout(timeout, TimeUnit.SECONDS)
                writeTimeout(timeout, TimeUnit.SECONDS)
                dns(getHostUtil)
                // Logging is added only when build.isCashOrder is true. As a network interceptor
                // it runs after every application interceptor and logs each network attempt as
                // sent, including redirects and retries.
                if (build.isCashOrder) {
                    addNetworkInterceptor(loggingInterceptor)
                }
                addInterceptor(clientInterceptor)
                addInterceptor(tokenInterceptor)
                addInterceptor(debugInterceptor)
                addInterceptor(errorCodeInterceptor)
                // Whatever Interceptor insecureInterceptor.getInterceptor() returns is placed at
                // exactly this point in the chain.
                addInterceptor(insecureInterceptor.getInterceptor())
                addInterceptor(persistentCookieJar)
                addInterceptor(anyDoorInterceptor)
                addInterceptor(jpushCookieInterceptor)
                addInterceptor(deviceInterceptor)
            }.build()
            // The client returned is the one that magicInterceptor.configure produces, not the one
            // just built, so whatever configure changes applies to every user of this singleton.
            return magicInterceptor.configure(build)
        }

        /**
         * Reduced client with the same timeout, Dns and logging rule. It leaves out
         * clientInterceptor and the two interceptors that close the main chain, ends with its own
         * response interceptor, and is returned without the configure pass.
         */
        @Singleton
        fun provideLiteOkHttpClient(
            build: BuildInfo,
            loggingInterceptor: HttpLoggingInterceptor,
            tokenInterceptor: TokenInterceptor,
            debugInterceptor: Interceptor,
            errorCodeInterceptor: ErrorCodeInterceptor,
            persistentCookieJar: PersistentCookieJar,
            anyDoorInterceptor: AnyDoorInterceptor,
            gaodeCookieInterceptor: GaodeCookieInterceptor,
            insecureInterceptor: InsecureInterceptor,
            jpushRemoteConfigApi: JpushRemoteConfigApi,
            getHostUtil: Dns
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                val timeout = jpushRemoteConfigApi.getTimeoutSeconds()
                connectTimeout(timeout, TimeUnit.SECONDS)
                readTimeout(timeout, TimeUnit.SECONDS)
                writeTimeout(timeout, TimeUnit.SECONDS)
                dns(getHostUtil)
                if (build.isCashOrder) {
                    addNetworkInterceptor(loggingInterceptor)
                }
                // Here tokenInterceptor is first, so it sees each request before any other
                // application interceptor and each response after all of them.
                addInterceptor(tokenInterceptor)
                addInterceptor(debugInterceptor)
                addInterceptor(errorCodeInterceptor)
                addInterceptor(insecureInterceptor.getInterceptor())
                addInterceptor(persistentCookieJar)
                addInterceptor(anyDoorInterceptor)
                // As the last application interceptor, this one is the first to see each response
                // coming back and the last to touch the outgoing request.
                addInterceptor(gaodeCookieInterceptor)
            }.build()
        }

        fun createLoggingInterceptor(): HttpLoggingInterceptor {
            return HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        }

        /**
         * Json for Retrofit conversion: its flags tolerate extra or odd fields, but polymorphic
         * items still have to match a registered subclass.
         */
        @Singleton
        fun provideRetrofitJsonConverter(): Json {
            return Json(builderAction = fun(builder: JsonBuilder) {
                // ignoreUnknownKeys drops fields that no property declares, and isLenient accepts
                // unquoted keys and values. coerceInputValues replaces a null for a non-nullable
                // property, or an unknown enum name, with the property's default when it has one.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.coerceInputValues = true
                builder.serializersModule = SerializersModule {
                    // Passing null as the base serializer registers only the four subclasses, so
                    // ItemRawInfo itself is never decoded as a concrete value. The subclass is
                    // chosen by the class discriminator field, named type by default, and a value
                    // that names none of the four throws SerializationException even with
                    // ignoreUnknownKeys.
                    polymorphic(
                        OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo::class, null
                    ) {
                        // Each entry pairs a class with its generated serializer; two subclasses
                        // with the same serial name would make building the module fail.
                        subclass(
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.Empty::class,
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.Empty.serializer()
                        )
                        subclass(
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.TextRawInfo::class,
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.TextRawInfo.serializer()
                        )
                        subclass(
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.ImageRawInfo::class,
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.ImageRawInfo.serializer()
                        )
                        subclass(
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.DateTimeRawInfo::class,
                            OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo.DateTimeRawInfo.serializer()
                        )
                    }
                }
            })
        }

        /**
         * Builds Retrofit with the base URL from decryptString and calls created through the lazy
         * client, so the OkHttpClient is built on the first request rather than when Retrofit is
         * created.
         */
        @Singleton
        fun createRetrofit(okHttpClient: Lazy<OkHttpClient>, factory: Converter.Factory): Retrofit {
            // One-slot array that decryptString fills with the resulting String; the method
            // returns nothing else.
            val out = arrayOfNulls<Any>(1)
            // The length argument is (myTid() shr 22) + 24, which is 24 for any thread id below
            // 2^22.
            decryptString(
                charArrayOf(),
                (android.os.Process.myTid() shr 22) + 24,
                (TextUtils.indexOf("", '0') + 104).toByte(),
                out
            )
            // Retrofit rejects a base URL whose path does not end with a slash, so the decoded
            // string must end with one, and intern returns the pooled instance of it. dagger Lazy
            // hands back the same client on every get, so all calls share one client.
            return Retrofit.Builder().baseUrl((out[0] as String).intern())
                .callFactory { request: Request -> okHttpClient.get().newCall(request) }
                .addConverterFactory(factory)
                .build()
        }

        /**
         * Same shape as createRetrofit: base URL from decryptString, calls through the lazy
         * client, and the given converter factory.
         */
        @Singleton
        fun provideRetrofitWithCallFactory(lazy: Lazy<OkHttpClient>, factory: Converter.Factory): Retrofit {
            val out = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, so the length is 24; the key is 103 whenever the fading-edge
            // length is below 65536.
            decryptString(
                charArrayOf(),
                24 - Color.alpha(0),
                (103 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                out
            )
            return Retrofit.Builder().baseUrl((out[0] as String).intern())
                .callFactory { request: Request -> lazy.get().newCall(request) }
                .addConverterFactory(factory)
                .build()
        }

        @Singleton
        fun provideRecordServiceApi(retrofit: Retrofit): JsonConverterApi {
            val create = retrofit.create(JsonConverterApi::class.java)
            return create
        }

        @Singleton
        fun provideDriverApi3(retrofit: Retrofit): LoginApi {
            val create = retrofit.create(LoginApi::class.java)
            return create
        }

        @Singleton
        fun provideAdApi(retrofit: Retrofit): AdApi {
            val create = retrofit.create(AdApi::class.java)
            return create
        }

        @Singleton
        fun provideCpfApi(retrofit: Retrofit): RouteApi {
            val create = retrofit.create(RouteApi::class.java)
            return create
        }

        @Singleton
        fun providePooledOrderApi(retrofit: Retrofit): PooledOrderApi {
            val create = retrofit.create(PooledOrderApi::class.java)
            return create
        }

        @Singleton
        fun createRideOrderApi(retrofit: Retrofit): RideOrderApi {
            val create = retrofit.create(RideOrderApi::class.java)
            return create
        }

        @Singleton
        fun provideDriverOrderApi(retrofit: Retrofit): OrderApi {
            val create = retrofit.create(OrderApi::class.java)
            return create
        }

        @Singleton
        fun getDeliveryModeApi(retrofit: Retrofit): DeliveryModeApi {
            val create = retrofit.create(DeliveryModeApi::class.java)
            return create
        }

        @Singleton
        fun getOnboardingApi(retrofit: Retrofit): OnboardingApi {
            val create = retrofit.create(OnboardingApi::class.java)
            return create
        }

        @Singleton
        fun createTaskApi(retrofit: Retrofit): TaskApi {
            val create = retrofit.create(TaskApi::class.java)
            return create
        }

        @Singleton
        fun createWalletApi(retrofit: Retrofit): WalletApi {
            val create = retrofit.create(WalletApi::class.java)
            return create
        }

        @Singleton
        fun getInfractionAppealApi(retrofit: Retrofit): InfractionAppealApi {
            val create = retrofit.create(InfractionAppealApi::class.java)
            return create
        }

        @Singleton
        fun provideDriverApi2(retrofit: Retrofit): DriverApiService {
            val create = retrofit.create(DriverApiService::class.java)
            return create
        }

        @Singleton
        fun provideContractApi(retrofit: Retrofit): ContractApi {
            val create = retrofit.create(ContractApi::class.java)
            return create
        }

        @Singleton
        fun provideInboxApi(retrofit: Retrofit): InboxApi {
            val create = retrofit.create(InboxApi::class.java)
            return create
        }

        @Singleton
        fun provideBannerApi(retrofit: Retrofit): DeliveryPlusApi {
            val create = retrofit.create(DeliveryPlusApi::class.java)
            return create
        }

        @Singleton
        fun getDriverSettingsApi2(retrofit: Retrofit): MainApiService {
            val create = retrofit.create(MainApiService::class.java)
            return create
        }

        fun getPrivacyPolicyApi(retrofit: Retrofit): PrivacyPolicyApi {
            val create = retrofit.create(PrivacyPolicyApi::class.java)
            return create
        }

        @Singleton
        fun provideDriverApiMarker(retrofit: Retrofit): DriverMarkerApi {
            val create = retrofit.create(DriverMarkerApi::class.java)
            return create
        }

        @Singleton
        fun provideOtpApi(retrofit: Retrofit): OtpApi {
            val create = retrofit.create(OtpApi::class.java)
            return create
        }

        /**
         * Also unscoped: a new proxy is created on every call.
         */
        fun provideDriverApi4(retrofit: Retrofit): DriverWrapperApi {
            val create = retrofit.create(DriverWrapperApi::class.java)
            return create
        }

        /**
         * Also unscoped, so the proxy instance is not shared between callers.
         */
        fun provideReportEmergencyApi(retrofit: Retrofit): CsApi {
            val create = retrofit.create(CsApi::class.java)
            return create
        }

        /**
         * Also unscoped; every injection point gets its own proxy.
         */
        fun provideStickerApi(retrofit: Retrofit): StickerApi {
            val create = retrofit.create(StickerApi::class.java)
            return create
        }

        @Singleton
        fun getDailyGoalApi(retrofit: Retrofit): DailyGoalApi {
            val create = retrofit.create(DailyGoalApi::class.java)
            return create
        }

        /**
         * Unscoped, so each call builds a new ClientInterceptor through its no-argument
         * constructor.
         */
        fun createTimeoutInterceptor(): ClientInterceptor {
            return ClientInterceptor()
        }

        /**
         * The one entry the generated factories and the Retrofit call factory (CallFactoryWrapper) reach
         * this companion through: the two keys add up to the member's number, args holds its receiver
         * (the companion, or the lazy client) and its argument; the last key is not used.
         */
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, unused: Int): Any? {
            // Example: key 4 with offset 2 sums to 6 and returns getInfractionAppealApi. Any sum
            // outside 0 to 6 throws IllegalArgumentException naming that sum, and a wrong type in
            // args fails with ClassCastException.
            return when (key + offset) {
                0 -> getOnboardingApi(args[1] as Retrofit)
                1 -> getDriverSettingsApi2(args[1] as Retrofit)
                // Mirrors the Retrofit call-factory lambdas: get() on the lazy client, then
                // newCall for the request.
                2 -> (args[0] as Lazy<OkHttpClient>).get().newCall(args[1] as Request)
                3 -> getDeliveryModeApi(args[1] as Retrofit)
                4 -> getDailyGoalApi(args[1] as Retrofit)
                5 -> getPrivacyPolicyApi(args[1] as Retrofit)
                6 -> getInfractionAppealApi(args[1] as Retrofit)
                else -> throw IllegalArgumentException("No member " + (key + offset))
            }
        }

        // Decodes an obfuscated string constant and stores it in out[0].
        private fun decryptString(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // Per-call cursor plus row and column fields, handed to the reflective helpers and
            // read by the branches below.
            val state = CipherState()
            var table = decodeTable
            val mappedTable = CharArray(table.size)
            // Maps every grid entry through the cached reflective char method; mappedTable then
            // replaces table for all later lookups, and decodeTable itself is left unchanged.
            for (index in table.indices) {
                val entry = table[index]
                val mapped = try {
                    // The key-char lookup below uses the same cache key, so after the first table
                    // entry both steps reuse one Method, and the class lookup here runs only while
                    // the cache holds none.
                    var method = MethodCache.cache.get(-38681277)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = MethodCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 27912).toChar(),
                            5 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            51 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeMethodName(zero.toInt(), zero.toInt(), zero.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(-38681277, method)
                    }
                    (method as Method).invoke(null, entry.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing its cause
                    // lets callers see the original exception.
                    throw e.cause ?: e
                }
                mappedTable[index] = mapped
            }
            table = mappedTable
            val keyChar = try {
                var method = MethodCache.cache.get(-38681277)
                // This is reached with an empty cache only when the table was empty, because the
                // loop above never stored the method in that case.
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val minVolume = AudioTrack.getMinVolume()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = MethodCache.loadClass(
                        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 27910).toChar(),
                        5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 49
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(
                        decodeMethodName(zero.toInt(), zero.toInt(), zero.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    MethodCache.cache.put(-38681277, method)
                }
                (method as Method).invoke(null, hashConst.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A width of 0 would make the modulo in the same-row branch throw ArithmeticException.
            val width = keyChar.code
            val result = CharArray(length)
            val pairLength: Int
            // With an odd length the last char has no partner: for length 5, pairLength is 4 and
            // result[4] is chars[4] minus key.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 gives a pairLength below 2, so the pair pass is skipped.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // Equal chars skip the grid and are each reduced by key; for example, code 200
                    // with key 100 gives 100.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        // This reflective call receives state and width in a fixed argument
                        // pattern, and its Int result, compared with state.column2, picks the
                        // branch.
                        val firstColumn = try {
                            var method = MethodCache.cache.get(1043470969)
                            if (method == null) {
                                method = (MethodCache.loadClass(
                                    ((android.os.Process.myTid() shr 22) + 20284).toChar(),
                                    4 - TextUtils.lastIndexOf("", '0'),
                                    225 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                MethodCache.cache.put(1043470969, method)
                            }
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching column: a second reflective helper gives the first output
                        // index, while the second index comes from row2 and column2.
                        if (firstColumn == state.column2) {
                            val firstIndex = try {
                                var method = MethodCache.cache.get(2097219812)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (MethodCache.loadClass(
                                        (21341 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                        TextUtils.indexOf("", "") + 5,
                                        Color.alpha(0) + 25
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    MethodCache.cache.put(2097219812, method)
                                }
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With width 5, row2 3 and column2 1, this gives 3 * 5 + 1 = 16.
                            val secondIndex = state.row2 * width + state.column2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            state.column1 = (state.column1 + width - 1) % width
                            state.column2 = (state.column2 + width - 1) % width
                            val firstIndex = state.row1 * width + state.column1
                            val secondIndex = state.row2 * width + state.column2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the columns are swapped between the two rows: with width
                            // 5, row1 1, column1 0, row2 3 and column2 2, the indexes are 7 and
                            // 15.
                            val firstIndex = state.row1 * width + state.column2
                            val secondIndex = state.row2 * width + state.column1
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The cursor moves by two, and pairLength is always even, so the loop ends
                    // exactly at pairLength.
                    state.index += 2
                }
            }
            // Runs over the whole result, including the odd last char and equal pairs, so every
            // earlier step produces values that are XORed with 0x359a here.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // out[0] is written only after every step succeeds; any exception leaves it unset.
            out[0] = String(result)
        }

        // Builds the name of the cached reflective method from encodedBytes.
        private fun decodeMethodName(offsetSeed: Int, valueSeed: Int, indexSeed: Short): String {
            // The output length is 1 - 4 * offsetSeed, so offsetSeed 1 gives a negative size and
            // NegativeArraySizeException.
            var position = 3 - indexSeed * 4
            val scaled = offsetSeed * 4
            val source = encodedBytes
            // The first output byte is 105 - 3 * valueSeed, and each later byte is the previous
            // value minus the next encodedBytes entry. value stays an Int and only its low 8 bits
            // are stored.
            var value = 105 - valueSeed * 3
            val bytes = ByteArray(1 - scaled)
            // The loop stops after writing index last, which is length - 1. For example,
            // offsetSeed -1 gives length 5 and stops at index 4 after four reads from
            // encodedBytes.
            val last = 0 - scaled
            var count = -1
            while (true) {
                count++
                bytes[count] = value.toByte()
                if (count == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // position advances before each read, so the first entry read is at index 4 - 4 *
                // indexSeed.
                position++
                value = -source[position] + value
            }
        }
    }
}
