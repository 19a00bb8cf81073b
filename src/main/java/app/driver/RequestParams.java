package app.driver;

import java.util.Set;

import okhttp3.HttpUrl;

/**
 * The URL of a {@link RawRequest}, checked by OkHttp's URL parser.
 */
public final class RequestParams {

    private final HttpUrl url;

    private RequestParams(HttpUrl url) {
        this.url = url;
    }

    /** Returns null when the text is not an http or https URL. */
    public static RequestParams parse(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? null : new RequestParams(parsed);
    }

    /** The names of the query parameters, in order. */
    public Set<String> parameterNames() {
        return url.queryParameterNames();
    }

    /** The first value of the named query parameter, or null. */
    public String getParameter(String name) {
        return url.queryParameter(name);
    }

    /**
     * The query parameters other than the API method and action ("_m", "_a") and the suffix ("_su"),
     * each as "&name=value", so it follows a query that is already started.
     */
    public String extraQuery() {
        StringBuilder extra = new StringBuilder();
        for (int i = 0; i < url.querySize(); i++) {
            String name = url.queryParameterName(i);
            if ("_m".equals(name) || "_a".equals(name) || "_su".equals(name)) continue;
            extra.append('&').append(name);
            String value = url.queryParameterValue(i);
            if (value != null) extra.append('=').append(value);
        }
        return extra.toString();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
