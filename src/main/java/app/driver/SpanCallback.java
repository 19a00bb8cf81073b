/*
 * Receives the styled text TextSpanHelper builds, at most once per call.
 */
package app.driver;

public interface SpanCallback {
    void onResult(CharSequence text);
}
