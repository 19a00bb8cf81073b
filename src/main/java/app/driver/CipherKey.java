package app.driver;

/**
 * The key of the app's hidden-data block cipher (see {@link DecryptInputStream}). Shape only: the
 * hidden data stays hidden in this build, so no key schedule is derived from the key words; the
 * tables are empty.
 */
public class CipherKey {
    public final int[] roundKeys;
    public final int[][] keyTable;

    public CipherKey(int[] keyWords, int wordSize, boolean decrypt, boolean shortKey) {
        this.roundKeys = new int[wordSize + 2];
        this.keyTable = new int[4][256];
    }
}
