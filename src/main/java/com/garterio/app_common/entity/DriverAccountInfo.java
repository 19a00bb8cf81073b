/*
 * Serializable app-side snapshot of a driver's account, built only through getInstance from a
 * DriverAccountInfoResult. The private constructor copies scalar fields one by one and rebuilds
 * the nested program list into this package's ProgramListEntity and ProgramDetailItem types. It
 * also wraps quality, display status, onboarding and deposit-withdrawal data in local objects. The
 * accessors adapt stored values: boolean fields come out as 1 or 0, int flags come out as booleans
 * that are true only for 1, and several strings come out as "" instead of null. deposit,
 * depositFen, depositDesc, isShowInviteDriver, isShowDriverClass and actScoreIsOpen are never
 * filled by the constructor.
 */
package com.garterio.app_common.entity;

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverAccountInfo implements Serializable {

    public static final int TYPE_PERSONAL_HEAD   = 0;
    public static final int TYPE_PROGRAM_TITLE   = 1;
    public static final int TYPE_PROGRAM_DETAIL  = 2;

    /**
     * Score-level codes numbered 1 to 5; DriverQuality.scoreLevel is a plain int and is not
     * checked against them in this class.
     */
    public static final int SCORE_LEVEL_STATUS_EXCELLENT = 1;
    public static final int SCORE_LEVEL_STATUS_GOOD = 2;
    public static final int SCORE_LEVEL_STATUS_FAIR = 3;
    public static final int SCORE_LEVEL_STATUS_POOR = 4;
    public static final int SCORE_LEVEL_STATUS_AT_RISK = 5;

    /**
     * Driver status codes 1 to 3; no field in this class is checked against them.
     */
    public static final int DRIVER_STATUS_NORMAL = 1;
    public static final int DRIVER_STATUS_SUSPENDED = 2;
    public static final int DRIVER_STATUS_BANNED = 3;

    // 账户状态
    public int accountStatus;
    public String accountStatusName;
    // 当前积分
    public int actScoreNow;
    public float avgGuard;
    public int driverId;

    // 品牌型号
    public String brandSeries;
    // 是否有贴纸
    public boolean cityEnableSticker;
    // 是否有vip 会员
    public boolean cityEnableVip;
    public int    cityId;
    public String cityCode;
    // 所属城市
    public String cityName;
    // 司机fid
    public String driverFid;

    public DepositWithdrawalInfo depositWithdraw;
    // 紧急联系人
    public String emergencyContact;
    // 紧急电话
    public String emergencyPhoneNo;

    public String               firstName;
    // 所属车组ID
    public int                  fleetId;
    // 身份证号码
    public String               idCard;

    public int immediateDistrictFilterFlag;

    public String immediateLocationFilterBanner;
    // 立即单banner跳转类型
    public int immediateLocationFilterBannerType;
    // 立即单banner跳转地址
    public String immediateLocationFilterBannerUrl;

    // info_fee 的文本提示
    public String infoFeeOrderTxt;

    public String               lastName;
    // 车牌号
    public String               licensePlate;
    public String               name;

    public String filterHint;
    public int filterHintType;
    public int filterTrackingScene;

    /**
     * Starts at -1, but the constructor overwrites it from the response, so -1 remains only when
     * getInstance received null.
     */
    public float ontimeGuard = -1F;
    public float ontimeRate;

    public String phoneNo;
    public String photoUrl;

    public int physicsVehicleId;
    public String physicsVehicleName;

    /**
     * Same -1 default as ontimeGuard, which is likewise kept only for a null response.
     */
    public float rejectGuard = -1F;
    public float rejectRate;

    public List<String> stdTag;

    public long unbanTs;

    public int vehiclePlateColor;
    public String vehicleSize;
    public String     vehicleSpaceSize;
    /**
     * Defaults to 1, which is kept only for a null response; otherwise the response value replaces
     * it.
     */
    public int vehicleStatus  = 1;
    public int verifyStatus;
    /**
     * Stored as a boolean but exposed by getVipEnabled as 1 or 0.
     */
    private boolean vipEnabled;

    public int            vipLevel;
    public int            vipRemainDays;
    public String         zone;
    private String vipTitle;
    private String vipStatement;
    private String vipIconUrl;
    private String vipPageUrl;

    public List<ProgramListEntity> program;
    public int isOnDuty;
    public int ifForceOffline;
    private int    isShowInviteDriver;
    public  long   deposit;
    public  long   depositFen;
    public  String depositDesc;
    public  int    isShowDriverClass;

    /**
     * Package-private, so other packages reach these only through getDriverQuality and
     * getDisplayAccountStatus.
     */
    DriverQuality                        driverQuality;
    DisplayAccountStatus                 displayAccountStatus;
    public int                           androidAccessibilityBlockFlag;
    //Pre-Approved/Driver Onboarding
    public OnboardingInfo                onboardingInfo;

    /**
     * Never filled from the response, so getActScoreIsOpen reports false until
     * setActScoreIsOpen(1) is called.
     */
    private int actScoreIsOpen;

    /**
     * @param driverAccountInfoResult hold response data from driver account info api
     */
    public static DriverAccountInfo getInstance(DriverAccountInfoResult driverAccountInfoResult) {
        // Never returns null: a null result still yields an instance, with every field left at its
        // default.
        return new DriverAccountInfo(driverAccountInfoResult);
    }

    private DriverAccountInfo(DriverAccountInfoResult result) {

        // A null response leaves all fields at their declaration defaults. program, driverQuality,
        // displayAccountStatus and onboardingInfo then stay null, while the -1 guards and
        // vehicleStatus 1 survive.
        if (result == null) {
            return;
        }

        this.accountStatus = result.accountStatus;
        this.accountStatusName = result.accountStatusName;
        this.actScoreNow = result.actScoreNow;
        this.avgGuard = result.avgGuard;
        this.driverId = result.driverId;
        this.brandSeries = result.brandSeries;
        this.cityEnableSticker = result.cityEnableSticker;
        this.cityEnableVip = result.cityEnableVip;
        this.cityId = result.cityId;
        this.cityCode = result.cityCode;
        this.cityName = result.cityName;
        this.driverFid = result.driverFid;
        this.emergencyContact = result.emergencyContact;
        this.emergencyPhoneNo = result.emergencyPhoneNo;
        this.firstName = result.firstName;
        this.fleetId = result.fleetId;
        this.idCard = result.idCard;

        this.immediateDistrictFilterFlag = result.immediateDistrictFilterFlag;
        this.immediateLocationFilterBanner = result.immediateLocationFilterBanner;
        this.immediateLocationFilterBannerType = result.immediateLocationFilterBannerType;
        this.immediateLocationFilterBannerUrl = result.immediateLocationFilterBannerUrl;
        this.infoFeeOrderTxt = result.infoFeeOrderTxt;
        this.lastName = result.lastName;
        this.licensePlate = result.licensePlate;
        this.name = result.name;

        this.filterHint = result.filterHint;
        this.filterHintType = result.filterHintType;
        this.filterTrackingScene = result.filterTrackingScene;


        this.ontimeGuard = result.ontimeGuard;
        this.ontimeRate = result.ontimeRate;
        this.phoneNo = result.phoneNo;
        this.photoUrl = result.photoUrl;
        this.physicsVehicleId = result.physicsVehicleId;
        this.physicsVehicleName = result.physicsVehicleName;
        this.rejectGuard = result.rejectGuard;
        this.rejectRate = result.rejectRate;
        this.stdTag = result.stdTag;
        this.unbanTs = result.unbanTs;
        this.vehiclePlateColor = result.vehiclePlateColor;
        this.vehicleSize = result.vehicleSize;
        this.vehicleSpaceSize = result.vehicleSpaceSize;
        this.vehicleStatus = result.vehicleStatus;
        this.verifyStatus = result.verifyStatus;
        this.vipEnabled = result.vipEnabled;
        this.vipLevel = result.vipLevel;
        this.vipRemainDays = result.vipRemainDays;
        this.zone = result.zone;

        this.vipTitle = result.vipTitle;
        this.vipStatement = result.vipStatement;
        this.vipIconUrl = result.vipIconUrl;
        this.vipPageUrl = result.vipPageUrl;

        // Builds new lists instead of keeping the response's own and keeps the response's group
        // and item order. Each detail item becomes a ProgramDetailItem holding its seven values in
        // the same order.
        List<ProgramListEntity> programList = new ArrayList<>();

        for (DriverAccountInfoResult.ProgramListEntity sourceEntity : result.program) {

            List<ProgramDetailItem> listEntity = new ArrayList<>();
            for (DriverAccountInfoResult.ProgramDetailItem detailItem : sourceEntity.list) {
                listEntity.add(
                        new ProgramDetailItem(
                                detailItem.iconUrl,
                                detailItem.name,
                                detailItem.isH5,
                                detailItem.h5Url,
                                detailItem.option,
                                detailItem.optionKey,
                                detailItem.redpoint
                        )
                );
            }

            // Each group becomes a ProgramListEntity that pairs its clsTxt with the converted
            // items; a group whose list is empty still produces an entry.
            programList.add(new ProgramListEntity(sourceEntity.clsTxt, listEntity));
        }

        this.program = programList;
        this.isOnDuty = result.isOnDuty;
        // Copied from the differently named response field isForceOffline; isForceOffline() reads
        // it back as true only for 1.
        this.ifForceOffline = result.isForceOffline;

        // Created whenever the response is non-null, so getDriverQuality is then non-null even if
        // the response had no quality data. In that case score and level stay null and scoreLevel
        // stays 0.
        DriverQuality driverQuality = new DriverQuality();
        if (result.driverQuality != null) {
            driverQuality.score = result.driverQuality.score;
            driverQuality.scoreLevel = result.driverQuality.scoreLevel;
            driverQuality.level = result.driverQuality.level;
        }
        this.driverQuality = driverQuality;

        // When the response has no display status, this field stays null, which isDriverRestrict
        // treats as not restricted. If only the detail is missing, the status is still built, with
        // a null detail.
        if (result.displayAccountStatus != null) {
            DisplayAccountStatusDetails displayAccountStatusDetails = null;

            if (result.displayAccountStatus.detail != null) {
                displayAccountStatusDetails = new DisplayAccountStatusDetails(
                        result.displayAccountStatus.detail.title,
                        result.displayAccountStatus.detail.message,
                        result.displayAccountStatus.detail.description,
                        result.displayAccountStatus.detail.timestamp,
                        result.displayAccountStatus.detail.profileBanner
                );
            }

            this.displayAccountStatus = new DisplayAccountStatus(
                    result.displayAccountStatus.status,
                    displayAccountStatusDetails,
                    result.displayAccountStatus.isShowDriverQuality
            );
        }

        this.androidAccessibilityBlockFlag = result.androidAccessibilityBlockFlag;
        this.onboardingInfo = new OnboardingInfo(result.onboardingInfo.button, result.onboardingInfo.subtitle,
                                                 result.onboardingInfo.title);

        // depositWithdraw is set only when both the response block and its status exist; otherwise
        // it stays null.
        if(result.depositWithdrawal != null) {
            this.depositWithdraw = result.depositWithdrawal.status != null
                                   ? new DepositWithdrawalInfo(result.depositWithdrawal.status)
                                   : null;
        }
    }

    public String getInfo_fee_order_txt() {
        return infoFeeOrderTxt;
    }

    public String getVipTitle() {
        return vipTitle;
    }

    public String getVipStatement(){
        // Null becomes "" so the value can be shown directly, whereas getVipTitle can return null.
        return vipStatement == null? "":vipStatement;
    }

    public int getVipEnabled() {
        return vipEnabled ? 1 : 0;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }

    public String getVipPageUrl() {
        return vipPageUrl;
    }

    public void setInfo_fee_order_txt(String infoFeeOrderTxt) {
        this.infoFeeOrderTxt = infoFeeOrderTxt;
    }

    public int getVehicle_status() {
        return vehicleStatus;
    }

    public void setVehicle_status(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public int getVip_remain_days() {
        return vipRemainDays;
    }

    public void setVip_remain_days(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public long getUnban_ts() {
        return unbanTs;
    }

    public void setUnban_ts(long unban_ts) {
        this.unbanTs = unban_ts;
    }

    public String getDriver_fid() {
        // Same null-to-empty rule as getCity_name, getPhoto_url, getBrand_series and
        // getVipStatement; the other string getters return whatever is stored, including null.
        return driverFid == null ? "" : driverFid;
    }

    public String getDeposit_desc() {
        return depositDesc;
    }

    public String getAccount_status_name() {
        return accountStatusName;
    }

    public int getAccount_status() {
        return accountStatus;
    }

    public String getCity_name() {
        return cityName == null ? "" : cityName;
    }

    public List<String> getStd_tag() {
        return stdTag;
    }

    public long getDeposit_fen() {
        return depositFen;
    }

    public String getPhysics_vehicle_name() {
        return physicsVehicleName;
    }

    public int getPhysicsVehicleId() {
        return physicsVehicleId;
    }

    public int getCity_enable_vip() {
        return cityEnableVip ? 1 : 0;
    }

    public int getCity_enable_sticker() {
        return cityEnableSticker ? 1 : 0;
    }

    /**
     * Returns this so calls can be chained, unlike the void setters.
     */
    public DriverAccountInfo setVip_level(int vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public int getVip_level() {
        return vipLevel;
    }

    public float getReject_rate() {
        return rejectRate;
    }

    public float getOntime_rate() {
        return ontimeRate;
    }

    public float getReject_guard() {
        return rejectGuard;
    }

    public float getOntime_guard() {
        return ontimeGuard;
    }

    public String getName() {
        return name;
    }

    public String getPhone_no() {
        return phoneNo;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getPhoto_url() {
        return photoUrl == null ? "" : photoUrl;
    }

    public String getBrand_series() {
        return brandSeries == null ? "" : brandSeries;
    }

    public String getVehicle_space_size() {
        return vehicleSpaceSize;
    }

    public String getVehicle_size() {
        return vehicleSize;
    }

    public int getVerify_status() {
        return verifyStatus;
    }

    public int getCity_id() {
        return cityId;
    }

    public float getAvg_guard() {
        return avgGuard;
    }

    public int getAct_score_now() {
        return actScoreNow;
    }

    public void setAct_score_now(int act_score_now) {
        this.actScoreNow = act_score_now;
    }

    public boolean isShowInviteDriver(){
        // Only the value 1 counts as true; 0, 2 or any other value reads as false, and the other
        // int-flag checks below use the same test.
        return isShowInviteDriver == 1;
    }

    public void setIsShowInviteDriver(int isShowInviteDriver){
        this.isShowInviteDriver = isShowInviteDriver;
    }

    public boolean isShowDriverClass(){
        return isShowDriverClass == 1;
    }

    public void setIsShowDriverClass(int isShowDriverClass){
        this.isShowDriverClass = isShowDriverClass;
    }

    public boolean hasDistrictFilter() {
        return immediateDistrictFilterFlag == 1;
    }

    /**
     * @return 是否在岗
     */
    public boolean isOnDuty() {
        return isOnDuty == 1;
    }

    public boolean isForceOffline() {
        return ifForceOffline == 1;
    }

    public boolean getActScoreIsOpen() {
        return actScoreIsOpen == 1;
    }

    public void setActScoreIsOpen(int actScoreIsOpen) {
        this.actScoreIsOpen = actScoreIsOpen;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public DriverQuality getDriverQuality() {
        return driverQuality;
    }

    public DisplayAccountStatus getDisplayAccountStatus() {
        return displayAccountStatus;
    }

    public boolean isDriverRestrict() {
        // Restricted only when a display status exists and its isShowDriverQuality() is exactly
        // FALSE. With no status, or a flag that is true or null, Boolean.FALSE.equals returns
        // false.
        return getDisplayAccountStatus() != null && Boolean.FALSE.equals(getDisplayAccountStatus().isShowDriverQuality());
    }

}
