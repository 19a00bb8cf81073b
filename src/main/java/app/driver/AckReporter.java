/*
 * Sends an acknowledgement of a file-config download outcome to a remote endpoint. sendAck checks
 * its inputs, then builds a POST request through buildRequest, whose body comes from
 * buildRequestBody: a Gson-serialized FileConfigAckRequestEntity with a media type string produced
 * by decodeString. The call is enqueued asynchronously with a callback that only logs the result.
 * decodeString finds two static helper methods by reflection and stores them in ReflectionCache
 * under fixed integer keys, so only the first decode pays for the lookup. The flow and decode
 * counters are static, so every instance reads and updates the same values.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;

import com.ellenia.wp.file_downloader.bean.FileConfigAckRequestEntity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class AckReporter {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    private static long stringKey;
    /**
     * Client used for every acknowledgement call; when it is null, sendAck returns NONE instead of
     * building a request.
     */
    private final OkHttpClient httpClient;
    private final Gson gson;
    /**
     * Passed as the last argument to NetUtils.buildHeaders, so every acknowledgement request
     * carries it in its headers.
     */
    private final String sessionKey;

    static {
        NAME_SEED = 38;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        stringKey = 1427825720776755470L;
    }

    public AckReporter(OkHttpClient okHttpClient, Gson gson, String sessionKey) {
        this.httpClient = okHttpClient;
        this.gson = gson;
        this.sessionKey = sessionKey;
    }

    /**
     * Returns AckResult.NONE when sessionNo, httpClient, ackStatus or fileConfigEnv is null;
     * otherwise it returns a new empty AckResult as soon as the call is queued, so the result says
     * a request was sent, not how the server answered.
     */
    public AckResult sendAck(FileConfigEnv fileConfigEnv, String sessionNo, FileConfigAckRequestEntity.AckStatus ackStatus) {
        int unused = 2 % 2;
        int seed = flowSeed;
        int step = seed + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        if (sessionNo == null || this.httpClient == null || ackStatus == null) {
            return AckResult.NONE;
        }
        int nextStep = seed + 47;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        if (fileConfigEnv == null) {
            seed += 85;
            flowCounter = seed % 128;
            int lastParity = seed % 2;
            return AckResult.NONE;
        }
        // The status enum is reduced to its int value here, and that value becomes the type field
        // of the request body.
        Call c = this.httpClient.newCall(buildRequest(fileConfigEnv, sessionNo, ackStatus.getValue()));
        FileConfigLogger.log("=====> start ack, request: " + c.request().toString());
        // The Firebase Performance wrapper enqueues the call so the network request is traced; the
        // response arrives later on the callback from createAckCallback.
        FirebasePerfOkHttpClient.enqueue(c, createAckCallback());
        return new AckResult() {
        };
    }

    // Decodes an obfuscated string through reflectively resolved cipher steps; the result goes to result[0].
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            // The prepared array keeps four leading characters in front of the payload; each later
            // character is mixed with one of these four, chosen by position % 4, and the four are
            // dropped when the text is built.
            char[] chars = CharDecodeState.prepare(stringKey ^ 0xada3a16bafd073beL, encoded, seed);
            state.position = 4;
            while (state.position < chars.length) {
                // offset is the index within the payload (position minus the four leading
                // characters) and is passed to the cipher method as its second argument.
                state.offset = state.position - 4;
                int index = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long blockOffset = state.offset;
                long key = stringKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = blockOffset;
                        args[0] = mixed;
                        // A cache miss loads the class and resolves a static method taking three
                        // longs, then stores it under this key, so later characters and later
                        // calls skip reflection.
                        Object method = ReflectionCache.cache.get(-719134495);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    5 - Color.argb(0, 0, 0, 0), android.os.Process.getGidForName("") + 66);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = cipherClass.getMethod(buildMethodName(zero, minusOne, (byte) -minusOne), long.class, long.class, long.class);
                            ReflectionCache.cache.put(-719134495, method);
                        }
                        // The method is static, so the receiver is null; its Character result
                        // overwrites the encoded character in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[index] = decoded;
                    try {
                        // Nothing else in the loop changes state.position, so moving through chars
                        // depends on this second reflective call, which receives the state object
                        // as both arguments.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(965720546);
                        if (method == null) {
                            char classSeed = (char) (35622 - Color.red(0));
                            int classOffset = View.MeasureSpec.getMode(0) + 5;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class stepClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                    135 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = stepClass.getMethod(buildMethodName(zero, minusOne, (byte) (minusOne + 1)), Object.class, Object.class);
                            ReflectionCache.cache.put(965720546, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int step = decodeSeed + 31;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Reflection wraps exceptions thrown by the invoked method, so the cause, when
                // present, is thrown instead, letting callers see the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four leading characters; only the decoded payload becomes the result.
            String text = new String(chars, 4, chars.length - 4);
            int step = decodeSeed + 31;
            decodeCounter = step % 128;
            int parity = step % 2;
            result[0] = text;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and checked
            // exceptions pass out without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a POST to fileConfigEnv.getAckUrl() with headers made from the FoundationSdk device
     * id, city id, channel and sessionKey; fileConfigEnv must be non-null, which sendAck checks
     * first.
     */
    private Request buildRequest(FileConfigEnv fileConfigEnv, String sessionNo, int type) {
        int unused = 2 % 2;
        Request request = new Request.Builder()
                .url(fileConfigEnv.getAckUrl())
                .headers(NetUtils.buildHeaders(FoundationSdk.getUserData().getDeviceId(), 
                                              FoundationSdk.getUserData().getBizCityId(), 
                                              FoundationSdk.getUserData().getChannel(), 
                                              sessionKey))
                .post(buildRequestBody(sessionNo, type))
                .build();
        int step = flowSeed + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    /**
     * Failures only print the stack trace and successes only log, so a failed acknowledgement is
     * neither retried nor reported back to sendAck's caller.
     */
    private Callback createAckCallback() {
        int unused = 2 % 2;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                if (res != null && res.isSuccessful()) {
                    // string() reads the whole response body and closes it, so the body cannot be
                    // read again after this log line.
                    FileConfigLogger.log("ack response string: " + res.body().string());
                } else {
                    FileConfigLogger.log("response is empty or response.isSuccessful()==false");
                }
            }
        };
        int step = flowSeed + 87;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return callback;
    }

    /**
     * Serializes the ack entity with Gson, logs it, and pairs it with the decoded media type; the
     * decoded string is interned before MediaType.parse.
     */
    private RequestBody buildRequestBody(String sessionNo, int type) {
        int unused = 2 % 2;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is the length of a zero vector, which is 0, so this sign test gives
        // seed 0.
        int seed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(seed, encoded, decoded);
        // decodeString fills decoded[0] before it returns, so the cast reads the text it produced.
        MediaType mediaType = MediaType.parse(((String) decoded[0]).intern());
        FileConfigAckRequestEntity ackBody = FileConfigAckRequestEntity.create(sessionNo, type);
        String requestParams = gson.toJson(ackBody);
        FileConfigLogger.log("ack request body: " + requestParams);
        RequestBody body = RequestBody.create(mediaType, requestParams);
        int step = flowCounter + 67;
        flowSeed = step % 128;
        int parity = step % 2;
        return body;
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String buildMethodName(short lengthSeed, byte startIndex, short valueSeed) {
        int index = startIndex + 4;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthSeed * 4;
        int value = 122 - valueSeed * 57;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            pos = 0;
            value = index + value;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = source[index];
            pos = next;
            value = delta + value;
        }
    }

    /**
     * The cast to T is unchecked, and T is inferred as RuntimeException at the call site, so any
     * Throwable, checked ones included, is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
