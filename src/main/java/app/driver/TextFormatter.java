/*
 * Formats text by passing it through DeviceInfoHelper.ensurePrefix. When requirePrefix is true, it
 * also prepends a string that buildString assembles from the static encodedBytes table. In that
 * branch, formatText passes zero for both seeds and the count, and reads the result back through a
 * one-element array.
 */
package app.driver;

public class TextFormatter {
    /**
     * This will format the text based on the boolean passed
     * if true this will add a prefix
     * else prefix is avoided.
     */
    public static String formatText(boolean requirePrefix, final String text) {
        String formattedText = DeviceInfoHelper.ensurePrefix(text);
        if (requirePrefix) {
            //to add prefix
            final byte start = (byte) 0;
            final byte count = (byte) start;
            final Object[] result = new Object[1];
            buildString(start, count, (byte) count, result);
            final String prefix = (String) result[0];
            return new StringBuilder(prefix)
                    .append(formattedText)
                    .toString();
        }

        return "" + formattedText;
    }

    private static final byte[] encodedBytes;

    private static final int encodedOffset;

    static {
        encodedBytes = new byte[]{};
        encodedOffset = 206;
    }

    // Decodes a string from encodedBytes and stores it in out[0].
    private static void buildString(byte valueSeed, int count, byte indexSeed, Object[] out) {
        // buildString fills count*3+1 bytes. The first byte is a start value derived from
        // valueSeed. Each later byte adds the next source byte, read from an index derived from
        // indexSeed, to the running value.
        int sourceIndex = 4 - (indexSeed * 3);
        byte[] source = TextFormatter.encodedBytes;
        int lastIndex = count * 3;
        int value = 101 - (valueSeed * 2);
        byte[] decoded = new byte[lastIndex + 1];
        int destIndex;
        if (source == null) {
            destIndex = 0;
            value = sourceIndex + lastIndex;
            sourceIndex++;
        } else {
            destIndex = 0;
        }

        while (true) {
            decoded[destIndex] = ((byte) value);
            if (destIndex == lastIndex) {
                // String(bytes, hibyte) turns each byte into a char with that byte as its low
                // eight bits and a zero high byte.
                out[0] = new String(decoded, 0);
                return;
            }

            byte step = source[sourceIndex];
            destIndex++;
            value += step;
            sourceIndex++;
        }
    }
}
