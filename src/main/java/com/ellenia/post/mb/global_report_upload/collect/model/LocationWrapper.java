/*
 * Takes a snapshot of a DeliveryLocation for reporting. The constructor reads each scalar and text
 * field once through the location's getters, stores it in a final field, and adds a creation time
 * from ReportBuilder. The getters return only these stored values, so later changes to the source
 * location do not show through the wrapper, and the wrapper's copied values cannot change after
 * construction.
 */
package com.ellenia.post.mb.global_report_upload.collect.model;

import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.map.common.model.CellInformation;
import com.ellenia.post.map.common.model.WifiInformation;

import java.util.LinkedHashSet;
import java.util.List;

import app.driver.ReportBuilder;

/** 定位信息包装实体，复制定位字段并记录生成时间。 */
public class LocationWrapper {
    /**
     * Status codes and counts are copied as ints; their meaning comes from DeliveryLocation and is
     * not interpreted here.
     */
    private final int mErrorCode;
    private final int mGpsAccuracyStatus;
    private final int mSatellites;
    private final int mIndoorNetworkState;
    private final int mUserIndoorState;
    private final int mIndoorLocationSource;
    /**
     * Coordinates and altitude stay double to keep the precision the location supplies, while
     * accuracy, bearing, speed and radius below are float.
     */
    private final double mAltitude;
    private final double mLatitude;
    private final double mLongitude;
    private final float mAccuracy;
    private final float mVerticalAccuracy;
    private final float mSpeedAccuracy;
    private final float mDirectionAccuracy;
    private final float mBearing;
    private final float mSpeed;
    private final float mRadius;
    /**
     * Timestamp of the fix as the location reports it, separate from mCreateTime.
     */
    private final long mTime;
    private final boolean isSupportIndoorLocation;
    private final boolean isIndoorPark;
    /**
     * Address and building text; any of these may be null if the source returned null, since no
     * default is applied.
     */
    private final String mCoordType;
    private final String mAdCode;
    private final String mAddress;
    private final String mCity;
    private final String mCityCode;
    private final String mCountry;
    private final String mDistrict;
    private final String mStreet;
    private final String mStreetNum;
    private final String mBuildingId;
    private final String mBuildingName;
    private final String mProvince;
    private final String mDescription;
    private final String mErrorInfo;
    private final String floor;
    private final String mIndoorLocationBuildingId;
    private final String mIndoorLocationBuildingName;
    private final String mLocSourceVersion;
    /**
     * Set once from ReportBuilder.resolveGTime() when the wrapper is built, so it marks the time
     * of wrapping, not the time of the fix.
     */
    private final String mCreateTime;
    private final List<WifiInformation> wifiInfo = null;
    private final LinkedHashSet<CellInformation> cellLocation = null;
    private final int mLocSource;

    /**
     * 构造定位上报实体。
     *
     * @param location 定位实体
     */
    public LocationWrapper(DeliveryLocation location) {
        // The location must be non-null; otherwise this first getter call throws
        // NullPointerException.
        this.mErrorCode = location.getErrorCode();
        this.mGpsAccuracyStatus = location.getGpsAccuracyStatus();
        this.mSatellites = location.getSatellites();
        this.mIndoorNetworkState = location.getIndoorNetworkState();
        this.mUserIndoorState = location.getUserIndoorState();
        this.mIndoorLocationSource = location.getIndoorLocationSource();
        // Fields are assigned in a different order from their declarations. Every final field
        // without an initializer must still be assigned exactly once before the constructor ends,
        // or the class does not compile.
        this.mSpeed = location.getSpeed();
        this.mRadius = location.getRadius();
        this.mAccuracy = location.getAccuracy();
        this.mBearing = location.getBearing();
        this.mAltitude = location.getAltitude();
        this.mLatitude = location.getLatitude();
        this.mLongitude = location.getLongitude();
        this.isSupportIndoorLocation = location.isSupportIndoorLocation();
        this.isIndoorPark = location.isIndoorPark();
        this.mAdCode = location.getAdCode();
        this.mAddress = location.getAddress();
        this.mBuildingId = location.getBuildingId();
        this.mBuildingName = location.getBuildingName();
        this.mCity = location.getCity();
        this.mCityCode = location.getCityCode();
        this.mCoordType = location.getCoordType();
        this.mCountry = location.getCountry();
        this.mDescription = location.getDescription();
        this.mDistrict = location.getDistrict();
        this.mErrorInfo = location.getErrorInfo();
        this.floor = location.getFloor();
        this.mProvince = location.getProvince();
        this.mStreet = location.getStreet();
        this.mStreetNum = location.getStreetNum();
        this.mIndoorLocationBuildingId = location.getIndoorLocationBuildingId();
        this.mIndoorLocationBuildingName = location.getIndoorLocationBuildingName();
        this.mTime = location.getTime();
        this.mLocSource = location.getLocSource();
        this.mLocSourceVersion = location.getLocSourceVersion();
        // The only value not taken from the location; wrapping the same location twice can give
        // two different create times.
        this.mCreateTime = ReportBuilder.resolveGTime();
        // Accuracy figures for altitude, speed and direction are copied last, separately from
        // mAccuracy.
        this.mVerticalAccuracy = location.getVerticalAccuracy();
        this.mSpeedAccuracy = location.getSpeedAccuracy();
        this.mDirectionAccuracy = location.getDirectionAccuracy();
    }

    /**
     * @return 精度半径（米）
     */
    public float getAccuracy() {
        // Copied from location.getAccuracy() and kept apart from getRadius(), which reads a
        // different source getter; the two are never compared.
        return mAccuracy;
    }

    /**
     * @return 地理编码
     */
    public String getAdCode() {
        return mAdCode;
    }

    /**
     * @return 地址描述
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * @return 高度（米）
     */
    public double getAltitude() {
        return mAltitude;
    }

    /**
     * @return 朝向（度）
     */
    public float getBearing() {
        return mBearing;
    }

    /**
     * @return 建筑 ID
     */
    public String getBuildingId() {
        return mBuildingId;
    }

    /**
     * @return 建筑名称
     */
    public String getBuildingName() {
        return mBuildingName;
    }

    /**
     * @return 基站集合
     */
    public LinkedHashSet<CellInformation> getCellLocation() {
        return cellLocation;
    }

    /**
     * @return 城市
     */
    public String getCity() {
        return mCity;
    }

    /**
     * @return 城市代码
     */
    public String getCityCode() {
        return mCityCode;
    }

    /**
     * @return 坐标系类型
     */
    public String getCoordType() {
        // Names the coordinate system of getLatitude() and getLongitude(); the numbers are stored
        // as received, with no conversion.
        return mCoordType;
    }

    /**
     * @return 国家
     */
    public String getCountry() {
        return mCountry;
    }

    /**
     * @return 生成时间
     */
    public String getCreateTime() {
        // Time the wrapper was built; use getTime() for the time of the fix.
        return mCreateTime;
    }

    /**
     * @return 定位描述
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @return 方向精度
     */
    public float getDirectionAccuracy() {
        return mDirectionAccuracy;
    }

    /**
     * @return 区县
     */
    public String getDistrict() {
        return mDistrict;
    }

    /**
     * @return 定位错误码
     */
    public int getErrorCode() {
        // Paired with getErrorInfo(). No check is made on the code, so the wrapper is built the
        // same way whatever value it holds.
        return mErrorCode;
    }

    /**
     * @return 错误描述
     */
    public String getErrorInfo() {
        return mErrorInfo;
    }

    /**
     * @return 楼层信息
     */
    public String getFloor() {
        return floor;
    }

    /**
     * @return GPS 精度状态
     */
    public int getGpsAccuracyStatus() {
        return mGpsAccuracyStatus;
    }

    /**
     * @return 室内定位建筑 ID
     */
    public String getIndoorLocationBuildingId() {
        return mIndoorLocationBuildingId;
    }

    /**
     * @return 室内定位建筑名称
     */
    public String getIndoorLocationBuildingName() {
        return mIndoorLocationBuildingName;
    }

    /**
     * @return 室内定位来源
     */
    public int getIndoorLocationSource() {
        // The indoor values, along with isSupportIndoorLocation and isIndoorPark, are copied
        // independently and not checked against each other.
        return mIndoorLocationSource;
    }

    /**
     * @return 室内网络状态
     */
    public int getIndoorNetworkState() {
        return mIndoorNetworkState;
    }

    /**
     * @return 纬度
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * @return 定位来源枚举值
     */
    public int getLocSource() {
        // The source code and its version string come from getLocSource() and
        // getLocSourceVersion() of the same location.
        return mLocSource;
    }

    /**
     * @return 定位来源版本
     */
    public String getLocSourceVersion() {
        return mLocSourceVersion;
    }

    /**
     * @return 经度
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * @return 省
     */
    public String getProvince() {
        return mProvince;
    }

    /**
     * @return 半径（米）
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * @return 卫星数量
     */
    public int getSatellites() {
        // Count copied as reported, with no lower bound applied.
        return mSatellites;
    }

    /**
     * @return 速度（m/s）
     */
    public float getSpeed() {
        return mSpeed;
    }

    /**
     * @return 速度精度
     */
    public float getSpeedAccuracy() {
        return mSpeedAccuracy;
    }

    /**
     * @return 街道
     */
    public String getStreet() {
        return mStreet;
    }

    /**
     * @return 门牌号
     */
    public String getStreetNum() {
        return mStreetNum;
    }

    /**
     * @return 定位时间戳
     */
    public long getTime() {
        // Fix timestamp as a long taken from the location; compare with getCreateTime(), which is
        // a String.
        return mTime;
    }

    /**
     * @return 用户室内状态
     */
    public int getUserIndoorState() {
        return mUserIndoorState;
    }

    /**
     * @return 垂直精度
     */
    public float getVerticalAccuracy() {
        return mVerticalAccuracy;
    }

    /**
     * @return Wi-Fi 信息列表
     */
    public List<WifiInformation> getWifiInfo() {
        return wifiInfo;
    }

    /**
     * @return 是否位于室内停车场
     */
    public boolean isIndoorPark() {
        return isIndoorPark;
    }

    /**
     * @return 是否支持室内定位
     */
    public boolean isSupportIndoorLocation() {
        // Read once at construction; a change in indoor support on the source location afterwards
        // is not seen here.
        return isSupportIndoorLocation;
    }
}
