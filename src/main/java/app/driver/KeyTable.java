package app.driver;

/**
 * The key table of the cipher that guards the app's hidden asset (SecurityInitializer). Shape
 * only: the hidden data stays hidden in this build, so no table is derived from the seed and the
 * table is empty.
 */
public final class KeyTable {
    private KeyTable() {
    }

    /** Shape only: returns an empty table, whatever the seed. */
    public static byte[][] forSeed(int seed) {
        return new byte[0][];
    }
}
