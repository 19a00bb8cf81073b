/*
 * Builds the OkHttp request and callback for the file-configuration check. The request POSTs a
 * JSON body with the user id and space names to the environment's V2 upgrade URL, with headers
 * from NetUtils. The callback parses the reply into an UpgradeResult holding a list of entities
 * and stores them on the request context. It then passes them to the FileConfig store, which
 * updates its data and starts downloads, and reports to the listener through an UpgradeCallback
 * proxy. Every failure path calls onError and reports a "fileconfig_check_fail" event. The body's
 * media type text is built at runtime by decodeString, which calls helper methods looked up by
 * reflection and cached in ReflectionCache.
 */
package app.driver;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeRequestEntityV2;
import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeResponseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.driver.ReflectionCache;

/**
 * 检查文件类接口
 */
public class FileConfigUpgradeClient2 implements FileConfigRequestFactory {
    private static final byte[] NAME_BYTES = {};
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * Passed as the second int argument to the per-character helper inside decodeString.
     */
    private static int decodeKey = -1797315665;

    /**
     * store receives parsed entities and starts downloads; gson both serialises the request and
     * parses the reply; appKey only goes into the request headers.
     */
    private FileConfig store;
    private Gson gson;
    private String appKey;

    public FileConfigUpgradeClient2(FileConfig store, Gson gson, String appKey) {
        this.store = store;
        this.gson = gson;
        this.appKey = appKey;
    }

    @Override
    public Request buildRequest(FileConfigRequest upgradeContext) {
        // The URL comes from the context's environment, and the body is built by buildRequestBody.
        return new Request.Builder()
                .url(upgradeContext.getEnv().getUpgradeUrlV2())
                .headers(NetUtils.buildHeaders(upgradeContext.getDeviceId(), upgradeContext.getBizCityId(), upgradeContext.getChannel(), appKey))
                .post(buildRequestBody(upgradeContext))
                .build();
    }

    @Override
    public Callback buildCallback(FileConfigRequest upgradeContext) {
        // The listener is wrapped in an UpgradeCallback proxy from NetUtils.mainThreadProxy. The
        // result may be null, hence the null check before every call below.
        final UpgradeCallback upgradeCallback = NetUtils.mainThreadProxy(UpgradeCallback.class, upgradeContext.getListener());
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is reported with the exception's message, or "unknown" when
                // there is none.
                if (upgradeCallback != null) {
                    upgradeCallback.onError(e);
                }
                FoundationSdk.getService()
                        .reportEvent("fileconfig_check_fail", "Failed to obtain file configuration API",
                                e != null ? e.getMessage() : "unknown");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Missing or non-2xx responses end the check here without touching the context or
                // the store.
                if (response == null || !response.isSuccessful()) {
                    FileConfigLogger.log("response is empty or response.isSuccessful()==false");
                    if (upgradeCallback != null) {
                        upgradeCallback.onError(new Exception("response is empty or response.isSuccessful()==false"));
                    }
                    FoundationSdk.getService()
                            .reportEvent("fileconfig_check_fail", "Failed to obtain file configuration API", "response is empty or response.isSuccessful()==false");
                    return;
                }
                // The body is read once, outside the try, so an IOException while reading goes
                // back to OkHttp instead of being reported as a format error.
                String string = response.body().string();
                FileConfigLogger.log("upgrade response string: " + string);
                try {
                    // The anonymous TypeToken keeps the full generic type, so Gson builds data as
                    // a list of FileConfigUpgradeResponseEntity rather than raw maps.
                    UpgradeResult<List<FileConfigUpgradeResponseEntity>> upgradeResultV2 = gson.fromJson(string, new TypeToken<UpgradeResult<List<FileConfigUpgradeResponseEntity>>>() {
                    }.getType());
                    // Only an application code of 200 counts as success, even when the HTTP status
                    // was 2xx. The message from the "msg" field becomes the error text.
                    if (upgradeResultV2.getCode() != 200) {
                        FileConfigLogger.log(upgradeResultV2.getMessage());
                        if (upgradeCallback != null) {
                            upgradeCallback.onError(new Exception(upgradeResultV2.getMessage()));
                        }
                        FoundationSdk.getService()
                                .reportEvent("fileconfig_check_fail", "Failed to obtain file configuration API", upgradeResultV2.getMessage());
                        return;
                    }
                    //不是单个下载，需要通知外部下载到了哪些文件
                    boolean updateSingle = upgradeContext.isUpdateSingle();
                    if (!updateSingle) {
                        // Marks the context as dispatched before the store sees it in
                        // startDownload.
                        upgradeContext.setDispatched(true);
                    }
                    List<FileConfigUpgradeResponseEntity> upgrades = upgradeResultV2.getData();
                    // Stored even when null or empty, so startDownload always sees the reply of
                    // this check.
                    upgradeContext.setUpgradeEntities(upgrades);
                    // With no entries the listener gets onNoData, but startDownload still runs
                    // with the context.
                    if (upgrades == null || upgrades.isEmpty()) {
                        FileConfigLogger.log("list is null or empty");
                        if (upgradeCallback != null) {
                            upgradeCallback.onNoData();
                        }
                        store.startDownload(upgradeContext);
                        return;
                    }
                    // The store's data is updated before startDownload, so the download step works
                    // from the new entities.
                    store.internalUpdateData2(upgrades);
                    store.startDownload(upgradeContext);
                    if (!updateSingle) {
                        // Collects distinct, non-empty file types in reply order. For example,
                        // entries of types [a, b, a, null] yield [a, b].
                        List<String> fileTypes = new ArrayList<>();
                        for (FileConfigUpgradeResponseEntity upgrade : upgrades) {
                            if (upgrade != null && !TextUtils.isEmpty(upgrade.fileType) && !fileTypes.contains(upgrade.fileType)) {
                                fileTypes.add(upgrade.fileType);
                            }
                        }
                        if (upgradeCallback != null) {
                            upgradeCallback.onFileTypesReady(fileTypes);
                        }
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    FileConfigLogger.log("exception:" + e.getMessage());
                    if (upgradeCallback != null) {
                        upgradeCallback.onError(new Exception("data format is illegal", e));
                    }
                    FoundationSdk.getService()
                            .reportEvent("fileconfig_check_fail", "Failed to obtain file configuration API", "data format is illegal");
                }
            }
        };
        return callback;
    }

    // 解码编码过的字符串，结果写入 out[0]
    private static void decodeString(int offset, int rotation, char[] input, boolean reverse, int length, Object[] out) {
        try {
            // state carries the current index and character between this method and the reflective
            // helpers. Nothing here increments state.index in the main loop, so progress depends
            // on the helper invoked with state.
            CipherState state = new CipherState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.index >= length) {
                    // Rotates the decoded chars left by rotation positions, which must not exceed
                    // length. For example, length 5 and rotation 2 turn "abcde" into "cdeab".
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    }
                    // Optionally replaces the result with a reversed copy, reversed[i] =
                    // result[length - 1 - i]. The index is again advanced through the helper
                    // invoked with state.
                    if (reverse) {
                        int counter = decodeCounterA + 31;
                        decodeCounterB = counter % 128;
                        char[] reversed;
                        if (counter % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1817233185);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 35622),
                                            4 - TextUtils.indexOf("", '0', 0), (KeyEvent.getMaxKeyCode() >> 16) + 135);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = type.getMethod(methodName(one, zero, (byte) zero), Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1817233185, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int counter = decodeCounterA + 119;
                decodeCounterB = counter % 128;
                state.current = input[state.index];
                // Each input char is shifted by offset, then replaced by the Character the helper
                // returns for that shifted value and decodeKey.
                result[state.index] = (char) (offset + state.current);
                int current = state.index;
                char value = result[current];
                int key = decodeKey;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // Each helper Method is resolved once and cached in
                    // ReflectionCache.methodCache under a fixed int key; later calls reuse it.
                    Object method = ReflectionCache.methodCache.get(1221436444);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                4 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0) + 96);
                        byte zero = (byte) 0;
                        method = type.getMethod(methodName(zero, zero, (byte) zero), int.class, int.class);
                        ReflectionCache.methodCache.put(1221436444, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                result[current] = decodedChar;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1817233185);
                    if (method == null) {
                        char seed = (char) (35622 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(seed, nameLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 134);
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        method = type.getMethod(methodName(one, zero, (byte) zero), Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1817233185, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the underlying cause is rethrown when
            // present. sneakyThrow then lets checked throwables leave without a throws clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private RequestBody buildRequestBody(FileConfigRequest upgradeContext) {
        Object[] decoded = new Object[1];
        // The arguments to decodeString are computed at runtime from platform calls, and
        // decoded[0] receives the media type text.
        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 285, 9 - TextUtils.indexOf("", '0', 0, 0), new char[]{}, true,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31, decoded);
        MediaType mediaType = MediaType.parse(((String) decoded[0]).intern());
        List<String> fileTypes = new ArrayList<>();
        // Space names are copied in iteration order into a List for the request entity;
        // getSpaceNames must not return null.
        for (String type : upgradeContext.getSpaceNames()) {
            fileTypes.add(type);
        }
        String toJson = gson.toJson(
                FileConfigUpgradeRequestEntityV2.create(upgradeContext.getUserId(), fileTypes));
        FileConfigLogger.log("check request body: " + toJson);
        return RequestBody.create(mediaType, toJson);
    }

    // 生成反射查找用的方法名
    private static String methodName(int seed, byte start, short count) {
        // When count is 0, size is 1, so the loop writes exactly one byte derived from seed and
        // returns before reading source.
        int value = seed * 2 + 117;
        int size = 1 - count * 3;
        byte[] source = NAME_BYTES;
        int position = 3 - start * 3;
        byte[] bytes = new byte[size];
        int index;
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The deprecated hibyte constructor turns each byte into a char whose high byte is
                // 0.
                return new String(bytes, 0);
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it. The unchecked cast is
     * erased, and the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
