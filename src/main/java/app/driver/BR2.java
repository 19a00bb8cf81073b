/*
 * Holds public int constants whose values equal the numbers in their names; being static final,
 * they are compile-time constants that callers can switch on.
 */
package app.driver;

public class BR2 {
    public static final int ID_0 = 0;

    public static final int ID_3 = 3;

    public static final int ID_4 = 4;

    public static final int ID_7 = 7;

    public static final int ID_11 = 11;

    public static final int ID_13 = 13;

    public static final int ID_17 = 17;

    public static final int ID_20 = 20;

    public static final int ID_29 = 29;
    public static final int ID_30 = 30;

    public static final int ID_31 = 31;

    public static final int ID_32 = 32;
}
