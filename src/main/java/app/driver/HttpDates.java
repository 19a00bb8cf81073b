package app.driver;

import java.util.Date;

import okhttp3.Headers;

/**
 * Parses the dates of HTTP headers (RFC 1123, and the obsolete RFC 850 and asctime forms) with
 * OkHttp's own header-date parser.
 */
final class HttpDates {

    private HttpDates() {
    }

    /** Returns null when the value matches none of the forms. */
    static Date parse(String value) {
        try {
            return new Headers.Builder().add("Date", value).build().getDate("Date");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
