/*
 * Routes a SignaturePad's start, signed and clear events to three separate listener interfaces by
 * installing one adapter listener on the pad, so callers implement only the callbacks they care
 * about.
 */
package app.driver;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignaturePadBinder {

    public static void bind(SignaturePad signaturePad, final StartListener startListener, final SignedListener signedListener, final ClearListener clearListener) {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Each listener may be null; its event is then ignored, so callers can pass null
                // for any they don't need.
                if (startListener != null) {
                    startListener.onStartSigning();
                }
            }

            @Override
            public void onSigned() {
                if (signedListener != null) {
                    signedListener.onSigned();
                }
            }

            @Override
            public void onClear() {
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        });
    }

    public interface ClearListener {
        void onClear();
    }

    public interface SignedListener {
        void onSigned();
    }

    public interface StartListener {
        void onStartSigning();
    }
}
