/*
 * When the static response code is 200, returns a fixed JSON reply to OkHttp calls. For any other
 * code, the request goes to the network unchanged.
 */
package com.ellenia.maplib.uploader.deliver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {

    /**
     * These are static and mutable, so changing them affects every client using this interceptor.
     */
    public static int sResponseCode = 200;
    public static String sResponseString = "{}";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Any code other than 200 forwards the real request.
        if (sResponseCode != 200) {
            return chain.proceed(chain.request());
        }
        Response.Builder builder = new Response.Builder()
                .code(sResponseCode)
                .message("")
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .addHeader("content-type", "application/json");
        builder.body(ResponseBody.create(MediaType.parse("application/json"),
                sResponseString.getBytes()));
        return builder.build();
    }
}
