/*
 * Wraps a themed Dialog holding save and cancel text views and reports which one was tapped to a
 * Listener. The constructor inflates the layout and wires one shared ClickHandler to both views,
 * so the dialog is ready before show is called. show and dismiss forward to the dialog. A tap
 * dismisses the dialog and then notifies the listener, but only while a listener is set. With no
 * listener, taps are tracked and otherwise ignored.
 */
package app.driver;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garterio.driver.module_record.R;

public class SavePhotoDialog {

    public interface Listener {
        void onSave();
        void onCancel();
    }

    private Context context;
    private Dialog dialog;
    private TextView saveView;
    private TextView cancelView;
    private Listener listener;

    public SavePhotoDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        this.dialog = new Dialog(this.context, R.style.RecordEasyDialogTheme);

        View view = View.inflate(this.context, R.layout.record_dialog_save_photo, null);
        this.saveView = (TextView) view.findViewById(R.id.tv_save);
        this.cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        setClickListeners();

        this.dialog.setContentView(view);
    }

    /**
     * initView already runs this once, so calling it again only replaces both listeners with a
     * new, equivalent handler.
     */
    public void setClickListeners() {
        SavePhotoDialog.ClickHandler handler = new SavePhotoDialog.ClickHandler();
        this.saveView.setOnClickListener(handler);
        this.cancelView.setOnClickListener(handler);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @ClickTrackable(enabled = false)
    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentLifecycleHooks.trackView(v);
            final int i = v.getId();
            if (i == R.id.tv_save) {
                if (listener != null) {
                    // Dismissing happens before the callback, so the listener runs with the dialog
                    // already closed.
                    dismiss();
                    listener.onSave();
                }
            }
            else if (i == R.id.tv_cancel) {
                if (listener != null) {
                    dismiss();
                    listener.onCancel();
                }
            }
        }
    }
}
