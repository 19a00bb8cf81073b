package app.driver;

public class BlockCipher {
    public int firstWord;
    public int secondWord;
    public int thirdWord;
    public int left;
    public int right;
    public int blockIndex;
    /** The block index under the name AppUrlConfig's decoder uses (HttpClientFactory's is blockIndex). */
    public int index;

    public static void reverseInts(int[] array) {
        int arrLen = array.length - 1;
        int swapCount = array.length / 2;

        for(int i = 0; i < swapCount; ++i) {
            int tempIndex = array[i];
            array[i] = array[arrLen - i];
            array[arrLen - i] = tempIndex;
        }

    }

    public static int tableRound(int a) {
        RoundTables roundTables = RoundTables.instance;
        return (roundTables.tables[0][a >>> 24 & 255] + roundTables.tables[1][a >>> 16 & 255] ^ roundTables.tables[2][a >>> 8 & 255]) + roundTables.tables[3][a & 255];
    }

    /**
     * One block of the app's hidden-data cipher. Shape only: the hidden data stays hidden in this
     * build, so the two words are handed back unchanged and nothing is decoded.
     */
    public static void transformBlock(int high, int low, boolean encrypt, int wordSize, int[] roundKeys,
            int[][] keyTable, int[] out) {
        out[0] = high;
        out[1] = low;
    }

    /** Key schedule of the hidden-data cipher. Shape only: the keys are left as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Round function of the hidden-data cipher. Shape only: the word is handed back unchanged. */
    public static int transform(int word) {
        return word;
    }

    /** reverseInts under the name AppUrlConfig's decoder calls. */
    public static void reverseKeys(int[] keys) {
        reverseInts(keys);
    }

    /** transform under the name AppUrlConfig's decoder calls; shape only, like transform. */
    public static int roundFunction(int word) {
        return transform(word);
    }

    /** reverseInts under the name ProofRepositoryImpl's decoder calls. */
    public static void mixKeys(int[] keys) {
        reverseInts(keys);
    }

    /** transform under the name ProofRepositoryImpl's decoder calls; shape only, like transform. */
    public static int round(int word) {
        return transform(word);
    }

    /** transform under the name HomeOrderDetailIntentParser's decoder calls; shape only, like transform. */
    public static int mix(int word) {
        return transform(word);
    }
}
