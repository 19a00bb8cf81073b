/*
 * Extends the base element model with button fields: a schema string, normal, pressed and disabled
 * colors for background and text, a title size, a font style and an enabled flag. fromJson runs
 * the base parsing first and then reads the button keys. One key name is not a literal: decode
 * produces it at runtime. decode turns an encoded char array into a string by running each pair of
 * characters through up to sixteen rounds of calls to a helper resolved by reflection and cached
 * in ReflectionCache, with methodName building the helper names from NAME_TABLE. Any failure in
 * that chain escapes fromJson as an unchecked throw through rethrow.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class PldButtonModel extends PldBaseModel {

    private static final byte[] NAME_TABLE = {};
    /**
     * Shared static state: decode reads decodeStep to choose how each pair is loaded and
     * overwrites decodeCounter from it; neither is changed anywhere else in this class.
     */
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    /**
     * Each round uses one mask and key pair per half: the mask is folded into the mixing term, and
     * the key is passed as the helper's fourth argument.
     */
    private static char secondMask = '\u259d';
    private static char secondKey = '\ua6c8';
    private static char firstMask = '\u8809';
    private static char firstKey = '\uf270';

    private String schema;
    private String clickedColor;
    private String securedValue;
    private String textColor;
    private String textClickedColor;
    private float titleSize;
    private String fontStyle;
    private boolean enabled;
    private String disableColor;
    private String textDisableColor;


    public String getClickedColor() {
        return clickedColor;
    }

    public String getSchema() {
        return schema;
    }

    /**
     * Returns securedValue, whose JSON key is computed by decode inside fromJson.
     */
    public String getLinkKey() {
        return securedValue;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextClickedColor() {
        return textClickedColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDisableColor() {
        return disableColor;
    }

    public String getTextDisableColor() {
        return textDisableColor;
    }

    @Override
    public void fromJson(JSONObject jsonObject) {
        // The base parse must run first because it sets the shared geometry and styling fields
        // that this override does not touch.
        super.fromJson(jsonObject);
        this.schema =jsonObject.optString("schema");
        this.clickedColor = jsonObject.optString("clickedColor");
        // keyLength is how many decoded characters are kept; decode trims its output to this
        // length, so it must not exceed the encoded array's length.
        int keyLength = 3 - android.os.Process.getGidForName("");
        char[] encodedKey = {};
        // decode hands its string back through this one-slot array rather than a return value.
        Object[] decodedKey = new Object[1];
        decode(keyLength, encodedKey, decodedKey);
        // The decoded key is interned before lookup; the value found, or an empty string when the
        // key is absent, becomes securedValue.
        this.securedValue = jsonObject.optString(((String) decodedKey[0]).intern());
        this.textColor = jsonObject.optString("textColor");
        this.textClickedColor = jsonObject.optString("textClickedColor");
        // optDouble without a fallback yields NaN for a missing titleSize, and the float cast
        // keeps it NaN.
        this.titleSize = (float) jsonObject.optDouble("titleSize");
        this.fontStyle = jsonObject.optString("fontStyle");
        // The flag is read from the key enable and is false when that key is absent.
        this.enabled = jsonObject.optBoolean("enable");
        this.disableColor = jsonObject.optString("disableColor");
        this.textDisableColor = jsonObject.optString("textDisableColor");
    }

    // Decodes an encoded string pairwise through reflectively resolved helpers.
    private static void decode(int length, char[] encoded, Object[] out) {
        try {
            // The cursor holds the read position and is later passed, as both arguments, to the
            // reflective step call.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Each pass handles two characters and writes them back at position and position plus
            // one, so the output array matches the input length before trimming.
            while (cursor.position < encoded.length) {
                // The parity of decodeStep plus 91 picks how the pair is loaded; the even branch
                // takes two consecutive characters and starts at round zero.
                int step = decodeStep + 91;
                decodeCounter = step % 128;
                int parity = step % 2;
                // delta is reset for each pair and lowered by a fixed amount after every round, so
                // each round mixes with a different value.
                int delta = 58224;
                int round;
                if (parity != 0) {
                    pair[1] = encoded[cursor.position];
                    pair[1] = encoded[cursor.position % 0];
                    round = 1;
                } else {
                    pair[0] = encoded[cursor.position];
                    pair[1] = encoded[cursor.position + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    failure: {
                        // In each round the right half is replaced by the helper's result,
                        // computed from the right half, a mix of the left half with delta and a
                        // mask, the left half shifted right by five, and a key. The left half is
                        // then updated the same way from the new right half.
                        if (round < 16) {
                            int roundStep = decodeStep + 65;
                            decodeCounter = roundStep % 128;
                            char right = pair[1];
                            char left = pair[0];
                            int mixed = left + delta ^ (left << 4) + (char) (int) (firstMask ^ 0x317c300682d1ceffL);
                            int shifted = left >>> 5;
                            char key = firstKey;
                            char result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper Method is resolved once per cache key and reused for
                                // later rounds and calls; both halves share this cache entry.
                                Object method = ReflectionCache.cache.get(832784640);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) (Drawable.resolveOpacity(0, 0) + 49970),
                                            4 - TextUtils.indexOf("", '0'), KeyEvent.keyCodeFromString("") + 145);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = type.getMethod(methodName(one, zero, (byte) zero), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(832784640, method);
                                }
                                // Invoking with a null receiver requires a static helper; its
                                // boxed Character result becomes the new half.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Breaking out of the labeled block jumps to the shared error
                                // handling below.
                                error = e;
                                break failure;
                            }
                            pair[1] = result;
                            char other = pair[0];
                            int mixedSecond = result + delta ^ (result << 4) + (char) (int) (secondMask ^ 0x317c300682d1ceffL);
                            int shiftedSecond = result >>> 5;
                            char keySecond = secondKey;
                            char resultSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) other;
                                Object method = ReflectionCache.cache.get(832784640);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) (Drawable.resolveOpacity(0, 0) + 49970),
                                            4 - TextUtils.indexOf("", '0', 0), Gravity.getAbsoluteGravity(0, 0) + 145);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = type.getMethod(methodName(one, zero, (byte) zero), int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(832784640, method);
                                }
                                resultSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            pair[0] = resultSecond;
                            delta -= 40503;
                            round++;
                            continue;
                        }
                        // After the rounds, the transformed pair is written to the output and the
                        // step helper is invoked with the cursor before the outer loop tests the
                        // position again.
                        decoded[cursor.position] = pair[0];
                        decoded[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(92351656);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.resolveClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        5 - Color.green(0), 180 - View.combineMeasuredStates(0, 0));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = type.getMethod(methodName(zero, same, (byte) same), Object.class, Object.class);
                                ReflectionCache.cache.put(92351656, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The inner loop ends through this break only on success, skipping the
                            // error path.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the helper in
                    // InvocationTargetException, so the underlying cause is thrown when present
                    // and the caught throwable otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters become the result, dropping any further output.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, escapes unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table.
    private static String methodName(short base, int start, short length) {
        // The first output byte is derived from base; each later byte is the previous one plus the
        // next NAME_TABLE entry, read from an offset set by start.
        int value = 115 - base * 2;
        int scaled = length * 3;
        byte[] table = NAME_TABLE;
        int position = 3 - start * 3;
        // The output holds one minus three times length bytes, and last is the index of the final
        // byte, where the loop stops.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            value = last + value;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor uses the given high byte, zero here, so each byte maps
                // to the char with the same unsigned value.
                return new String(bytes, 0);
            }
            value += table[position];
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked throwable leave without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...) so that
     * path is treated as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
