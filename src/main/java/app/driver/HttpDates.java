package app.driver;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the dates of HTTP headers (RFC 1123, and the obsolete RFC 850 and asctime forms).
 */
final class HttpDates {

    private static final String[] FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE MMM d HH:mm:ss yyyy",
    };

    private HttpDates() {
    }

    /** Returns null when the value matches none of the forms. */
    static Date parse(String value) {
        for (String format : FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("GMT"));
            parser.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = parser.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }
}
