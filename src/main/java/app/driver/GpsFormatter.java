/*
 * Formats coordinates as degree/minute/second rationals plus hemisphere letters; the sign is
 * dropped from the DMS text and carried only by the reference letter.
 */
package app.driver;

import org.jetbrains.annotations.NotNull;

public final class GpsFormatter {
  @NotNull
  public static final String toDms(double value) {
    final double absValue = Math.abs(value);
    final int degrees = (int) absValue;
    final double minutes = (absValue * 60.0) - (degrees * 60.0);
    final int minutesInt = (int) minutes;
    final double seconds = (minutes * 60.0) - (minutesInt * 60.0);
    // Seconds are kept in thousandths and truncated, not rounded; for example, -10.5 gives
    // "10/1,30/1,0/1000", and latitudeRef gives "S".
    final int secondsInt = (int) (seconds * 1000);
    return degrees + "/1," + minutesInt + "/1," + secondsInt + "/1000";
  }

  @NotNull
  public static final String longitudeRef(double value) {
    return value < 0 ? "W" : "E";
  }

  @NotNull
  public static final String latitudeRef(double value) {
    return value < 0 ? "S" : "N";
  }
}
