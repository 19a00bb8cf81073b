/*
 * Holds thresholds for yaw and stay detection. Each field starts from a default and may be
 * overridden from a string map keyed by the constants below. Numeric values are parsed from text,
 * while the two time settings are kept as comma-separated strings. DriveWatchEngine.initEngine
 * accepts this type as its config.
 */
package com.ellenia.post.drive.watch.interfaces;

import android.text.TextUtils;

import java.util.Map;

public class DriveWatchConfig {

  /**
   * These are the map keys read by the constructor; a key that is absent or empty keeps its
   * default.
   */
  private static final String DAY = "day";
  private static final String NIGHT = "night";

  private static final String YAW_ANGLE = "yaw_angle";
  private static final String YAW_E_RADIUS = "yaw_e_radius";
  private static final String YAW_S_RADIUS = "yaw_s_radius";
  private static final String YAW_TIME = "yaw_time";

  private static final String STAY_MAX_P = "stay_max_p";
  private static final String STAY_E_RADIUS = "stay_e_radius";
  private static final String STAY_MIN_GPS_NUM = "stay_min_gps_num";
  private static final String STAY_S_RADIUS = "stay_s_radius";
  private static final String STAY_SPEED = "stay_speed";
  private static final String STAY_TIME = "stay_time";


  private int mYawAngle;
  private int mYawStartRadius;
  private int mYawEndRadius;
  private int mDay = 360;
  private int mNight = 1200;
  private String mYawTime;
  private int mStayStartRadius;
  private int mStayEndRadius;
  private float mStaySpeed;
  private String mStayTime;
  private int mStayMaxP;
  private int mStayMinGpsNum;

  {
    // This block runs before the constructor body, so every field holds its default even when the
    // map is null or parsing stops early.
    mDay = 360;
    mNight = 1200;

    mYawAngle = 170;
    mYawStartRadius = 200;
    mYawEndRadius = 200;
    // Time settings are stored as the raw string, as in "4,10", and are neither split nor checked
    // here.
    mYawTime = "4,10";

    mStayStartRadius = 300;
    mStayEndRadius = 300;
    mStaySpeed = 0.3F;
    mStayTime = "10,18";
    mStayMaxP = 95;
    mStayMinGpsNum = 50;

  }

  public DriveWatchConfig(Map<String, String> config) {

    if (config == null) {


      return;
    }

    // One try covers every key, so a bad value stops all later parsing. For example, day="x"
    // throws at the first parse and leaves every other field at its default. A bad yaw_angle, by
    // contrast, keeps the day, night and stay values already read.
    try {

      String day = config.get(DAY);

      if (!TextUtils.isEmpty(day)) {
        mDay = Integer.parseInt(day);
      }

      String night = config.get(NIGHT);
      if (!TextUtils.isEmpty(night)) {
        mNight = Integer.parseInt(night);
      }

      String sRadius = config.get(STAY_S_RADIUS);

      if (!TextUtils.isEmpty(sRadius)) {
        mStayStartRadius = Integer.parseInt(sRadius);
      }
      String eRadius = config.get(STAY_E_RADIUS);

      if (!TextUtils.isEmpty(eRadius)) {
        mStayEndRadius = Integer.parseInt(eRadius);
      }

      String stayP = config.get(STAY_SPEED);

      if (!TextUtils.isEmpty(stayP)) {
        // stay_speed is the only value parsed as a float, so "0.5" gives 0.5F.
        mStaySpeed = Float.parseFloat(stayP);
      }

      String stayTime = config.get(STAY_TIME);

      if (!TextUtils.isEmpty(stayTime)) {
        mStayTime = stayTime;
      }

      String maxP = config.get(STAY_MAX_P);

      if (!TextUtils.isEmpty(maxP)) {
        mStayMaxP = Integer.parseInt(maxP);
      }

      String minGpsNum = config.get(STAY_MIN_GPS_NUM);
      if (!TextUtils.isEmpty(minGpsNum)) {
        mStayMinGpsNum = Integer.parseInt(minGpsNum);
      }

      String yAngle = config.get(YAW_ANGLE);

      if (!TextUtils.isEmpty(yAngle)) {
        mYawAngle = Integer.parseInt(yAngle);
      }

      String yS = config.get(YAW_S_RADIUS);

      if (!TextUtils.isEmpty(yS)) {
        mYawStartRadius = Integer.parseInt(yS);
      }

      String yE = config.get(YAW_E_RADIUS);

      if (!TextUtils.isEmpty(yE)) {
        mYawEndRadius = Integer.parseInt(yE);
      }

      String yTime = config.get(YAW_TIME);

      if (!TextUtils.isEmpty(yTime)){
        mYawTime = yTime;
      }

    } catch (NullPointerException | NumberFormatException e) {

      e.printStackTrace();
    }
  }

  /**
   * The getters return the current values as stored; every field is a primitive or an immutable
   * String.
   */
  public int getDay() {

    return mDay;
  }

  public int getNight() {

    return mNight;
  }

  public int getStayEndRadius() {

    return mStayEndRadius;
  }

  public int getStayMaxP() {

    return mStayMaxP;
  }

  public int getStayMinGpsNum() {

    return mStayMinGpsNum;
  }

  public float getStaySpeed() {

    return mStaySpeed;
  }

  public int getStayStartRadius() {

    return mStayStartRadius;
  }

  public String getStayTime() {

    return mStayTime;
  }

  public int getYawAngle() {

    return mYawAngle;
  }

  public int getYawEndRadius() {

    return mYawEndRadius;
  }

  public int getYawStartRadius() {

    return mYawStartRadius;
  }

  public String getYawTime() {

    return mYawTime;
  }
}
