package com.ellenia.wp.lib.mqtt.token;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.ChannelTypeEnum;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a client's connection settings ({@link TokenConfigResult}) from the config server and
 * keeps the last one per token key (server, channel, client and access token) until it is cleared.
 * <p>
 * No file gives the server's request, so it is the plainest one the caller's arguments make: a
 * form POST of clientId, channel, appChannel and accessToken to the config host (https:// unless
 * the host names its scheme), answered by a JSON object with host, port, token, keepAliveInterval
 * and delSubDelayTime. HTTP 401 or 403 means the access token is no longer valid.
 */
public class TokenConfigManager {
    private static final TokenConfigManager INSTANCE = new TokenConfigManager();

    private final Map<String, TokenConfigResult> lastResults = new ConcurrentHashMap<>();
    private volatile OkHttpClient okHttpClient;

    private TokenConfigManager() {
    }

    public static TokenConfigManager getInstance() {
        return INSTANCE;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public String getTokenKey(Context context, String ossHost, String clientId, ChannelTypeEnum channel,
                              String accessToken) {
        return ossHost + "|" + channel + "|" + clientId + "|" + accessToken;
    }

    public TokenConfigResult getLastTokenConfigResult(Context context, String tokenKey) {
        return tokenKey == null ? null : lastResults.get(tokenKey);
    }

    public void clearTokenConfig(Context context, String tokenKey) {
        if (tokenKey != null) {
            lastResults.remove(tokenKey);
        }
    }

    public void loadTokenConfig(Context context, String ossHost, ChannelTypeEnum channel, String clientId,
                                String appChannel, final String accessToken, final TokenListener listener) {
        listener.configStart();
        if (TextUtils.isEmpty(ossHost)) {
            listener.configFailed(new Exception("config host is empty"));
            return;
        }
        final String tokenKey = getTokenKey(context, ossHost, clientId, channel, accessToken);
        FormBody.Builder form = new FormBody.Builder()
                .add("clientId", clientId == null ? "" : clientId)
                .add("channel", channel == null ? "" : channel.name())
                .add("appChannel", appChannel == null ? "" : appChannel)
                .add("accessToken", accessToken == null ? "" : accessToken);
        Request request;
        try {
            request = new Request.Builder()
                    .url(ossHost.contains("://") ? ossHost : "https://" + ossHost)
                    .post(form.build())
                    .build();
        } catch (IllegalArgumentException e) {
            listener.configFailed(e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.configFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                TokenConfigResult result = new TokenConfigResult();
                try {
                    int code = response.code();
                    if (code == 401 || code == 403) {
                        listener.accessTokenInvalid(code, accessToken);
                        return;
                    }
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        listener.configFailed(new Exception("config request failed, http " + code));
                        return;
                    }
                    JSONObject json = new JSONObject(body.string());
                    result.host = json.optString("host");
                    result.port = json.optInt("port");
                    result.token = json.optString("token");
                    result.keepAliveInterval = json.optInt("keepAliveInterval");
                    result.delSubDelayTime = json.optLong("delSubDelayTime");
                } catch (Exception e) {
                    listener.configFailed(e);
                    return;
                } finally {
                    response.close();
                }
                if (TextUtils.isEmpty(result.host) || result.port <= 0 || TextUtils.isEmpty(result.token)) {
                    listener.configFailed(new Exception("config incomplete: " + result));
                    return;
                }
                lastResults.put(tokenKey, result);
                listener.configSuccess(result);
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient();
                }
                client = okHttpClient;
            }
        }
        return client;
    }
}
