/*
 * OkHttp interceptor that times each call and passes the response Date header to
 * AerialTime.checkServerTime for hosts that pass the filter. A header is forwarded only when its
 * call was faster than every previously forwarded call, so each forwarded value comes from a
 * lower-latency response than the last.
 */
package app.driver;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DateSyncInterceptor implements Interceptor {

    /**
     * Starts at Long.MAX_VALUE so the first matching response with a Date header is always
     * forwarded; after that it holds that call's duration.
     */
    private long minLatencyNs = Long.MAX_VALUE;
    private List<String> hostFilter;

    public DateSyncInterceptor(List<String> hosts) {
        hostFilter = hosts;
    }

    public DateSyncInterceptor() {
        this(null);
    }


    /**
     * The list is created before the empty-host check, so adding an empty host to a null filter
     * turns match-all into match-none until a real host is added.
     */
    public void addHostFilter(String host) {
        if (this.hostFilter == null) {
            hostFilter = new ArrayList<>();
        }
        if (TextUtils.isEmpty(host)) {
            return;
        }
        this.hostFilter.add(host);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.nanoTime();

        Response resp = chain.proceed(request);
        checkServerTime(System.nanoTime() - startTime, resp);

        return resp;
    }

    private void checkServerTime(long duration, Response response) {
        Headers headers = response.headers();
        if (headers == null) {
            return;
        }

        String host = response.request().url().host();

        if (!matchesHost(host)) {
            return;
        }

        if (duration >= minLatencyNs) {
            return;
        }

        Date date = headers.getDate("Date");
        if (date == null) {
            return;
        }

        AerialTime.checkServerTime(date.getTime());
        minLatencyNs = duration;
    }

    private boolean matchesHost(String host) {
        List<String> filter = hostFilter;
        if (filter == null) {
            return true;
        }
        for (String entry : filter) {
            if (entry.contains(host)) {
                return true;
            }
        }
        return false;
    }

}
