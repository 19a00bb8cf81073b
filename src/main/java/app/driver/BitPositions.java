/*
 * Groups int constants whose values, 0 through 31, all fall in the shift range of a 32-bit Java
 * int.
 */
package app.driver;

public class BitPositions {
  public static final int BIT_31 = 31;
  public static final int BIT_15 = 15;
  public static final int BIT_24 = 24;
  public static final int BIT_13 = 13;
  public static final int BIT_1 = 1;
  public static final int BIT_5 = 5;

  public static final int BIT_0 = 0;

  public static final int BIT_10 = 10;

  public static final int BIT_14 = 14;
}
