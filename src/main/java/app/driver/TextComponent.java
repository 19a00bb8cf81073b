/*
 * Holds a text element's content and style parsed from JSON: text, colour, decoration flags,
 * spacing, line limit, alignment, font and per-range attributes. fromJson reads the text under a
 * key produced at run time by decodeString. It then runs loadLocalizedText, which may replace that
 * text with a string resource or a default. Almost every accessor also advances the shared static
 * counters flowCounter and flowToggle modulo 128, and some choose a branch by the parity of those
 * sums. decodeString finds its helpers by reflection, caches them in ReflectionCache.methods under
 * fixed integer keys, and takes method names from byCharCheck.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextComponent extends PldBaseModel {
    private JSONObject localizedResource;
    private String text;
    private String textColor;
    private boolean underline;
    private boolean adjustsFitWidth;
    private boolean strikethrough;
    private int lineSpacing;
    private double letterSpacing; //需要转换为相对字体size的比例
    private int numberOfLines;
    private int lineBreakMode;
    private int textAlignment;
    private int fontStyle;
    private String fontName;
    private int textSize;
    private List<TextAttributeModel> textAttributes;
    /**
     * Created lazily on the first getLetterSpacing call with English symbols, so the decimal
     * separator is always a dot, which Float.parseFloat requires when it reads the formatted text
     * back.
     */
    private DecimalFormat decimalFormat;

    private static final byte[] nameBytes = {};
    private static final int decodeSeed;
    /**
     * Advanced inside decodeString with the same modulo-128 stepping that the accessors apply to
     * the flow counters.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    //以下两个计数器只用于打乱控制流
    private static int flowCounter;
    private static int flowToggle;
    /**
     * decodeString maps each character of this table through a reflected method before using the
     * table for lookups.
     */
    private static char[] charTable;
    /**
     * decodeString passes this to a reflected method and subtracts the returned key from every
     * character it looks up.
     */
    private static int charKey;
    /**
     * decodeString checks useByteSource first and, if it is set, reads the byte input. Otherwise
     * it reads the int input when useCharSource is false and the char input when it is true.
     */
    private static boolean useCharSource;
    private static boolean useByteSource;

    static {
        decodeSeed = 22;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charTable = new char[]{};
        charKey = 1762102369;
        // With both flags true, decodeString always takes the byte-array path.
        useCharSource = true;
        useByteSource = true;
    }

    /**
     * flowCounter becomes (flowToggle+121)%128 and flowToggle then becomes (flowCounter+105)%128;
     * starting from flowToggle 1 this gives flowCounter 122 and flowToggle 99.
     */
    public String getText() {
        int next = flowToggle + 121;
        flowCounter = next % 128;
        String str = text;
        int after = flowCounter + 105;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            int i = 91 / 0;
        }
        return str;
    }

    /**
     * The field is assigned before the counter check, so the stored text has already changed
     * whichever branch follows.
     */
    public void setText(String str) {
        int next = flowCounter + 27;
        flowToggle = next % 128;
        text = str;
        int after = flowToggle + 5;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public String getTextColor() {
        int next = flowCounter + 7;
        flowToggle = next % 128;
        String str = textColor;
        int after = flowToggle + 113;
        flowCounter = after % 128;
        return str;
    }

    /**
     * flowCounter is read once into start and both writes to flowToggle derive from it, so only
     * (start+39)%128 remains; isStrikethrough repeats this with 75 and 47.
     */
    public boolean isUnderline() {
        int start = flowCounter;
        flowToggle = (start + 85) % 128;
        boolean z = underline;
        int after = start + 39;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return z;
    }

    public boolean isAdjustsFitWidth() {
        int next = flowCounter + 15;
        flowToggle = next % 128;
        boolean z = adjustsFitWidth;
        int after = flowToggle + 95;
        flowCounter = after % 128;
        return z;
    }

    public boolean isStrikethrough() {
        int start = flowCounter;
        flowToggle = (start + 75) % 128;
        boolean z = strikethrough;
        int after = start + 47;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return z;
    }

    /**
     * Both counters move here: flowCounter takes (flowToggle+123)%128, then flowToggle takes that
     * value plus 83, modulo 128.
     */
    public int getLineSpacing() {
        int next = flowToggle + 123;
        int current = next % 128;
        flowCounter = current;
        if (next % 2 != 0) {
            throw null;
        }
        int i = lineSpacing;
        current += 83;
        flowToggle = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return i;
    }

    /**
     * On the odd-parity path the stored spacing is divided by the raw textSize field, not the
     * converted value from getTextSize. The quotient is formatted to at most three decimals and
     * parsed back. For example, 1.5 / 14 = 0.10714… formats as "0.107" and returns 0.107f.
     */
    public float getLetterSpacing() {
        int next = flowCounter + 87;
        flowToggle = next % 128;
        double d;
        if (next % 2 == 0) {
            d = letterSpacing - ((double) textSize);
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            }
        } else {
            d = letterSpacing / ((double) textSize);
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            }
        }
        // The formatter rounds half-even to three decimals and drops trailing zeros before the
        // text is parsed back to a float.
        float result = Float.parseFloat(decimalFormat.format(d));
        int after = flowToggle + 109;
        flowCounter = after % 128;
        return result;
    }

    /**
     * fromJson stores 1 when numberOfLines is absent; only flowToggle changes here.
     */
    public int getNumberOfLines() {
        int next = flowCounter + 59;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return numberOfLines;
    }

    public int getLineBreakMode() {
        int next = flowCounter + 91;
        flowToggle = next % 128;
        int i = lineBreakMode;
        int after = flowToggle + 9;
        flowCounter = after % 128;
        return i;
    }

    public int getTextAlignment() {
        int next = flowToggle + 9;
        flowCounter = next % 128;
        int i = textAlignment;
        int after = flowCounter + 15;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            int i2 = 29 / 0;
        }
        return i;
    }

    public int getFontStyle() {
        int next = flowCounter + 69;
        flowToggle = next % 128;
        int i = fontStyle;
        if (next % 2 == 0) {
            int i2 = 65 / 0;
        }
        return i;
    }

    public String getFontName() {
        int next = flowCounter + 83;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return fontName;
    }

    /**
     * The stored size, which is 14 when absent from JSON, is passed through DisplayUtils.dp2px on
     * every call instead of being cached.
     */
    public int getTextSize() {
        int next = flowCounter + 125;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            DisplayUtils.dp2px(textSize);
            throw null;
        }
        int i = DisplayUtils.dp2px(textSize);
        int after = flowCounter + 83;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return i;
    }

    /**
     * Returns null when no localizedResource object was parsed, and the empty string when the
     * object exists without a key entry, because optString falls back to empty.
     */
    public String getLocalizedKey() {
        String optString;
        if (localizedResource != null) {
            flowCounter = (flowToggle + 77) % 128;
            optString = localizedResource.optString("key");
        } else {
            flowCounter = (flowToggle + 99) % 128;
            optString = null;
        }
        return optString;
    }

    /**
     * Same null-versus-empty rule as getLocalizedKey, reading the defaultString entry.
     */
    public String getDefaultString() {
        String optString;
        if (localizedResource != null) {
            flowToggle = (flowCounter + 43) % 128;
            optString = localizedResource.optString("defaultString");
        } else {
            flowCounter = (flowToggle + 15) % 128;
            optString = null;
        }
        return optString;
    }

    /**
     * Stays null unless fromJson found a textAttributes array; an empty array gives an empty list.
     */
    public List<TextAttributeModel> getTextAttributes() {
        int next = flowToggle + 93;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return textAttributes;
    }

    /**
     * The parent's keys are parsed first. The raw text is read before localizedResource is set and
     * loadLocalizedText runs, so a resolved resource string or a non-empty default replaces it.
     * The JSON text remains only when neither applies.
     */
    @Override
    public void fromJson(JSONObject json) {
        int next = flowToggle + 99;
        flowCounter = next % 128;
        super.fromJson(json);
        // The key-repeat delay shifted right by 16 is 0 for any delay below 65536 ms, which makes
        // the offset 127.
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0], which is interned and used as the JSON
        // key for the text.
        decodeString(offset, null, new byte[]{}, null, decoded);
        text = json.optString(((String) decoded[0]).intern());
        localizedResource = json.optJSONObject("localizedResource");
        loadLocalizedText();
        textColor = json.optString("textColor");
        underline = json.optBoolean("underline");
        adjustsFitWidth = json.optBoolean("adjustsFitWidth");
        strikethrough = json.optBoolean("strikethrough");
        lineSpacing = json.optInt("lineSpacing");
        // Missing keys give letterSpacing 0, numberOfLines 1 and textSize 14; the other fields
        // fall back to false, 0 or the empty string.
        letterSpacing = json.optDouble("letterSpacing", 0.0d);
        numberOfLines = json.optInt("numberOfLines", 1);
        lineBreakMode = json.optInt("lineBreakMode");
        textAlignment = json.optInt("textAlignment");
        fontStyle = json.optInt("fontStyle");
        fontName = json.optString("fontName");
        textSize = json.optInt("textSize", 14);
        JSONArray optJSONArray = json.optJSONArray("textAttributes");
        if (optJSONArray != null) {
            // Each array entry produces one TextAttributeModel whatever it contains, so list
            // positions match array positions.
            textAttributes = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                TextAttributeModel textAttributeModel = new TextAttributeModel();
                textAttributeModel.loadFromJson(optJSONArray.optJSONObject(i));
                textAttributes.add(textAttributeModel);
            }
        }
        int after = flowCounter + 45;
        flowToggle = after % 128;
    }

    //按本地化key取文案,取不到时使用defaultString
    private void loadLocalizedText() {
        int next = flowToggle + 65;
        flowCounter = next % 128;
        boolean noKey;
        if (next % 2 != 0) {
            noKey = StringUtils.isEmpty(getLocalizedKey());
            int i = 40 / 0;
        } else {
            noKey = StringUtils.isEmpty(getLocalizedKey());
        }
        // A non-empty key is turned into a string resource id. The string is read through the
        // context of the host registered for getHostId() when that host and its context exist, and
        // through the application context otherwise.
        if (!noKey) {
            int resId = ResourceUtils.getStringResId(AppContext.get(), getLocalizedKey());
            try {
                String string;
                PaladinHost host = HostRegistry.getInstance().getHost(getHostId());
                if (host != null) {
                    flowToggle = (flowCounter + 23) % 128;
                    if (host.getContext() != null) {
                        flowToggle = (flowCounter + 121) % 128;
                        string = host.getContext().getString(resId);
                    } else {
                        string = AppContext.get().getString(resId);
                    }
                } else {
                    string = AppContext.get().getString(resId);
                }
                setText(string);
            } catch (Exception e) {
                // Any exception from the lookup leads to a non-empty defaultString replacing the
                // text before the error is reported; an empty default leaves the parsed text
                // untouched.
                if (!StringUtils.isEmpty(getDefaultString())) {
                    setText(getDefaultString());
                }
                ErrorReporter.INSTANCE.reportThrowable(e);
            }
        } else if (!StringUtils.isEmpty(getDefaultString())) {
            setText(getDefaultString());
        }
        int after = flowToggle + 65;
        flowCounter = after % 128;
    }

    //解码混淆后的字符串,结果写入out[0]
    private static void decodeString(int offset, int[] intSource, byte[] byteSource, char[] charSource, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            decode:
            {
                // Each table character is mapped through a reflected static method that takes an
                // int and returns a Character; the method is looked up once and cached under a
                // fixed integer key.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(303706686);
                            if (method == null) {
                                char typeKey = (char) Color.blue(0);
                                long uptime = SystemClock.elapsedRealtime();
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(typeKey,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 4,
                                        90 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                // The method name comes from byCharCheck; a different third
                                // argument yields the name used for the per-step method below.
                                method = type.getMethod(byCharCheck(zero, zero, zero), int.class);
                                ReflectionCache.methods.put(303706686, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int key;
                // The key is obtained by passing charKey to a second reflected method, cached the
                // same way, whose class comes from ReflectionCache.loadClass with arguments
                // derived from platform calls.
                try {
                    Object[] args = {charKey};
                    Object method = ReflectionCache.methods.get(-297445903);
                    if (method == null) {
                        char typeKey = (char) (KeyEvent.normalizeMetaState(0) + 8380);
                        int typeLength = 53 - AndroidCharacter.getMirror('0');
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(typeKey, typeLength,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-297445903, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The output is filled from the end of the input backwards: each byte plus offset
                // indexes the mapped table, and the key is subtracted. Index 0, for example, reads
                // byteSource[length-1].
                if (useByteSource) {
                    state.length = byteSource.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    int step = decodeToggle + 41;
                    decodeCounter = step % 128;
                    while (true) {
                        if (state.index >= state.length) {
                            break;
                        }
                        int inner = decodeCounter + 103;
                        decodeToggle = inner % 128;
                        result[state.index] = (char) (table[byteSource[state.length - 1 - state.index] + offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-637941636);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        TextUtils.indexOf("", '0') + 6,
                                        180 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte zero = (byte) 0;
                                method = type.getMethod(byCharCheck(zero, zero, (byte) (zero + 1)), Object.class, Object.class);
                                ReflectionCache.methods.put(-637941636, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        step = decodeCounter + 41;
                        decodeToggle = step % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int path is used when neither flag is set. It subtracts offset instead of
                // adding it and advances the index directly.
                if (!useCharSource) {
                    state.length = intSource.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = decodeToggle + 49;
                        decodeCounter = step % 128;
                        result[state.index] = (char) (table[intSource[state.length - 1 - state.index] - offset] - key);
                        state.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // The char path mirrors the byte path but subtracts offset, and again depends on
                // the reflected call for progress.
                state.length = charSource.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeToggle + 105;
                    decodeCounter = step % 128;
                    result[state.index] = (char) (table[charSource[state.length - 1 - state.index] - offset] - key);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-637941636);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5,
                                    View.resolveSizeAndState(0, 0, 0) + 180);
                            byte zero = (byte) 0;
                            method = type.getMethod(byCharCheck(zero, zero, (byte) (zero + 1)), Object.class, Object.class);
                            ReflectionCache.methods.put(-637941636, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Any reflective failure leaves the labelled block. The wrapped cause, such as the
            // target exception inside an InvocationTargetException, is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count*4+1 bytes. The first is base*5+66, and each later one adds the nameBytes entry
     * at a position starting at 3-2*shift. The bytes are turned into chars with a zero high byte.
     * With count 0 the loop stores only the first value and returns a one-character string.
     */
    private static String byCharCheck(int shift, int count, int base) {
        byte[] bArr = nameBytes;
        int value = base * 5 + 66;
        int position = 3 - shift * 2;
        int last = count * 4;
        byte[] bArr2 = new byte[last + 1];
        int i;
        if (bArr == null) {
            i = 0;
            value = position + last;
        } else {
            i = 0;
        }
        while (true) {
            bArr2[i] = (byte) value;
            position++;
            int nextIndex = i + 1;
            if (i == last) {
                return new String(bArr2, 0);
            }
            byte b = bArr[position];
            i = nextIndex;
            value += b;
        }
    }

    /**
     * Erasure turns the cast to T into a plain throw, so checked exceptions escape without being
     * declared. The method never returns; its return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
