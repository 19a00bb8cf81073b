package app.driver;

import android.text.Editable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding's after-text-changed callback: hands the edited text, with the source id it was made
 * with, to the binding that owns it.
 */
public final class OnTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    private final Listener listener;
    private final int sourceId;

    public OnTextChanged(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg_0) {
        listener._internalCallbackOnTextChanged(sourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, Editable callbackArg_0);
    }
}
