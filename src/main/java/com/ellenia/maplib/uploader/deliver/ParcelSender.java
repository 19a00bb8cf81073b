/*
 * Sends upload records over HTTP through one shared OkHttp client in three modes: a single record,
 * a live batch, and a batch rebuilt from persisted rows. An INetRequestPolicy builds each Request
 * and is told every outcome through handleOnlineResponse or handleOfflineResponse. The code passed
 * is the server's ret, or a local code: 241 for a network failure, 242 for empty body text, 243
 * for a missing body and 244 for unparsable JSON. Online records are saved back through
 * IPersistDao as Gson JSON on network failure or on a nonzero ret the policy does not handle,
 * while offline rows are deleted only when ret is 0. Each enqueued request reports a trigger event
 * and then a success or failure event to HllUploadAnalyManager, tagged with the scene name and a
 * report type of 0, 1 or 2.
 */
package com.ellenia.maplib.uploader.deliver;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ellenia.maplib.uploader.HllUploadAnalyManager;
import com.ellenia.maplib.uploader.IDeliverPolicy;
import com.ellenia.maplib.uploader.INetRequestPolicy;
import com.ellenia.maplib.uploader.UploaderFactory;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.maplib.uploader.model.UploadType;
import com.ellenia.maplib.uploader.persist.IPersistDao;
import com.ellenia.maplib.uploader.persist.PersistInfo;
import com.ellenia.maplib.uploader.utils.LogUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.driver.DecodeState5;
import app.driver.ReflectionCache;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * T must round-trip through Gson, because failed records are stored as JSON and doOfflineUpload
 * rebuilds them with the Class it is given.
 */
public class ParcelSender<T> {
    private static final String TAG = "ParcelSender";

    // OkHttpClient 作为全局单例对象
    private static OkHttpClient sOkHttpClient;

    /**
     * Receives the JSON of records to retry, and deletes rows by id after an offline success or
     * when their content cannot be parsed.
     */
    private final IPersistDao mPersistDao;
    /**
     * Scene name read once from the policy and attached to every analytics event this sender
     * reports.
     */
    private final String mSceneName;
    /**
     * May be null, in which case every upload method returns at once without sending, persisting
     * or reporting anything.
     */
    private final INetRequestPolicy mNetWorkPolicy;

    /**
     * The policy must be non-null; its scene name and request policy are read only here, so later
     * changes to what it returns are not seen.
     */
    public ParcelSender(IPersistDao persistDao, IDeliverPolicy policy) {
        mPersistDao = persistDao;
        mSceneName = policy.getSceneName();
        mNetWorkPolicy = policy.getNetRequestPolicy();
    }

    /**
     * 单个直接上传
     *
     * @param t 数据
     */
    public void doSingleUpload(final T t) {
        LogUtils.i("ParcelSender","doSingleUpload: t = " + t + ", mNetWorkPolicy = " + mNetWorkPolicy);
        if (mNetWorkPolicy == null) {
            return;
        }
        // A null Request from the policy drops this record entirely: it is not persisted and no
        // event is reported.
        Request request = mNetWorkPolicy.doSingleRequest(t);
        if (request == null) {
            // request 为空时不做处理
            return;
        }
        Call call = getHttpClient().newCall(request);
        // 上传触发打点
        sendSensorData("dr_report_trigger", 0);
        // The call runs asynchronously, so both callbacks run on an OkHttp worker thread after
        // this method has returned.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The record is saved before the policy hears of the failure, so it stays
                // available to a later offline upload.
                mPersistDao.save(new Gson().toJson(t));
                mNetWorkPolicy.handleOnlineResponse(UploadType.SINGLE,
                        241, Collections.singletonList(t), null);
                sendSensorData(0, 241, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is never checked; success or failure is judged only from the
                // JSON body, with report type 0.
                handOnlineResponseResult(false, Collections.singletonList(t), response, 0);
            }
        });
    }

    /**
     * 批量直接上传
     *
     * @param list 批量的数据
     */
    public void doBatchUpload(final List<T> list) {
        LogUtils.d(TAG, "doBatchUpload123 list = " + list + ", mNetWorkPolicy = " + mNetWorkPolicy);
        if (mNetWorkPolicy == null) {
            return;
        }
        // The whole list goes into one Request; an empty list is handed to the policy as it is.
        Request request = mNetWorkPolicy.doBatchRequest(list);
        if (request == null) {
            // 请求数据为空，视为请求出错，数据重新持久化
            for (T t : list) {
                mPersistDao.save(new Gson().toJson(t));
            }
            // Returning here skips the trigger event, so this case produces no analytics and no
            // policy callback.
            return;
        }
        Call call = getHttpClient().newCall(request);
        // 上传触发打点
        sendSensorData("dr_report_trigger", 1);
        // Report type 1 tags every event from this batch as a live batch upload.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 网络错误, 持久化数据
                for (T t : list) {
                    // Each record is saved as its own row before the whole list is passed to the
                    // policy with code 241.
                    mPersistDao.save(new Gson().toJson(t));
                }
                mNetWorkPolicy.handleOnlineResponse(UploadType.BATCH,
                        241, list, null);
                sendSensorData(1, 241, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handOnlineResponseResult(true, list, response, 1);
            }
        });
    }

    /**
     * 离线批量上传
     *
     * @param cacheList 批量的数据
     */
    @SuppressWarnings("unchecked")
    public void doOfflineUpload(final List<PersistInfo> cacheList, final Class<T> genericClass) {
        // cacheList must be non-null, because its size is read before the policy check.
        LogUtils.d(TAG, "doBatchUpload cacheList = " + cacheList.size() + ", mNetWorkPolicy = " + mNetWorkPolicy);
        if (mNetWorkPolicy == null) {
            return;
        }
        // deleteIds is sized from cacheList rather than from the parsed list, so a successful
        // upload also removes rows whose content was empty.
        final String[] deleteIds = new String[cacheList.size()];
        // Only rows that parse are added, so three rows where one is empty and one is bad JSON
        // give a list of one record while deleteIds still holds all three ids.
        final List<T> list = new ArrayList<>(8);
        for (int i = 0; i < cacheList.size(); i++) {
            PersistInfo persistInfo = cacheList.get(i);
            String jsonData = persistInfo.getContent();
            deleteIds[i] = persistInfo.getId();
            // Empty content is skipped, but its id stays in deleteIds.
            if(!TextUtils.isEmpty(jsonData)){
                try {
                    // genericClass drives deserialization, because T is erased at run time.
                    T obj = new Gson().fromJson(jsonData, genericClass);
                    list.add(obj);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if(mPersistDao != null) {
                        // A row that cannot be parsed is deleted at once and never retried; its id
                        // also stays in deleteIds.
                        mPersistDao.deleteByIds(new String[]{persistInfo.getId()});
                    }
                }
            }
        }
        // Bad and empty rows are already dropped from list, so the policy sees only parsed
        // records, possibly none.
        Request request = mNetWorkPolicy.doOfflineRequest(list);
        if (request == null) {
            // request 为空时不做处理
            return;
        }
        Call call = getHttpClient().newCall(request);
        // 上传触发打点
        sendSensorData("dr_report_trigger", 2);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            // No re-save is needed on failure: nothing has been deleted, so the rows remain in
            // storage for the next offline attempt.
            @Override
            public void onFailure(Call call, IOException e) {
                // 网络错误, 不做持久化失败处理
                mNetWorkPolicy.handleOfflineResponse(UploadType.OFFLINE,
                        241, list, null);
                sendSensorData(2, 241, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body is reported as 243, empty text as 242, and JSON without a usable
                // result as 244; in none of these cases are rows deleted.
                if (response.body() != null) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    String body = response.body().string();
                    // 解析 code 和 msg
                    LogUtils.i(TAG,"doOfflineUpload : threadName = " + Thread.currentThread().getName() + ", response = " + body);
                    if(TextUtils.isEmpty(body)){
                        // 返回的response为空
                        mNetWorkPolicy.handleOfflineResponse(UploadType.OFFLINE,
                                242, list, body);
                        sendSensorData(2, 242, "MESSAGE_JSON_NULL");
                    }else {
                        JsonResult jsonResult = getJsonResultFromData(body);
                        if (jsonResult != null) {
                            int ret = jsonResult.getRet();
                            // Only ret 0 deletes the rows; any other ret leaves them stored for a
                            // later offline upload.
                            if (ret == 0) {
                                // 直接删除
                                mPersistDao.deleteByIds(deleteIds);
                                // 上传成功打点
                                sendSensorData("dr_report_success", 2);
                            } else {
                                // 上报失败打点
                                sendSensorData(2, ret, jsonResult.getMsg());
                            }
                            // The policy sees the ret and the raw body on both success and
                            // failure, and its return value is ignored here, unlike the online
                            // path.
                            mNetWorkPolicy.handleOfflineResponse(UploadType.OFFLINE, ret, list, body);
                        } else {
                            // jsonResult为空，JSON解析失败
                            mNetWorkPolicy.handleOfflineResponse(UploadType.OFFLINE,
                                    244, list, body);
                            sendSensorData(2, 244, "MESSAGE_JSON_PARSE_ERROR");
                        }
                    }
                } else {
                    // body为空
                    mNetWorkPolicy.handleOfflineResponse(UploadType.OFFLINE,
                            243, list, null);
                    sendSensorData(2, 243, "MESSAGE_BODY_NULL");
                }
            }
        });
    }

    /**
     * Creates the static client on first use, with 3000 ms connect, write and read timeouts, and
     * reuses it for every instance afterwards. The custom socket factory, trust manager and
     * hostname verifier are installed only if UploaderFactory reports debug mode when the client
     * is built.
     */
    private static OkHttpClient getHttpClient() {
        if (sOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .writeTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS);
            if (UploaderFactory.getInstance().isDebug()) {
                builder.sslSocketFactory(createSSLSocketFactory(), new MyTrustManager());
                builder.hostnameVerifier(new TrustAllHostnameVerifier());
            }
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }

    /**
     * Handles responses for both online modes: isBatch selects the UploadType and reportType tags
     * the analytics events. Records are saved back only when the JSON parses, ret is not 0 and the
     * policy returns false; codes 242, 243 and 244 only notify the policy.
     */
    private void handOnlineResponseResult(boolean isBatch, List<T> list, Response response, int reportType) throws IOException {
        if (response.body() != null) {
            String body = response.body().string();
            // 解析 code 和 msg
            LogUtils.i(TAG,"handOnlineResponseResult : threadName = " + Thread.currentThread().getName() + ", response = " + body);
            if(TextUtils.isEmpty(body)){
                // 返回的response为空
                mNetWorkPolicy.handleOnlineResponse(isBatch ? UploadType.BATCH : UploadType.SINGLE,
                        242, list, body);
                sendSensorData(reportType, 242, "MESSAGE_JSON_NULL");
            }else {
                JsonResult jsonResult = getJsonResultFromData(body);
                if (jsonResult != null) {
                    // The policy is called first for every ret, and ret is checked only after it.
                    // Ret 5 with the policy returning false saves every record, ret 5 with true
                    // saves none, and ret 0 saves none whatever the policy returns.
                    int ret = jsonResult.getRet();
                    // 返回码不为0，开发者处理不成功重新持久化数据
                    if (!mNetWorkPolicy.handleOnlineResponse(isBatch ? UploadType.BATCH : UploadType.SINGLE, ret, list, body)
                            && ret != 0) {
                        for (T t : list) {
                            mPersistDao.save(new Gson().toJson(t));
                        }
                    }
                    // 上传成功或失败打点
                    if (ret == 0) {
                        sendSensorData("dr_report_success", reportType);
                    } else {
                        sendSensorData(reportType, ret, jsonResult.getMsg());
                    }
                } else {
                    // jsonResult为空，JSON解析失败
                    mNetWorkPolicy.handleOnlineResponse(isBatch ? UploadType.BATCH : UploadType.SINGLE,
                            244, list, body);
                    sendSensorData(reportType, 244, "MESSAGE_JSON_PARSE_ERROR");
                }
            }
        } else {
            // body为空
            mNetWorkPolicy.handleOnlineResponse(isBatch ? UploadType.BATCH : UploadType.SINGLE,
                    243, list, null);
            sendSensorData(reportType, 243, "MESSAGE_BODY_NULL");
        }
    }

    /**
     * 上传打点
     *
     * @param eventName  打点名称
     * @param reportType 上传类型：0 表示单个直接上传，1 表示批量直接上传，2 表示离线批量上传
     */
    private void sendSensorData(String eventName, int reportType) {
        // Properties are the report type (0 single, 1 batch, 2 offline) and an empty reqId; the
        // event name is chosen by the caller.
        HashMap<String, Object> stringObjectMap = new HashMap<>(8);
        stringObjectMap.put("reportType", reportType);
        stringObjectMap.put("reqId", "");
        HllUploadAnalyManager.getInstance().sendUploadSensorData(mSceneName, eventName, stringObjectMap);
    }

    /**
     * 上传失败的打点
     *
     * @param reportType   上传类型：0 表示单个直接上传，1 表示批量直接上传，2 表示离线批量上传
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    private void sendSensorData(int reportType, int errorCode, String errorMessage) {
        HashMap<String, Object> stringObjectMap = new HashMap<>(8);
        stringObjectMap.put("reportType", reportType);
        stringObjectMap.put("reqId", "");
        // errorCode is either a local code from 241 to 244 or the server's ret; errorMessage may
        // be null, as with an IOException that has no message.
        stringObjectMap.put("errorCode", errorCode);
        stringObjectMap.put("errorMessage", errorMessage);
        HllUploadAnalyManager.getInstance().sendUploadSensorData(mSceneName, "dr_report_failure", stringObjectMap);
    }

    /**
     * 通过网络返回数据获取其调用结果
     *
     * @param data 网络请求的字符串返回值
     */
    private JsonResult getJsonResultFromData(String data) {
        // Any failure, such as non-JSON text, a root that is not an object, a missing field or a
        // wrong type, falls into the catch and yields null, which callers report as 244.
        try {
            JsonObject jo = JsonParser.parseString(data).getAsJsonObject();
            int ret = jo.get("").getAsInt();
            String msg = jo.get("msg").getAsString();
            JsonResult jsonResult = new JsonResult();
            jsonResult.setRet(ret);
            jsonResult.setMsg(msg);
            return jsonResult;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG,e.getMessage());
        }
        return null;
    }

    /**
     * Delegates both certificate checks and the accepted issuers to the platform's default X509
     * trust manager; only the way a CertificateException leaves the method differs.
     */
    static class MyTrustManager implements X509TrustManager {
        /**
         * Resolved at construction, so if no default X509 manager exists, creating this object
         * throws IllegalStateException.
         */
        private final X509TrustManager mDefaultTrustManager = defaultTrustManager();

        private MyTrustManager() {}

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's installed CA certificates.
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
            try {
                mDefaultTrustManager.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                // sneakyThrow rethrows the original CertificateException even though this override
                // declares none, so the handshake still sees the rejection.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            try {
                mDefaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return mDefaultTrustManager.getAcceptedIssuers();
        }
    }

    /**
     * Rejects a null hostname or session, and otherwise defers to the default verifier of
     * HttpsURLConnection.
     */
    static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {}

        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (hostname == null || session == null) {
                return false;
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Builds a TLS SSLContext from MyTrustManager and a SecureRandom whose class is instantiated
     * by name from decryptString's result. Any Exception during setup is printed and null is
     * returned; any other Throwable is rethrown unchecked through sneakyThrow.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLSocketFactory ssfFactory = null;
            try {
                MyTrustManager manager = new MyTrustManager();
                SSLContext sc = SSLContext.getInstance("TLS");
                TrustManager[] tm = {manager};
                SecureRandom secureRandom;
                try {
                    char[] encoded = {};
                    // keyMask and stateOffset are computed from runtime values, and decryptString
                    // folds them into its copies of the key and the state.
                    char keyMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35294);
                    char[] keySource = {};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // The ternary compares threadTime with -1, not 0, so stateOffset is 2 below
                    // -1, 1 at exactly -1, and 0 otherwise; a thread time of 120 gives 1 - 1 = 0.
                    int stateOffset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    char[] stateSource = {};
                    Object[] result = new Object[1];
                    // 解密出 SecureRandom 的类名，结果写入 result[0]
                    decryptString(encoded, keyMask, keySource, stateOffset, stateSource, result);
                    // The named class must be a SecureRandom with an accessible no-argument
                    // constructor, or the cast or newInstance throws.
                    secureRandom = (SecureRandom) Class.forName((String) result[0]).getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    // Reflection wraps failures such as InvocationTargetException, so the cause is
                    // thrown instead when there is one, exposing the underlying error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null KeyManager array means this client presents no certificate of its own.
                sc.init(null, tm, secureRandom);
                ssfFactory = sc.getSocketFactory();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            return ssfFactory;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final int keySeed = 0xe5;
    /**
     * Read as the delta table by decodeBytes; its length is also passed as a byte argument inside
     * decryptString.
     */
    private static final byte keyTable[] = new byte[]{};
    private static long keyLong = 1349491416049347637L;
    private static int keyInt = -1857467750;
    private static char keyChar = 19098;

    // 通过反射调用的混淆方法逐字符解密，结果写入 result[0]
    private static void decryptString(char[] encoded, char keyMask, char[] keySource, int stateOffset,
                                      char[] stateSource, Object[] result) {
        try {
            // Works on copies of keySource and stateSource so the caller's arrays stay unchanged;
            // keyMask is XORed into the first key char and stateOffset is added to the third state
            // char.
            DecodeState5 decode = new DecodeState5();
            int keyLength = keySource.length;
            char[] key = new char[keyLength];
            int stateLength = stateSource.length;
            char[] state = new char[stateLength];
            System.arraycopy(keySource, 0, key, 0, keyLength);
            System.arraycopy(stateSource, 0, state, 0, stateLength);
            key[0] ^= keyMask;
            state[2] += (char) stateOffset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            // decode.index is the shared cursor: each pass turns encoded[index] into
            // decoded[index], and the reflected methods receive the same DecodeState5 object.
            decode.index = 0;
            while (decode.index < encodedLength) {
                try {
                    Object[] args = {decode};
                    // Each of the four methods is found once through a class from
                    // ReflectionCache.loadClass and a method name, then stored in
                    // ReflectionCache.cache under a fixed int key so later passes skip the lookup.
                    Object method = ReflectionCache.cache.get(-1475717987);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                5 - TextUtils.indexOf("", "", 0), 44 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1475717987, method);
                    }
                    // The first call yields stateIndex, which picks the state char used in the
                    // next two calls.
                    int stateIndex = (Integer) ((Method) method).invoke(null, args);

                    args = new Object[]{decode};
                    method = ReflectionCache.cache.get(-2000909203);
                    if (method == null) {
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 7814);
                        int classLength = 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class clazz = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 165);
                        method = clazz.getMethod(decodeBytes(0, 0, (byte) 0), Object.class);
                        ReflectionCache.cache.put(-2000909203, method);
                    }
                    // The second call yields keyIndex, the slot of key and state that this pass
                    // rewrites.
                    int keyIndex = (Integer) ((Method) method).invoke(null, args);

                    // The key char is picked by index % 4 and multiplied by 32718, so index 5 uses
                    // key[1].
                    int mixedKey = key[decode.index % 4] * 32718;
                    char stateChar = state[stateIndex];
                    args = new Object[]{decode, mixedKey, (int) stateChar};
                    method = ReflectionCache.cache.get(-1281152506);
                    if (method == null) {
                        char classKey = (char) KeyEvent.keyCodeFromString("");
                        int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 5;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class clazz = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 94);
                        method = clazz.getMethod(decodeBytes(0, 0, (byte) keyTable.length),
                                Object.class, int.class, int.class);
                        ReflectionCache.cache.put(-1281152506, method);
                    }
                    ((Method) method).invoke(null, args);

                    // The fourth call combines the scaled key char at keyIndex with the state char
                    // and returns a char that replaces state[keyIndex].
                    mixedKey = key[keyIndex] * 32718;
                    stateChar = state[stateIndex];
                    args = new Object[]{mixedKey, (int) stateChar};
                    method = ReflectionCache.cache.get(1078885335);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class clazz = (Class) ReflectionCache.loadClass(
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                5 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                94 - TextUtils.indexOf("", '0', 0, 0));
                        method = clazz.getMethod(decodeBytes(0, 0, (byte) 5), int.class, int.class);
                        ReflectionCache.cache.put(1078885335, method);
                    }
                    char c = (Character) ((Method) method).invoke(null, args);
                    state[keyIndex] = c;
                    // key[keyIndex] takes decode.value as it stands after the third call, then is
                    // XORed with the encoded char and three constant-derived terms to give the
                    // output char.
                    key[keyIndex] = decode.value;
                    decoded[decode.index] = (char) (int) (key[keyIndex] ^ encoded[decode.index]
                            ^ (keyLong ^ 0x7670770b91494a9aL)
                            ^ (int) (keyInt ^ 0x7670770b91494a9aL)
                            ^ (char) (int) (keyChar ^ 0x7670770b91494a9aL));
                    ++decode.index;
                } catch (Throwable e) {
                    // Same unwrapping as in createSSLSocketFactory: the reflective cause is thrown
                    // instead of its wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The output reaches the caller only through result[0], because the method returns
            // void.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any Throwable leaves unchecked through sneakyThrow, so the caller's catch decides
            // what happens next.
            throw sneakyThrow(thrown);
        }
    }

    // 解码函数
    private static String decodeBytes(int key1, int key2, byte key3) {
        // Produces key1 * 2 + 1 bytes: the first is key3 + 107, and each later byte adds the next
        // keyTable entry, read from index 4 - key2 * 4. With key1 0, one byte is produced and
        // keyTable is not read.
        int lastIndex = key1 * 2;
        byte[] table = keyTable;
        int value = key3 + 107;
        int tableIndex = 4 - key2 * 4;
        byte[] data = new byte[lastIndex + 1];
        int dataIndex;
        if (table == null) {
            int nextIndex = tableIndex;
            nextIndex++;
            dataIndex = 0;
            value = tableIndex + lastIndex;
            tableIndex = nextIndex;
        } else {
            dataIndex = 0;
        }
        while (true) {
            data[dataIndex] = (byte) value;
            int nextIndex = dataIndex + 1;
            // The String(byte[], int) constructor used on return takes each byte as the low 8 bits
            // of a char whose high byte is 0.
            if (dataIndex == lastIndex) {
                // 返回
                return new String(data, 0);
            }
            byte delta = table[tableIndex];
            tableIndex++;
            dataIndex = nextIndex;
            value = delta + value;
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at call sites, so callers can write throw
        // sneakyThrow(e) to satisfy the compiler; the method itself never returns normally.
        throw (E) thrown;
    }

}
