package app.driver;

public class CipherState {
    public int first;
    public char firstChar;
    public char secondChar;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    // The same pair-cipher state under the names its callers use; shape only, nothing decodes here.
    /** Position of the current pair in the input. */
    public int index;
    public int length;
    public char char1;
    public char char2;
    /** Row and column of each char of the pair in the table. */
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int commonPair;
    public int decodeResult;
    public int secondCommon;
    public int columns;
    /** The seed a caller starts the cipher state with. */
    public int seed;
    /** The char being read and the rotation applied to the result. */
    public char current;
    public int shift;
    public int rotation;
    /** Row and column of each char of the pair, as the pair-cipher in RemoteModule names them. */
    public int row1;
    public int column1;
    public int row2;
    public int column2;
    /** The char read before the current one and the position in the input, as ContentTypeFilter names them. */
    public char previous;
    public int position;
    /** The offset of the current char past the four-char header, as PaymentApiRepository names it. */
    public int offset;
    /** The char a step hands back, as RecordOrderPhotoActivity names it; shape only. */
    public char output;

    /**
     * The key expansion PaymentApiRepository starts its decode with; shape only: the chars are
     * handed back unchanged (a copy), nothing is expanded or decoded.
     */
    public static char[] expand(long key, char[] encrypted, int seed) {
        return encrypted.clone();
    }

    /** The four table sides of the pair step, as OnboardingDepositComponents names them. */
    public int sideA;
    public int sideB;
    public int sideC;
    public int sideD;
}
