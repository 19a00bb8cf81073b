/*
 * Static helper that maps true to 1 and false to 0, for code that needs a boolean as an int.
 */
package app.driver;

public final class BooleanToIntKt {
    public static final int boolToInt(boolean z) {
        return z ? 1 : 0;
    }
}
