package app.driver;

public class DecodeState6 {
    public int first;
    public int second;
    /** Position in the shuffled chars, and that position less the four-char key. */
    public int length;
    public int offset;

    // The loop state and the chars step under the names TextAttributeModel's decoder uses. Shape
    // only: the chars are passed through unchanged and nothing decodes here.
    public int index;
    public int base;
    /** The step's offset past the four key chars, as OnboardingDepositComponents names it. */
    public int value;
    /** The loop position, as ForgetPassWordActivity's decoder names it (shape only). */
    public int position;

    public static char[] decodeChars(long seed, char[] input, int targetBit) {
        return input;
    }

    /** Shape only, as decodeChars: the chars are passed through unchanged. */
    public static char[] prepare(long seed, char[] input, int targetBit) {
        return input;
    }

    /**
     * Puts up to four chars whose seed bit equals targetBit at the front; the others fill
     * the array from index 4 on and, once that is full, continue at the front.
     */
    public static char[] shuffleChars(long seed, char[] input, int targetBit) {
        int inputLength = input.length;
        char[] result = new char[inputLength];

        int replaceIndex = 4;
        int normalIndex = 0;

        for (int i = 0; i < input.length; i++) {
            boolean isTargetBit = ((seed >>> i) & 1) == targetBit;

            if (!isTargetBit || normalIndex >= 4) {
                if (replaceIndex < inputLength) {
                    result[replaceIndex++] = input[i];
                } else {
                    result[normalIndex++] = input[i];
                }
            } else {
                result[normalIndex++] = input[i];
            }
        }
        return result;
    }
}
