/*
 * Callback that receives one text message per call.
 */
package app.driver;

public interface MessageListener {
  void onMessage(String message);
}
