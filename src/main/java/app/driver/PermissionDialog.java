package app.driver;

import android.content.Context;

/**
 * A permission prompt: a {@link ConfirmDialog} with the message and the two button texts given
 * to its builder.
 */
public final class PermissionDialog {

    private PermissionDialog() {
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private ConfirmDialog.ButtonListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setButtonListener(ConfirmDialog.ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog create() {
            return new ConfirmDialog(context, message, positiveText, negativeText, listener);
        }
    }
}
