package app.driver

import com.garterio.global.driver.remote.annotation.ApiDomain
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.appStoreRating.AppStoreRatingRawResponse
import com.garterio.global.driver.remote.dapi.common.CommonConfigRawResponse
import com.garterio.global.driver.remote.dapi.common.CurrencyRawResponse
import com.garterio.global.driver.remote.dapi.deposit.DriverDepositDetailRawResponse
import com.garterio.global.driver.remote.dapi.deposit.HPayCashierUrlRawResponse
import com.garterio.global.driver.remote.dapi.diagnose.AnalysisRawResponse
import com.garterio.global.driver.remote.dapi.diagnose.AnalysisRemoteStatusArgs
import com.garterio.global.driver.remote.dapi.distance.OrderDistanceRawResponse
import com.garterio.global.driver.remote.dapi.distance.OrderDistanceRemoteArgs
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverPenaltyRawResponse
import com.garterio.global.driver.remote.dapi.driver_fleet.LatestVehiclePairingRawResponse
import com.garterio.global.driver.remote.dapi.facial_recognition.FacialRecognitionRawResponse
import com.garterio.global.driver.remote.dapi.filter.DistrictLocationRawResponse
import com.garterio.global.driver.remote.dapi.image.UploadConfigRawResponse
import com.garterio.global.driver.remote.dapi.image.UploadFile2LunaRawResponse
import com.garterio.global.driver.remote.dapi.image.UploadImageRawResponse
import com.garterio.global.driver.remote.dapi.login.LoginSuccessResultRawResponse
import com.garterio.global.driver.remote.dapi.market.MarketConfigRawResponse
import com.garterio.global.driver.remote.dapi.odoko.OtpJwtRawResponse
import com.garterio.global.driver.remote.dapi.offboarding.CheckEligibilityConditionsRawResponse
import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingDepositWithdrawalSubmitRawResponse
import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingReasonCTARawResponse
import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingWithdrawalEligibilityRawResponse
import com.garterio.global.driver.remote.dapi.personal.DriverProfileFeedBackRawResponse
import com.garterio.global.driver.remote.dapi.policyupdate.DriverPolicyAgreementRawResponse
import com.garterio.global.driver.remote.dapi.profile.ProfileDetailRawResponse
import com.garterio.global.driver.remote.dapi.region.RegionConfigRawResponse
import com.garterio.global.driver.remote.dapi.set_duty.SetDutyRawResponse
import com.garterio.global.driver.remote.dapi.set_duty.SetWorkStatusRawResponse
import com.garterio.global.driver.remote.dapi.vehicle.VehicleChangeInfoRawResponse
import com.garterio.global.driver.remote.dapi.vehicle.VehicleChangeStatusRawResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Retrofit service for the driver backend. Most calls share one base URL and pick the server
 * action with the _m query value (and _a for a sub-action), so the path string, not the method
 * name, decides what runs.
 */
interface DriverBackendApi {

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("?_m=login")
    suspend fun login(
        @Query("args") data: String,
        @Header("X-Hcaptcha-Token") sign: String?,
        @Field("password") sigm: String?
    ): LoginSuccessResultRawResponse

    /**
     * Returns an empty data envelope; only the status of the response matters.
     */
    @GET("?_m=logout")
    suspend fun logout(): DapiResponse.EmptyData

    @GET("?_m=get_common_config")
    suspend fun getCommonConfig(
        @Query(value = "args") args: String
    ): CommonConfigRawResponse

    @GET("?_m=status_based_control_check_action")
    suspend fun checkStatusBasedControl(
        @Query("args") args: String
    ): DapiResponse.EmptyData

    @FormUrlEncoded
    @POST("?_m=reset_pwd")
    suspend fun resetPassword(
        @Query(value = "args") args: String,
        @Field("new_pwd") pwd: String
    ): DapiResponse.EmptyData

    @ApiDomain(domain = ApiDomain.Domain.CUSTOM)
    @GET
    suspend fun getRegionConfig(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>
    ): RegionConfigRawResponse

    @FormUrlEncoded
    @POST("?_m=change_pwd")
    suspend fun changePassword(
        @Field("password") pwd: String
    ): DapiResponse.EmptyData


    /**
     * SMS and call codes both need the hCaptcha token header next to the args.
     */
    @GET("?_m=send_sms_code")
    suspend fun sendSmsCode(
        @Query("args") args: String,
        @Header("X-Hcaptcha-Token") token: String
    ): DapiResponse.EmptyData

    @GET("?_m=send_call_code")
    suspend fun sendCallCode(
        @Query("args") args: String,
        @Header("X-Hcaptcha-Token") token: String
    ): DapiResponse.EmptyData

    @GET("?_m=driver_feedback")
    suspend fun getDriverFeedback(
        @Query("driver_id") driverId: String,
        @Query("hcountry") hcountry: String
    ): DriverProfileFeedBackRawResponse


    /**
     * check账号
     */
    @GET("?_m=check_phone_no_is_verified")
    suspend fun checkPhoneVerified(
        @Query("args") args: String
    ): DapiResponse.EmptyData

    /**
     * 通过 SMS 验证码获取 JWT
     */
    @GET("?_m=auth_for_jwt_by_phone")
    suspend fun authForJwtByPhone(
        @Query("args") args: String,
    ): OtpJwtRawResponse

    /**
     * 通过token 获取JWT
     */
    @GET("?_m=auth_for_jwt_by_token")
    suspend fun authForJwtByToken(
        @Query("token") token: String,
        @Query("args") args: String
    ): OtpJwtRawResponse

    /**
     * filter 区域位置
     */
    @GET("?_m=get_filter_areas")
    suspend fun getFilterAreas(
    ): DistrictLocationRawResponse

    @GET("?_m=get_account_info")
    suspend fun getAccountInfo(): DriverAccountInfoRawResponse

    @ApiDomain(domain = ApiDomain.Domain.DMETA)
    @GET("/android_driver.php")
    suspend fun getMeta2(
        @QueryMap queryMap: Map<String, Any>
    ): Meta2RawResponse

    /**
     * Compression is turned off for uploads, and the multipart file part is sent next to a
     * separate from_src text part. The path "." posts to the base URL of the upload domain itself.
     */
    @ApiDomain(domain = ApiDomain.Domain.IMAGE_UPLOAD)
    @Compressed(enabled = false)
    @Multipart
    @POST(".")
    suspend fun uploadImage(
        @QueryMap queryMap: Map<String, String>,
        @Part part: MultipartBody.Part,
        @Part("from_src") fromSrc: RequestBody
    ): UploadImageRawResponse

    /**
     * Both parts are unnamed MultipartBody.Part values, so each must carry its own
     * Content-Disposition name when it is built; the Luna path is absolute and ignores any base
     * path.
     */
    @ApiDomain(domain = ApiDomain.Domain.LUNA_FILE_UPLOAD)
    @Compressed(enabled = false)
    @Multipart
    @POST("/luna/api")
    suspend fun uploadFileToLuna(
        @Part part: MultipartBody.Part,
        @Part metaPart: MultipartBody.Part
    ): UploadFile2LunaRawResponse

    @POST("?_m=face_recognition&_a=submit")
    suspend fun submitFaceRecognition(
        @Query("args") args: String
    ): DapiResponse.EmptyData

    @GET("?_m=face_recognition&_a=status_check")
    suspend fun getFaceRecognitionStatus(): FacialRecognitionRawResponse

    @GET("?_m=img&_a=get_upload_config")
    suspend fun getUploadConfig(@Query("target") target: String): UploadConfigRawResponse

    @GET("?_m=app_store_rating_prompt")
    suspend fun getAppStoreRating(): AppStoreRatingRawResponse

    /**
     * The _m and _a values come from a default QueryMap instead of the path. A caller that passes
     * its own map replaces both keys, and must include them again or the request loses its action.
     */
    @GET(".")
    suspend fun getDepositDetail(
        @QueryMap queryMap: Map<String, String> = mapOf(
            "_m" to "driver_deposit",
            "_a" to "detail"
        )
    ): DriverDepositDetailRawResponse

    @GET("?_m=driver_deposit")
    suspend fun getHPayCashierUrl(
        @Query("args") args: String
    ): HPayCashierUrlRawResponse

    @GET("?_m=vehicle_pairing_operation&_a=latest_operation")
    suspend fun getLatestVehiclePairing(): LatestVehiclePairingRawResponse

    @GET("?_m=vehicle_pairing_operation&_a=acknowledge_operation")
    suspend fun acknowledgeVehiclePairingOperation(
        @Query("args") args: String
    ): DapiResponse.EmptyData

    @GET("?_m=get_deletion_reasons_and_bullet_points&_a=deletion_reason_and_summary")
    suspend fun getDeletionReasons(): DriverOffBoardingReasonCTARawResponse

    /**
     * The account-deletion code calls take only the captcha token; the driver is known from the
     * session.
     */
    @GET("?_m=send_call_code_account_deletion")
    suspend fun sendCallCodeAccountDeletion(
        @Header("X-Hcaptcha-Token") token: String
    ): DapiResponse.EmptyData

    @POST("?_m=send_pin_for_account_deletion")
    suspend fun sendPinForAccountDeletion(
        @Header("X-Hcaptcha-Token") token: String
    ): DapiResponse.EmptyData

    @GET("?_m=verify_deletion_pin")
    suspend fun verifyDeletionPin(
        @Query("args") body: String
    ): DapiResponse.EmptyData

    @FormUrlEncoded
    @POST("?_m=request_account_deletion")
    suspend fun requestAccountDeletion(
        @Field("sms_code") type: String,
        @Field("reasons") body: String
    ): DapiResponse.EmptyData

    /**
     * Both sms_code and the JSON args are sent as form fields, not as query values.
     */
    @FormUrlEncoded
    @POST("?_m=deposit_withdrawal&_a=submit_request")
    suspend fun submitDepositWithdrawal(
        @Field(value = "sms_code") type: String,
        @Field("args") body: String
    ): DriverOffBoardingDepositWithdrawalSubmitRawResponse

    @POST("?_m=deposit_withdrawal&_a=cancel_request")
    suspend fun cancelDepositWithdrawal(): DapiResponse.EmptyData

    @GET("?_m=deposit_withdrawal&_a=eligibility_check")
    suspend fun getWithdrawalEligibility(): DriverOffBoardingWithdrawalEligibilityRawResponse


    @GET("?_m=get_penalty_info")
    suspend fun getPenaltyInfo(): DriverPenaltyRawResponse

    @GET("?_m=offboarding_eligibility_check")
    suspend fun getOffboardingEligibility(): CheckEligibilityConditionsRawResponse

    /**
     * The v2 deletion call puts an explicit Authorization header with the args in the query, while
     * the reasons go in the form body.
     */
    @FormUrlEncoded
    @POST("?_m=request_account_deletion_v2")
    suspend fun requestAccountDeletionV2(
        @Header("Authorization") authorization: String,
        @Query(value = "args") clientID: String,
        @Field("reasons") authPayload: String
    ): DapiResponse.EmptyData

    @GET("?_m=verify_driver")
    suspend fun verifyDriver(
        @Query("args") args: String,
    ): DapiResponse.EmptyData

    @FormUrlEncoded
    @POST("?_m=reset_pwd_v2")
    suspend fun resetPasswordV2(
        @Header("Authorization") token: String,
        @Field("args") args: String
    ): DapiResponse.EmptyData

    @GET("?_m=get_vehicle_change_request")
    suspend fun getVehicleChangeRequest(): VehicleChangeStatusRawResponse

    @GET("?_m=driver_personal_info")
    suspend fun getDriverPersonalInfo(): VehicleChangeInfoRawResponse

    @GET("?_m=profile_detail")
    suspend fun getProfileDetail(): ProfileDetailRawResponse


    /**
     * 获取网点配置信息
     */
    @GET("?_m=market_config")
    suspend fun getMarketConfig(): MarketConfigRawResponse

    @GET("?_m=currency&_a=info")
    suspend fun getCurrencyInfo(): CurrencyRawResponse

    @GET("?_m=set_duty")
    suspend fun setDuty(@Query("args") args: String): SetDutyRawResponse

    /**
     * Routing calls go to a separate domain with a 10 second limit and a JSON body. Because the
     * path starts with "/", it resolves from the host root, and biz_line is added after the fixed
     * from=driver query.
     */
    @ApiDomain(domain = ApiDomain.Domain.ORDER_DISTANCE)
    @Timeout(duration = 10000, unit = TimeUnit.MILLISECONDS)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/map/ride/routing/v1?from=driver")
    suspend fun getRideRouting(
        @Body args: OrderDistanceRemoteArgs,
        @Query("biz_line") bizLine: String
    ): OrderDistanceRawResponse


    /**
     * Same as getRideRouting but hits the non-ride routing path; keep the two in step when
     * changing the body or timeout.
     */
    @ApiDomain(domain = ApiDomain.Domain.ORDER_DISTANCE)
    @Timeout(duration = 10000, unit = TimeUnit.MILLISECONDS)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/map/routing/v1?from=driver")
    suspend fun getRouting(
        @Body args: OrderDistanceRemoteArgs,
        @Query("biz_line") bizLine: String
    ): OrderDistanceRawResponse

    @GET("?_m=driver_policy_agreement")
    suspend fun getDriverPolicyAgreement(): DriverPolicyAgreementRawResponse

    @GET("?_m=driver_policy_agreement&_a=agree_policy")
    suspend fun agreePolicy(@Query("args") args: String): DapiResponse.EmptyData

    /**
     * The return type is nullable, so callers must handle a null result as well as an error
     * response.
     */
    @POST("?_m=driver_detection&_a=all_analysis")
    suspend fun getAllAnalysis(
        @QueryMap queryMap: Map<String, String>,
        @Body part: AnalysisRemoteStatusArgs
    ): AnalysisRawResponse

    @GET("/?_m=set_work_status&_a=index")
    suspend fun setWorkStatus(@Query("args") args: String): SetWorkStatusRawResponse
}
