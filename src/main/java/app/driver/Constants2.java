/*
 * Holds five public int constants that other code in the package refers to by name; the class has
 * no state or behaviour.
 */
package app.driver;

public class Constants2 {

    public static final int VALUE_0 = 0;

    public static final int VALUE_3 = 3;

    public static final int VALUE_12 = 12;

    public static final int VALUE_13 = 13;

    public static final int VALUE_31 = 31;
}
