/*
 * Adds security headers to outgoing OkHttp requests for apps whose source is 1 or 4. intercept
 * decides whether to sign. addSecurityHeaders collects the URL's query parameters and the
 * request's headers into maps, hands them with the full URL to the ISecurityDelegate, and appends
 * each header it returns before the request goes on. The original request is sent whenever either
 * delegate is missing or nothing comes back.
 */
package app.driver;

import com.ellenia.post.map.common.security.ISecurityDelegate;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SecurityHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (BaseDelegateManager.getInstance().getDelegate() == null) {
            return chain.proceed(chain.request());
        } else {
            // Only app sources 1 and 4 are signed; any other value sends the request as it came.
            boolean needSign = 1 == BaseDelegateManager.getInstance().getAppSource() || 4 == BaseDelegateManager.getInstance().getAppSource();
            if (!needSign) {
                return chain.proceed(chain.request());
            } else {
                Request request = addSecurityHeaders(chain.request());
                return chain.proceed(request);
            }
        }
    }

    private Request addSecurityHeaders(Request request) {
        HttpUrl httpUrl = request.url();
        HashMap<String, String> params = extractQueryParams(httpUrl);
        HashMap<String, String> header = extractHeaders(request);
        ISecurityDelegate delegate = SecurityDelegateProxy.getInstance().getDelegate();
        if (delegate == null) {
            return request;
        } else {
            // The delegate receives the full URL string with the query and header maps, and the
            // map it returns holds the headers to add.
            HashMap<String, String> secheader = delegate.onHttpRequest(httpUrl.url().toString(), params, header);
            if (secheader == null) {
                return request;
            } else {
                Request.Builder builder = request.newBuilder();
                Iterator<String> iterator = secheader.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // addHeader appends, so a returned header whose name already exists on the
                    // request is sent alongside the old value instead of replacing it.
                    builder.addHeader(key, secheader.get(key));
                }

                return builder.build();
            }
        }
    }

    private HashMap<String, String> extractQueryParams(HttpUrl httpUrl) {
        HashMap<String, String> params = new HashMap(16);

        try {
            Set<String> names = httpUrl.queryParameterNames();
            Iterator<String> iterator = names.iterator();

            while (iterator.hasNext()) {
                String n = iterator.next();
                // For a name repeated in the query, queryParameter gives only its first value, so
                // later values never reach the delegate.
                String v = httpUrl.queryParameter(n);
                params.put(n, v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    private HashMap<String, String> extractHeaders(Request request) {
        HashMap<String, String> params = new HashMap(16);

        try {
            Headers headers = request.headers();
            if (headers != null) {
                Iterator<String> iterator = headers.names().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    List<String> value = headers.values(key);
                    StringBuilder sb;
                    int i;
                    // Example: two Accept headers "a" and "b" become "a,b" in the map.
                    if (value.size() > 1) {
                        // multiple values of one header are joined with commas
                        sb = new StringBuilder();

                        for (i = 0; i < value.size(); ++i) {
                            if (i > 0) {
                                sb.append(',');
                            }

                            sb.append(value.get(i));
                        }

                        params.put(key, sb.toString());
                    } else if (value.size() == 1) {
                        params.put(key, value.get(0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }
}
