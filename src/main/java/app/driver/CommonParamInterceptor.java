/*
 * OkHttp interceptor that passes every outgoing request through FoundationSdk's request signer to
 * add common headers, then sends the result down the chain.
 */
package app.driver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * title ：  加公参的拦截器<br>
 */

public class CommonParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = FoundationSdk.getRequestSigner().addHeaders(chain.request());
        return chain.proceed(request);
    }
}
