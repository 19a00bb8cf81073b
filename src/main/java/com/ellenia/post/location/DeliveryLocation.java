/*
 * Carries one location result as a Serializable value object: coordinates and motion, accuracy
 * figures, address text, indoor-positioning details, error code and info, a timestamp and the
 * provider that produced it. Callers fill it through setters, most of which return this so calls
 * can be chained, and read it back through the matching getters. No setter checks or converts its
 * value. The int status fields are meant to hold the public constants declared in the class, and
 * toString renders nearly all fields for logging.
 */
package com.ellenia.post.location;

import java.io.Serializable;

/**
 * 定位数据实体类，包括定位错误信息、位置的纬度、经度、精度、航向、速度、卫星数、地址信息、时间 等 定位成功时有效 定位错误时可以通过返回错误码来定位错误原因
 * 定位类型，返回码等含义 请参考各定位SDK开发文档
 */
public class DeliveryLocation implements Serializable {

   /**
    * Stored as given with no interpretation in this class; it reads 0 until setErrorCode runs.
    */
   private int mErrorCode;// 定位错误码
   /**
    * Meant to hold a GPS_ACCURACY_* value; the int default 0 equals GPS_ACCURACY_UNKNOWN.
    */
   private int mGpsAccuracyStatus;// GPS精度状态
   private int mSatellites;// 卫星数目定位成功时有效，GPS定位结果时，获取GPS状态时返回。
   /**
    * Meant to hold an INDOOR_NETWORK_STATE_* value; the default 0 equals
    * INDOOR_NETWORK_STATE_UNKNOWN.
    */
   private int mIndoorNetworkState;// 室内定位网络状态
   /**
    * Meant to hold a USER_INDOOR_* value; the default 0 equals USER_INDOOR_UNKNOWN.
    */
   private int mUserIndoorState;// 是否用户设置了室内定位
   /**
    * Meant to hold an INDOOR_LOCATION_SOURCE_* value. Its default 0 equals
    * INDOOR_LOCATION_SOURCE_WIFI, not INDOOR_LOCATION_SOURCE_UNKNOWN (4), so an object whose
    * source was never set reads as Wi-Fi.
    */
   private int mIndoorLocationSource;// 室内定位的来源
   private float mSpeed;// 运动速度，单位：米每秒
   private float mRadius;// 获取定位精度半径，单位：米，定位成功时有效
   private float mAccuracy;// 获取定位Accuracy
   /**
    * Kept exactly as set with no normalisation: a bearing of 370 stays 370 and is not wrapped to
    * 10.
    */
   private float mBearing;// 获取定位点偏离正北方向的角度
   private float mSpeedAccuracy;// 速度信息因子
   private float mVerticalAccuracy;// 垂直精度
   private float mDirectionAccuracy;// 获取方向信息的精度半径
   /**
    * Defaults to 0.0 like every double here, so an unset altitude reads as sea level.
    */
   private double mAltitude;// 海拔高度,单位m
   /**
    * Because both coordinates start at 0.0, an object that was never filled and a real fix at 0.0,
    * 0.0 hold identical values.
    */
   private double mLatitude;// 获取纬度,默认值0.0
   private double mLongitude;// 获取经度,默认值0.0
   private String mAdCode;// 获取区域代码adcode
   private String mAddress;// 地址信息
   private String mBuildingId;// 建筑物ID
   private String mBuildingName;// 获取室内定位建筑物名称
   private String mCity;// 获取城市
   private String mCityCode;// 获取城市编码
   /**
    * A free-form String. The COORD_TYPE_* constants below are the values offered for it, but
    * setCoordType stores any string without checking it against them.
    */
   private String mCoordType;// 获取坐标系信息
   private String mCountry;// 获取国家信息
   private String mDescription;// 获取位置描述
   private String mDistrict;// 获取区县
   private String mErrorInfo;// 获取错误信息
   private String mFloor;// 室内定位楼层
   private String mProvince;// 获取省份
   private String mStreet;// 获取街道信息
   private String mStreetNum;// 街道门牌号信息
   private String mIndoorLocationBuildingId;// 获取室内定位的建筑物Id
   private String mIndoorLocationBuildingName;// 获取室内定位的建筑物名称
   /**
    * The unit is not fixed by this class; the field holds whatever the caller passes to setTime,
    * and 0 before that.
    */
   private long mTime;// 时间戳
   private String mPoiName;// 获取当前定位点的AOI信息
   private String mPoiId;// 获取当前AOI ID
   /**
    * An int stored as given; unlike the status fields, it has no matching constants in this class.
    */
   private int mLocSource;//定位Address 数据来源

   /**
    * Both booleans default to false, so an unfilled object reports no indoor support and no indoor
    * park.
    */
   private boolean isSupportIndoorLocation;// 是否支持室内定位
   private boolean isIndoorPark;
   private String mLocSourceVersion;//地址语义化的业务版本号
   /**
    * A plain int stored as given; toString prints it wrapped in quotes like the String fields.
    */
   private int locType;// 获取定位类型

   /**
    * In three of the four constant groups the unknown entry is 0, matching Java's default for int
    * fields. The exception is the indoor location source group, where 0 means Wi-Fi and unknown is
    * 4.
    */
   public static final int GPS_ACCURACY_UNKNOWN = 0;
   public static final int GPS_ACCURACY_GOOD = 1;
   public static final int GPS_ACCURACY_MID = 2;
   public static final int GPS_ACCURACY_BAD = 3;
   public static final int USER_INDOOR_UNKNOWN = 0;
   public static final int USER_INDOOR_TRUE = 1;
   public static final int USER_INDOOR_FALSE = 2;
   public static final int INDOOR_NETWORK_STATE_UNKNOWN = 0; //默认未知
   public static final int INDOOR_NETWORK_STATE_HIGH = 1;//模式为 高精度 和 仅设备
   public static final int INDOOR_NETWORK_STATE_MIDDLE = 2;//节电模式
   public static final int INDOOR_NETWORK_STATE_LOW = 3;//定位模式为仅设备模式且 GPS 关闭
   public static final int INDOOR_LOCATION_SOURCE_WIFI = 0; //Wi-Fi 指纹
   public static final int INDOOR_LOCATION_SOURCE_BLUETOOTH = 1; //蓝牙
   public static final int INDOOR_LOCATION_SOURCE_MAGNETIC = 2; //地磁
   public static final int INDOOR_LOCATION_SOURCE_SMALL_CELL_STATION = 3; //小基站
   public static final int INDOOR_LOCATION_SOURCE_UNKNOWN = 4; //未知
   /**
    * WGS84 坐标系
    */
   public static final String COORD_TYPE_WGS84 = "wgs84";
   /**
    * GCJ02 坐标系
    */
   public static final String COORD_TYPE_GCJ02 = "gcj02";

   /**
    * BD09 坐标系
    */
   public static final String COORD_TYPE_BD09 = "bd09";


   /**
    * Getters return the stored value with no fallback; float fields default to 0.0f, so an unset
    * accuracy reads as 0.
    */
   public float getAccuracy() {
      return mAccuracy;
   }

   public String getAdCode() {
      return mAdCode;
   }

   /**
    * String getters return null for any field never set, since no field in this class has an
    * initializer.
    */
   public String getAddress() {
      return mAddress;
   }

   public double getAltitude() {
      return mAltitude;
   }

   public float getBearing() {
      return mBearing;
   }

   public String getBuildingId() {
      return mBuildingId;
   }

   public String getBuildingName() {
      return mBuildingName;
   }

   public String getCity() {
      return mCity;
   }

   public String getCityCode() {
      return mCityCode;
   }

   public String getCoordType() {
      return mCoordType;
   }

   public String getCountry() {
      return mCountry;
   }

   public String getDescription() {
      return mDescription;
   }

   public float getDirectionAccuracy() {
      return mDirectionAccuracy;
   }

   public String getDistrict() {
      return mDistrict;
   }

   public int getErrorCode() {
      return mErrorCode;
   }

   public String getErrorInfo() {
      return mErrorInfo;
   }

   public String getFloor() {
      return mFloor;
   }

   public int getGpsAccuracyStatus() {
      return mGpsAccuracyStatus;
   }

   public String getIndoorLocationBuildingId() {
      return mIndoorLocationBuildingId;
   }

   public String getIndoorLocationBuildingName() {
      return mIndoorLocationBuildingName;
   }

   public int getIndoorLocationSource() {
      return mIndoorLocationSource;
   }

   public int getIndoorNetworkState() {
      return mIndoorNetworkState;
   }

   public double getLatitude() {
      return mLatitude;
   }

   public int getLocSource() {
      return mLocSource;
   }

   public String getLocSourceVersion() {
      return mLocSourceVersion;
   }

   public int getLocType() {
      return locType;
   }

   public double getLongitude() {
      return mLongitude;
   }

   public String getPoiId() {
      return mPoiId;
   }

   public String getPoiName() {
      return mPoiName;
   }

   /**
    * The provider field is declared near the end of the class, after the setters, but it is an
    * ordinary instance field like the rest.
    */
   public String getProvider() {
      return provider;
   }

   public String getProvince() {
      return mProvince;
   }

   public float getRadius() {
      return mRadius;
   }

   public int getSatellites() {
      return mSatellites;
   }

   public float getSpeed() {
      return mSpeed;
   }

   public float getSpeedAccuracy() {
      return mSpeedAccuracy;
   }

   public String getStreet() {
      return mStreet;
   }

   public String getStreetNum() {
      return mStreetNum;
   }

   public long getTime() {
      return mTime;
   }

   public int getUserIndoorState() {
      return mUserIndoorState;
   }

   public float getVerticalAccuracy() {
      return mVerticalAccuracy;
   }

   public boolean isIndoorPark() {
      return isIndoorPark;
   }

   public boolean isSupportIndoorLocation() {
      return isSupportIndoorLocation;
   }

   /**
    * Setters return this for chaining, as in new
    * DeliveryLocation().setLatitude(lat).setLongitude(lng).setTime(t). The exceptions are
    * setDirectionAccuracy, setPoiId and setPoiName, which return void and end a chain.
    */
   public DeliveryLocation setAccuracy(float accuracy) {
      mAccuracy = accuracy;
      return this;
   }

   public DeliveryLocation setAdCode(String adCode) {
      mAdCode = adCode;
      return this;
   }

   public DeliveryLocation setAddress(String address) {
      mAddress = address;
      return this;
   }

   public DeliveryLocation setAltitude(double altitude) {
      mAltitude = altitude;
      return this;
   }

   public DeliveryLocation setBearing(float bearing) {
      mBearing = bearing;
      return this;
   }

   public DeliveryLocation setBuildingId(String buildingId) {
      mBuildingId = buildingId;
      return this;
   }

   public DeliveryLocation setBuildingName(String buildingName) {
      mBuildingName = buildingName;
      return this;
   }

   public DeliveryLocation setCity(String city) {
      mCity = city;
      return this;
   }

   public DeliveryLocation setCityCode(String cityCode) {
      mCityCode = cityCode;
      return this;
   }

   public DeliveryLocation setCoordType(String coordType) {
      mCoordType = coordType;
      return this;
   }

   public DeliveryLocation setCountry(String country) {
      mCountry = country;
      return this;
   }

   public DeliveryLocation setDescription(String description) {
      mDescription = description;
      return this;
   }

   /**
    * Returns void, unlike its neighbours, so it cannot appear mid-chain and has to be a separate
    * statement.
    */
   public void setDirectionAccuracy(float directionAccuracy) {
      mDirectionAccuracy = directionAccuracy;
   }

   public DeliveryLocation setDistrict(String district) {
      mDistrict = district;
      return this;
   }

   /**
    * Set independently of mErrorInfo; nothing keeps the code and the message consistent.
    */
   public DeliveryLocation setErrorCode(int errorCode) {
      mErrorCode = errorCode;
      return this;
   }

   public DeliveryLocation setErrorInfo(String errorInfo) {
      mErrorInfo = errorInfo;
      return this;
   }

   public DeliveryLocation setFloor(String floor) {
      mFloor = floor;
      return this;
   }

   public DeliveryLocation setGpsAccuracyStatus(int gpsAccuracyStatus) {
      mGpsAccuracyStatus = gpsAccuracyStatus;
      return this;
   }

   public DeliveryLocation setIndoorLocationBuildingId(String indoorLocationBuildingId) {
      mIndoorLocationBuildingId = indoorLocationBuildingId;
      return this;
   }

   public DeliveryLocation setIndoorLocationBuildingName(String indoorLocationBuildingName) {
      mIndoorLocationBuildingName = indoorLocationBuildingName;
      return this;
   }

   public DeliveryLocation setIndoorLocationSource(int indoorLocationSource) {
      mIndoorLocationSource = indoorLocationSource;
      return this;
   }

   public DeliveryLocation setIndoorNetworkState(int indoorNetworkState) {
      mIndoorNetworkState = indoorNetworkState;
      return this;
   }

   public DeliveryLocation setIndoorPark(boolean indoorPark) {
      isIndoorPark = indoorPark;
      return this;
   }

   /**
    * Accepts any double; no range check keeps latitude within -90..90 or longitude within
    * -180..180.
    */
   public DeliveryLocation setLatitude(double latitude) {
      mLatitude = latitude;
      return this;
   }

   public DeliveryLocation setLocSource(int locSource) {
      this.mLocSource = locSource;
      return this;
   }

   public DeliveryLocation setLocSourceVersion(String locSourceVersion) {
      this.mLocSourceVersion = locSourceVersion;
      return this;
   }

   public DeliveryLocation setLocType(int locType) {
      this.locType = locType;
      return this;
   }

   public DeliveryLocation setLongitude(double longitude) {
      mLongitude = longitude;
      return this;
   }

   /**
    * Because setPoiId and setPoiName return void, a builder chain must stop before either of them.
    */
   public void setPoiId(String poiId) {
      this.mPoiId = poiId;
   }

   public void setPoiName(String poiName) {
      this.mPoiName = poiName;
   }

   public DeliveryLocation setProvider(String provider) {
      this.provider = provider;
      return this;
   }

   public DeliveryLocation setProvince(String province) {
      mProvince = province;
      return this;
   }

   /**
    * mRadius and mAccuracy are separate fields; setting one leaves the other at its previous
    * value.
    */
   public DeliveryLocation setRadius(float radius) {
      mRadius = radius;
      return this;
   }

   public DeliveryLocation setSatellites(int satellites) {
      mSatellites = satellites;
      return this;
   }

   public DeliveryLocation setSpeed(float speed) {
      mSpeed = speed;
      return this;
   }

   public DeliveryLocation setSpeedAccuracy(float speedAccuracy) {
      mSpeedAccuracy = speedAccuracy;
      return this;
   }

   public DeliveryLocation setStreet(String street) {
      mStreet = street;
      return this;
   }

   public DeliveryLocation setStreetNum(String streetNum) {
      mStreetNum = streetNum;
      return this;
   }

   public DeliveryLocation setSupportIndoorLocation(boolean supportIndoorLocation) {
      isSupportIndoorLocation = supportIndoorLocation;
      return this;
   }

   /**
    * Stores the timestamp untouched; nothing in this class fills it from the clock.
    */
   public DeliveryLocation setTime(long time) {
      mTime = time;
      return this;
   }

   public DeliveryLocation setUserIndoorState(int userIndoorState) {
      mUserIndoorState = userIndoorState;
      return this;
   }

   public DeliveryLocation setVerticalAccuracy(float verticalAccuracy) {
      mVerticalAccuracy = verticalAccuracy;
      return this;
   }

   // 定位来源provider
   private String provider;

   @Override
   public String toString() {
      // Covers every field except mSpeedAccuracy, mVerticalAccuracy and mDirectionAccuracy. Null
      // strings print as 'null' inside quotes.
      return "DeliveryLocation{" +
              "mErrorCode=" + mErrorCode +
              ", mGpsAccuracyStatus=" + mGpsAccuracyStatus +
              ", mSatellites=" + mSatellites +
              ", mIndoorNetworkState=" + mIndoorNetworkState +
              ", mUserIndoorState=" + mUserIndoorState +
              ", mIndoorLocationSource=" + mIndoorLocationSource +
              ", mSpeed=" + mSpeed +
              ", mRadius=" + mRadius +
              ", mAccuracy=" + mAccuracy +
              ", mBearing=" + mBearing +
              ", mAltitude=" + mAltitude +
              ", mLatitude=" + mLatitude +
              ", mLongitude=" + mLongitude +
              ", isSupportIndoorLocation=" + isSupportIndoorLocation +
              ", isIndoorPark=" + isIndoorPark +
              ", mAdCode='" + mAdCode + '\'' +
              ", mAddress='" + mAddress + '\'' +
              ", mBuildingId='" + mBuildingId + '\'' +
              ", mBuildingName='" + mBuildingName + '\'' +
              ", mCity='" + mCity + '\'' +
              ", mCityCode='" + mCityCode + '\'' +
              ", mCoordType='" + mCoordType + '\'' +
              ", mCountry='" + mCountry + '\'' +
              ", mDescription='" + mDescription + '\'' +
              ", mDistrict='" + mDistrict + '\'' +
              ", mErrorInfo='" + mErrorInfo + '\'' +
              ", mFloor='" + mFloor + '\'' +
              ", mProvince='" + mProvince + '\'' +
              ", mStreet='" + mStreet + '\'' +
              ", mStreetNum='" + mStreetNum + '\'' +
              ", mIndoorLocationBuildingId='" + mIndoorLocationBuildingId + '\'' +
              ", mIndoorLocationBuildingName='" + mIndoorLocationBuildingName + '\'' +
              ", mTime=" + mTime +
              ", mPoiName='" + mPoiName + '\'' +
              ", mPoiId='" + mPoiId + '\'' +
              ", mLocSource=" + mLocSource +
              ", mLocSourceVersion='" + mLocSourceVersion + '\'' +
              ", locType='" + locType + '\'' +
              ", provider='" + provider + '\'' +
              '}';
   }
}
