/*
 * Builds the OkHttp POST that sends a task's file types to its upgrade URL, and the callback that
 * turns the JSON reply into listener calls and FileConfig store actions. buildRequest takes the
 * URL from the task's environment, headers from device, city, channel and appVersion, and a body
 * from buildRequestBody. The body's media type string is rebuilt at run time by decodeString from
 * the static tables and keys, using helper methods found by reflection and cached in
 * ReflectionCache. In the callback, a task flagged isUpdateSingle reports problems only to its
 * download listener; other tasks report to the upgrade callback and send a "fileconfig_check_fail"
 * event. A successful, non-empty reply updates the store and starts downloads.
 */
package app.driver;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeRequestEntity;
import com.ellenia.wp.file_downloader.bean.FileConfigUpgradeResponseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件配置检查客户端，使用 okhttp 网络访问
 */
public class FileConfigUpgradeClient implements FileConfigRequestFactory {
    /**
     * Table that decodeString reads when byteTable is null; both the length entry and the
     * character steps are indexed from start plus the tableOffset-derived value.
     */
    private static short[] shortTable;
    /**
     * Step values read by decodeName; every call here passes size 0, so decodeName returns before
     * reading this array.
     */
    private static final byte[] nameBytes = {};
    private static final int NAME_SEED = 78;
    /**
     * tableOffset, lengthKey and stepKey are never used raw: each is first XORed with the same
     * long constant, or passed whole to a reflective helper.
     */
    private static int tableOffset = -1773611830;
    private static int lengthKey = -1488688625;
    private static int stepKey = -722119436;
    /**
     * When non-null, decodeString reads its characters from this table instead of shortTable,
     * walking it backwards.
     */
    private static byte[] byteTable = new byte[]{};

    /**
     * Receives the parsed response entities and is told to start downloads for the task.
     */
    private FileConfig store;
    /**
     * Used both to serialize the request body and to parse the response with a generic TypeToken.
     */
    private Gson gson;
    /**
     * Passed to NetUtils.buildHeaders for every request; never changed after construction.
     */
    private String appVersion;

    public FileConfigUpgradeClient(FileConfig store, Gson gson, String appVersion) {
        this.store = store;
        this.gson = gson;
        this.appVersion = appVersion;
    }

    @Override
    public Request buildRequest(final FileConfigRequest task) {
        return (new Request.Builder()).url(task.getEnv().getUpgradeUrl()).headers(NetUtils.buildHeaders(task.getDeviceId(), task.getBizCityId(), task.getChannel(),
            this.appVersion)).post(this.buildRequestBody(task)).build();
    }

    @Override
    public Callback buildCallback(final FileConfigRequest task) {
        // Each call on callback goes through the proxy returned by NetUtils.mainThreadProxy, not
        // through the raw listener held by the task.
        final UpgradeCallback callback = NetUtils.mainThreadProxy(UpgradeCallback.class, task.getListener());
        // The download listener is optional; when it is null, every error for a single-file task
        // is dropped without any report.
        final DownloadEventListener listener = task.getDownloadListener() != null ? NetUtils.mainThreadProxy(DownloadEventListener.class,
            task.getDownloadListener()) : null;
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport-level failure such as a timeout or lost connection; no response exists
                // here.
                e.printStackTrace();
                // Single-file errors always name getFileTypes()[0], so a single-file task needs at
                // least one file type or this throws ArrayIndexOutOfBoundsException.
                if (task.isUpdateSingle()) {
                    if (listener != null) {
                        listener.onError(task.getFileTypes()[0], e);
                    }
                } else {
                    callback.onError(e);
                    FoundationSdk.getService().reportEvent("fileconfig_check_fail",
                        "Failed to obtain file configuration API", e != null ? e.getMessage() : "unknown");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null response or any non-2xx status skips parsing and falls through to the
                // final else branch.
                if (response != null && response.isSuccessful()) {
                    // string() reads the whole body into memory, and OkHttp lets a body be
                    // consumed only once.
                    String responseString = response.body().string();
                    FileConfigLogger.log("upgrade response string: " + responseString);

                    try {
                        // The anonymous TypeToken subclass keeps the nested generic type, which
                        // erasure would otherwise lose, so Gson builds typed entity objects.
                        Type type = (new TypeToken<UpgradeResult<List<FileConfigUpgradeResponseEntity>>>() {}).getType();
                        UpgradeResult<List<FileConfigUpgradeResponseEntity>> result = FileConfigUpgradeClient.this.gson.fromJson(responseString, type);
                        // Any non-zero code counts as a server-side failure, and the server
                        // message becomes the exception text.
                        if (result.getCode() != 0) {
                            FileConfigLogger.log(result.getMessage());
                            if (task.isUpdateSingle()) {
                                if (listener != null) {
                                    listener.onError(task.getFileTypes()[0], new Exception(result.getMessage()));
                                }
                            } else {
                                callback.onError(new Exception(result.getMessage()));
                                FoundationSdk.getService().reportEvent("fileconfig_check_fail",
                                    "Failed to obtain file configuration API", result.getMessage());
                            }

                            return;
                        }

                        boolean isUpdateSingle = task.isUpdateSingle();
                        // Only batch tasks are marked dispatched, and this happens before the list
                        // is checked, so a batch task is marked even when the server returns no
                        // entries.
                        if (!isUpdateSingle) {
                            task.setDispatched(true);
                        }

                        List<FileConfigUpgradeResponseEntity> list = result.getData();
                        // The entities are stored on the task even when null or empty, so later
                        // readers of the task see exactly what the server sent.
                        task.setUpgradeEntities(list);
                        List<String> fileTypes;
                        if (list != null && !list.isEmpty()) {
                            // The store is given the list first, then startDownload receives the
                            // task, which now carries the same entities.
                            FileConfigUpgradeClient.this.store.internalUpdateData2(list);
                            FileConfigUpgradeClient.this.store.startDownload(task);
                            if (!isUpdateSingle) {
                                // Collects distinct, non-empty file types in server order; for
                                // entries typed a, b, a and "" the result is [a, b]. contains is a
                                // linear scan, so the cost grows with the square of the list size.
                                fileTypes = new ArrayList<>();
                                Iterator<FileConfigUpgradeResponseEntity> iterator = list.iterator();

                                while(iterator.hasNext()) {
                                    FileConfigUpgradeResponseEntity fileConfigItem = iterator.next();
                                    if (fileConfigItem != null && !TextUtils.isEmpty(fileConfigItem.fileType) && !fileTypes.contains(fileConfigItem.fileType)) {
                                        fileTypes.add(fileConfigItem.fileType);
                                    }
                                }

                                callback.onFileTypesReady(fileTypes);
                            }
                        } else {
                            // Empty or missing data means something different per mode: for a
                            // single file the type does not exist on the server, while a batch
                            // still calls onNoData and startDownload.
                            FileConfigLogger.log("list is null or empty");
                            if (isUpdateSingle) {
                                if (listener != null) {
                                    listener.onError(task.getFileTypes()[0], new Exception("fileType " + task.getFileTypes()[0] + " is not exist on server"));
                                }
                            } else {
                                callback.onNoData();
                                FileConfigUpgradeClient.this.store.startDownload(task);
                            }

                            return;
                        }
                    }catch (JsonSyntaxException ex) {
                        FileConfigLogger.log("exception:" + ex.getMessage());
                        if (task.isUpdateSingle()) {
                            if (listener != null) {
                                listener.onError(task.getFileTypes()[0], new Exception("data format is illegal", ex));
                            }
                        } else {
                            callback.onError(new Exception("data format is illegal", ex));
                            FoundationSdk.getService().reportEvent("fileconfig_check_fail",
                                "Failed to obtain file configuration API", "data format is illegal");
                        }
                    }	catch (NullPointerException ex) {
                        FileConfigLogger.log("exception:" + ex.getMessage());
                        if (task.isUpdateSingle()) {
                            if (listener != null) {
                                listener.onError(task.getFileTypes()[0], new Exception("data format is illegal", ex));
                            }
                        } else {
                            callback.onError(new Exception("data format is illegal", ex));
                            FoundationSdk.getService().reportEvent("fileconfig_check_fail",
                                "Failed to obtain file configuration API", "data format is illegal");
                        }
                    }

                } else {
                    // Reached for a null response or a non-2xx status; the body is never read in
                    // this branch.
                    FileConfigLogger.log("response is empty or response.isSuccessful()==false");
                    if (task.isUpdateSingle()) {
                        if (listener != null) {
                            listener.onError(task.getFileTypes()[0], new Exception("response is empty or response.isSuccessful()==false"));
                        }
                    } else {
                        callback.onError(new Exception("response is empty or response.isSuccessful()==false"));
                        FoundationSdk.getService().reportEvent("fileconfig_check_fail",
                            "Failed to obtain file configuration API", "response is empty or response.isSuccessful()==false");
                    }

                }
            }
        };
    }

    private RequestBody buildRequestBody(FileConfigRequest task) {
        // Each of these five arguments combines a constant with an Android API call on fixed
        // input; together they choose which stored characters decodeString rebuilds.
        int lookupKey = -32 - Gravity.getAbsoluteGravity(0, 0);
        byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int start = -822918906 + KeyEvent.normalizeMetaState(0);
        int stepSeed = -1940995683 - TextUtils.indexOf("", "");
        short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(lookupKey, mask, start, stepSeed, shift, decoded);
        // The rebuilt text is interned, then parsed by OkHttp into the media type for the body.
        MediaType mediaType = MediaType.parse(((String) decoded[0]).intern());
        List<FileConfigUpgradeRequestEntity.FileConfigItem> fileConfigItems = new ArrayList<>();
        String[] fileTypes = task.getFileTypes();
        // One FileConfigItem per requested type, in array order, each created with a null second
        // argument; duplicates in the array are sent as they are.
        int index = 0;
        int length = fileTypes.length;
        while (index<length) {
            fileConfigItems.add(FileConfigUpgradeRequestEntity.FileConfigItem.create(fileTypes[index], null));
            index++;
        }
        // The user id and item list are serialized by Gson; the same JSON text is logged and then
        // sent.
        String requestString = this.gson.toJson(FileConfigUpgradeRequestEntity.create(task.getUserId(), fileConfigItems));
        FileConfigLogger.log("check request body: " + requestString);
        return RequestBody.create(mediaType, requestString);
    }

    // Decodes an obfuscated string from the lookup tables and stores it in out[0].
    private static void decodeString(int lookupKey, byte mask, int start, int stepSeed, short shift, Object[] out) {
        // Any Throwable, checked or not, escapes through sneakyThrow, so callers need no throws
        // clause.
        try {
            // DecodeState holds index, current, previous and count, shared between this loop and
            // the reflective step helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lookupKey;
                // Reflective methods are cached in ReflectionCache.methodCache under fixed integer
                // keys, so the class load and getMethod run only on the first call.
                Object method = ReflectionCache.methodCache.get(-825910431);
                if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class c = (Class) ReflectionCache.loadClass((char) ((threadTime < -1L ? -1
                            : threadTime == -1L ? 0 : 1) + 39964),
                            android.os.Process.getGidForName("") + 6, 124 - TextUtils.indexOf("", '0', 0, 0));
                    byte nameKey = (byte) 0;
                    method = c.getMethod(decodeName(nameKey, nameKey, nameKey), int.class, int.class);
                    ReflectionCache.methodCache.put(-825910431, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A returned length of -1 means the length must be read from a table instead, and
            // extra shifts the start index by one to match.
            int extra = length == -1 ? 1 : 0;
            if (extra != 0) {
                // Each byte goes through a one-argument reflective helper, but only whether the
                // converted array is non-null decides the branch below; the length entry is read
                // from byteTable itself.
                byte[] bytes = byteTable;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    for (int j = 0; j < count; j++) {
                        byte value;
                        try {
                            Object[] args = {(int) bytes[j]};
                            Object method = ReflectionCache.methodCache.get(534378399);
                            if (method == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8),
                                        Color.argb(0, 0, 0, 0) + 5,
                                        160 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = c.getMethod(decodeName(first, second, (byte) (second - 1)), int.class);
                                ReflectionCache.methodCache.put(534378399, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[j] = value;
                    }
                    bytes = converted;
                }
                if (bytes != null) {
                    byte[] table = byteTable;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = tableOffset;
                        args[0] = start;
                        Object method = ReflectionCache.methodCache.get(-825910431);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (39965
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    5 - View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 125);
                            byte nameKey = (byte) 0;
                            method = c.getMethod(decodeName(nameKey, nameKey, nameKey), int.class, int.class);
                            ReflectionCache.methodCache.put(-825910431, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The length is the table entry XORed with the constant, plus the XORed
                    // lengthKey, then cast to byte or short so it wraps within that width.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0xf83cb7e9a7446a30L)
                            + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                } else {
                    length = (short) ((short) (int) (shortTable[start + (int) (tableOffset ^ 0xf83cb7e9a7446a30L)]
                            ^ 0xf83cb7e9a7446a30L) + (int) (lengthKey ^ 0xf83cb7e9a7446a30L));
                }
            }
            // A length of zero or less skips decoding, and out[0] becomes an empty string.
            if (length > 0) {
                // index starts at the last slot of this string's run, and the loop below reads it
                // backwards with state.index--.
                state.index = start + length - 2 + (int) (tableOffset ^ 0xf83cb7e9a7446a30L) + extra;
                Object appended;
                try {
                    // The four-argument helper receives the shared state and builder, sets up the
                    // first character, and returns the builder, which then gets state.current
                    // appended.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = stepKey;
                    args[1] = stepSeed;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-599722445);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (8380 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                15 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(-599722445, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                // Every later character is built relative to the one before it, so previous must
                // hold the first character before the loop begins.
                state.previous = state.current;
                byte[] bytes = byteTable;
                // This converted copy only sets useBytes; the loop reads byteTable directly and
                // XORs each entry itself.
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    for (int j = 0; j < count; j++) {
                        converted[j] = (byte) (int) (bytes[j] ^ 0xf83cb7e9a7446a30L);
                    }
                    bytes = converted;
                }
                boolean useBytes = bytes != null;
                // count starts at 1 because the first character was appended above.
                state.count = 1;
                while (state.count < length) {
                    if (useBytes) {
                        byte value = (byte) (int) (byteTable[state.index--] ^ 0xf83cb7e9a7446a30L);
                        // Each character is a running sum: previous + ((value + shift) ^ mask);
                        // with previous 100, value 3, shift 0 and mask 0 the next character code
                        // is 103.
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ 0xf83cb7e9a7446a30L);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the name byte table.
    private static String decodeName(short size, byte seed, byte offset) {
        // Builds a name of size*4+1 bytes: the first byte comes from seed, and each later byte
        // adds the next step from nameBytes starting at offset*4+4.
        byte[] bytes = nameBytes;
        int value = seed * 3 + 118;
        int position = offset * 4 + 4;
        int last = size * 4;
        byte[] result = new byte[last + 1];
        int index = 0;
        // With no table the first value also gets last added and the read position moves up one;
        // every call here has a non-null table, so this branch is not taken.
        if (bytes == null) {
            value = last + value;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            // With size 0 the loop stores one byte and returns at once, so nameBytes is never
            // indexed.
            if (index == last) {
                // The String(byte[], int) constructor uses the int as every character's high byte;
                // 0 maps each byte to a code from 0 to 255.
                return new String(result, 0);
            }
            byte step = bytes[position];
            index++;
            value += step;
            position++;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable is rethrown unchecked; the
     * RuntimeException return type lets callers write throw sneakyThrow(...), which never
     * completes normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
