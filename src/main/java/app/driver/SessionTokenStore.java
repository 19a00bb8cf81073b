/*
 * Non-suspending getter and setter for a single string token.
 */
package app.driver;

public interface SessionTokenStore {
    String getToken();

    void setToken(String token);
}
