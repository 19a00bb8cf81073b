/*
 * Minimal view contract: show a text message, or dismiss the view.
 */
package app.driver;

public interface ViewController {

    void showMessage(String message);

    void dismiss();
}
