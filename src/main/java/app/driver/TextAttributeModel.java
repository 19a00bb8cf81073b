/*
 * A text style model: text, colors, font name, size and style, and underline and strikethrough
 * flags. loadFromJson fills these fields, and the JSON key for the text is built at runtime by
 * decodeString. That method looks up two helper methods by reflection and caches them by integer
 * id. Each accessor also advances two shared static counters modulo 128 before it returns the
 * field.
 */
package app.driver;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class TextAttributeModel implements ViewModelMarker {
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    private static int stateA;
    private static int stateB;
    /**
     * sessionSlot and sessionIndex are static, so every instance and every accessor call updates
     * the same pair of counters.
     */
    private static int sessionSlot;
    private static int sessionIndex;
    /**
     * decodeString XORs this with a fixed constant to form the key for decodeChars, and also
     * passes it unchanged to the per-character reflective call.
     */
    private static long cipherKey;

    private String text;
    private String textColor;
    private String backgroundColor;
    private String fontName;
    private int fontSize;
    private int fontStyle;
    private boolean underline;
    private boolean strikethrough;

    static {
        methodNameSeed = 252;
        stateA = 0;
        stateB = 1;
        sessionSlot = 0;
        sessionIndex = 1;
        cipherKey = 9218182424600769694L;
    }

    /**
     * A null text is returned as "", so callers get "" both before loading and when the key is
     * missing.
     */
    public String getText() {
        int i = 2 % 2;
        int i1 = sessionIndex;
        int i2 = i1 + 13;
        sessionSlot = i2 % 128;
        int i3 = i2 % 2;
        String str = this.text;
        if (str == null) {
            i1 += 43;
            sessionSlot = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            str = "";
        }
        return str;
    }

    public String getTextColor() {
        int i = 2 % 2;
        int i2 = sessionSlot + 61;
        int i3 = sessionIndex = i2 % 128;
        int i4 = i2 % 2;
        String str = this.textColor;
        int i5 = i3 + 89;
        sessionSlot = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getBackgroundColor() {
        int i = 2 % 2;
        int i2 = sessionIndex + 55;
        sessionSlot = i2 % 128;
        int i3 = i2 % 2;
        String str = this.backgroundColor;
        if (i3 != 0) {
            int i4 = 21 / 0;
        }
        return str;
    }

    public String getFontName() {
        int i = 2 % 2;
        int i2 = sessionSlot + 15;
        int i3 = i2 % 128;
        sessionIndex = i3;
        String str;
        if (i2 % 2 == 0) {
            str = this.fontName;
            int i4 = 91 / 0;
        } else {
            str = this.fontName;
        }
        i3 += 119;
        sessionSlot = i3 % 128;
        int i5 = i3 % 2;
        return str;
    }

    /**
     * A size of zero or less is replaced by 14, which matches the default loadFromJson passes to
     * optInt.
     */
    public int getFontSize() {
        int i = 2 % 2;
        int i2 = this.fontSize;
        if (i2 > 0) {
            int i3 = sessionIndex;
            int i4 = i3 + 51;
            sessionSlot = i4 % 128;
            int i5 = i4 % 2;
            int i6 = i3 + 9;
            sessionSlot = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 89 / 0;
            }
            return i2;
        }
        return 14;
    }

    // 解码加密字符串,结果写入 objArr[0]
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            DecodeState6 decodeState6 = new DecodeState6();
            char[] decodeChars = DecodeState6.decodeChars(cipherKey ^ 0xada3a16bafd073beL, cArr, i);
            decodeState6.index = 4;
            int i3 = stateB + 91;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            // The loop ends only when the index reaches the array length. In the code shown, the
            // index is changed only by the second reflective call.
            while (decodeState6.index < decodeChars.length) {
                int i5 = stateB + 43;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                decodeState6.base = decodeState6.index - 4;
                int position = decodeState6.index;
                // Each char is XORed with one of the four seed chars, chosen by index modulo 4.
                // For example, index 6 uses seed char 2. The result is passed with base (index
                // minus 4) and the key.
                long mixed = decodeChars[decodeState6.index] ^ decodeChars[decodeState6.index % 4];
                long base = decodeState6.base;
                long key = cipherKey;
                Throwable error;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = base;
                        args[0] = mixed;
                        // The Method is resolved once and then served from ReflectionCache.methods
                        // under this integer id. The later lookup uses a separate id.
                        Object method = ReflectionCache.methods.get(-719134495);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) - 1), 4 - MotionEvent.axisFromString(""),
                                    65 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            method = cls.getMethod(decodeMethodName(b, b1, (byte) b1), long.class, long.class, long.class);
                            ReflectionCache.methods.put(-719134495, method);
                        }
                        // The char returned by the helper replaces the one at the saved position,
                        // so later iterations see the rewritten value.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break invoke;
                    }
                    decodeChars[position] = charValue;
                    try {
                        // The state object is passed as both arguments. continue skips the error
                        // path when the call succeeds.
                        Object[] args = {decodeState6, decodeState6};
                        Object method = ReflectionCache.methods.get(965720546);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 35622),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5,
                                    134 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = cls.getMethod(decodeMethodName(b, b1, (byte) b1), Object.class, Object.class);
                            ReflectionCache.methods.put(965720546, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. The cause is rethrown when there is one, so callers
                // see the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four seed chars are dropped, so the string has the length of the decoded array
            // minus four.
            objArr[0] = new String(decodeChars, 4, decodeChars.length - 4);
        } catch (Throwable thrown) {
            // Checked throwables pass through as if unchecked, because the declared type parameter
            // is erased.
            throw sneakyThrow(thrown);
        }
    }

    public int getFontStyle() {
        int i = 2 % 2;
        int i2 = sessionIndex + 69;
        int i3 = sessionSlot = i2 % 128;
        int i4 = i2 % 2;
        int i5 = this.fontStyle;
        int i6 = i3 + 113;
        sessionIndex = i6 % 128;
        int i7 = i6 % 2;
        return i5;
    }

    public boolean isUnderline() {
        int i = 2 % 2;
        int i2 = sessionSlot + 71;
        sessionIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.underline;
    }

    public boolean isStrikethrough() {
        int i = 2 % 2;
        int i2 = sessionSlot + 121;
        int i3 = sessionIndex = i2 % 128;
        int i4 = i2 % 2;
        boolean z = this.strikethrough;
        int i5 = i3 + 49;
        sessionSlot = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // The raw fields are shown, so a null text prints as null here, not the "" that getText
        // returns.
        String str = "TextAttributeModel{text='" + this.text + "', textColor='" + this.textColor + "', backgroundColor='" + this.backgroundColor + "', fontName='" + this.fontName + "', fontSize=" + this.fontSize + ", fontStyle=" + this.fontStyle + ", underline=" + this.underline + ", strikethrough=" + this.strikethrough + "}";
        int i2 = sessionIndex + 13;
        sessionSlot = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Fills every field from the JSON object. Missing keys give "" for the strings, 0 for
     * fontStyle, 14 for fontSize and false for the flags.
     */
    public void loadFromJson(JSONObject jSONObject) {
        int i = 2 % 2;
        int i2 = sessionIndex + 51;
        sessionSlot = i2 % 128;
        int i3 = i2 % 2;
        // The sign of the minimum track volume (-1, 0 or 1) becomes the i argument to
        // decodeString.
        float minVolume = AudioTrack.getMinVolume();
        int sign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(sign, cArr, objArr);
        // The decoded key is interned before the lookup. A missing key leaves text as "", because
        // optString returns "" and never null.
        this.text = jSONObject.optString(((String) objArr[0]).intern());
        this.textColor = jSONObject.optString("textColor");
        this.backgroundColor = jSONObject.optString("backgroundColor", "");
        this.fontName = jSONObject.optString("fontName");
        this.fontSize = jSONObject.optInt("fontSize", 14);
        this.fontStyle = jSONObject.optInt("fontStyle");
        this.underline = jSONObject.optBoolean("underline");
        this.strikethrough = jSONObject.optBoolean("strikethrough");
        int i4 = sessionSlot + 103;
        sessionIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    // 生成反射调用的方法名
    private static String decodeMethodName(int i, int i1, short s) {
        int i2 = 4 - i1 * 3;
        int i3 = 122 - i * 57;
        int i4 = s * 3;
        byte[] bs = methodNameBytes;
        byte[] bs1 = new byte[i4 + 1];
        int i5;
        if (bs == null) {
            i3 = i2 + i3;
            i2++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        // With s equal to 0, the first pass writes one byte and returns, so methodNameBytes is
        // never read. Both calls in decodeString pass 0.
        while (true) {
            bs1[i5] = (byte) i3;
            int i6 = i5 + 1;
            if (i5 == i4) {
                // This String constructor uses each byte as the low half of a char, with 0 as the
                // high half.
                return new String(bs1, 0);
            }
            i3 += bs[i2];
            i2++;
            i5 = i6;
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable is thrown without a throws
     * clause. The declared return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
