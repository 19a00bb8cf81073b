package app.driver;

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

    @Override
    public String toString() {
        return url.toString();
    }
}
