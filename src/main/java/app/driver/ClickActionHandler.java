package app.driver;

import com.github.gcacace.signaturepad.utils.SignaturePadBindingAdapter;

/**
 * A binding's signature-pad callback: a finished signature is handed to the binding under the source
 * id it was made with.
 */
public final class ClickActionHandler implements SignaturePadBindingAdapter.OnSignedListener {
    final OnClickAction listener;
    final int sourceId;

    public ClickActionHandler(OnClickAction listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onSigned() {
        listener.onClickAction(sourceId);
    }

    public interface OnClickAction {
        void onClickAction(int sourceId);
    }
}
