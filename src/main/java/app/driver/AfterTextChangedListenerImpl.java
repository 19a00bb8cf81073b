package app.driver;

import android.text.Editable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** After-text-changed callback of the phone-number binding: hands the text, with its source id, to the binding. */
public final class AfterTextChangedListenerImpl implements TextViewBindingAdapter.AfterTextChanged {
    private final AfterTextChangedCallback callback;
    private final int sourceId;

    public AfterTextChangedListenerImpl(AfterTextChangedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable text) {
        callback.afterTextChanged(sourceId, text);
    }

    public interface AfterTextChangedCallback {
        void afterTextChanged(int sourceId, Editable text);
    }
}
