/*
 * Callback with one method that delivers a single boolean result.
 */
package app.driver;

public interface BooleanCallback
{

    void onResult(boolean result);
}
