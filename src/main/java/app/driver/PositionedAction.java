/*
 * Turns a SignaturePadBinder signed event into a PositionCallback call that carries the position
 * fixed at construction.
 */
package app.driver;

public final class PositionedAction implements SignaturePadBinder.SignedListener {
    final PositionCallback callback;
    final int position;

    public PositionedAction(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onSigned() {
        callback.onPosition(position);
    }

    public interface PositionCallback {
        void onPosition(int position);
    }
}
