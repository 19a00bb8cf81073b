/*
 * One week in milliseconds: 7*24*60*60*1000 = 604,800,000.
 */
package app.driver;

class TimeConstants {

  public static final Long ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;

}
