/*
 * Text listener bound to one index: after each edit it forwards that index and the edited text to
 * the callback, so one callback can tell many fields apart.
 */
package app.driver;

import android.text.Editable;

/**
 * Forwards text changes to a listener together with a fixed index.
 */
public final class IndexedTextWatcher implements TextChangeAdapter.TextListener {

    public interface OnIndexedTextChangedListener {

        void onTextChanged(int position, Editable text);
    }

    final OnIndexedTextChangedListener listener;
    final int index;

    public IndexedTextWatcher(OnIndexedTextChangedListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.listener.onTextChanged(this.index, s);
    }
}
