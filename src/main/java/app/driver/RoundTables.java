package app.driver;

/**
 * The round tables of the app's hidden-data block cipher (see {@link BlockCipher#tableRound}).
 * Shape only: the hidden data stays hidden in this build, so the tables are empty.
 */
public final class RoundTables {
    public static final RoundTables instance = new RoundTables();

    public final int[][] tables = new int[4][256];

    private RoundTables() {
    }
}
