/*
 * Builds a title-less confirm dialog from the dialog_normal layout, showing either a plain or a
 * spannable message, a confirm button and an optional cancel button. Each constructor stores its
 * texts and listener first and then calls setupViews, which configures the window, binds the views
 * and fills them, so every field must be assigned before that call. Button clicks go to the
 * ButtonListener when one is given; otherwise the dialog dismisses itself. Callers can replace the
 * content area with their own views through showCustomLayout, and start and stop events are passed
 * to ClickTracker.
 */
package app.driver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garterio.webkit.R;

@KeepName(enabled = true)
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    TextView contentView;
    Button confirmButton;
    Button cancelButton;
    RelativeLayout customLayout;
    RelativeLayout buttonLayout;
    LinearLayout contentLayout;
    private String message;

    /**
     * Used only when message is empty; the String constructor leaves it null.
     */
    private SpannableStringBuilder richMessage;
    private String confirmText;
    private String cancelText;
    private ButtonListener listener;

    public interface ButtonListener {

        public void onCancel(Dialog dialog);

        public void onConfirm(Dialog dialog);
    }

    public ConfirmDialog(Context context, String message, String confirmText, String cancelText, ButtonListener listener) {
        super(context);
        this.message = message;
        this.confirmText = confirmText;

        this.listener = listener;
        this.cancelText = cancelText;
        setupViews(context);
    }

    public ConfirmDialog(Context context, SpannableStringBuilder richMessage, String confirmText, String cancelText, ButtonListener listener) {
        super(context);
        this.richMessage = richMessage;
        this.confirmText = confirmText;
        this.listener = listener;
        this.cancelText = cancelText;
        setupViews(context);
    }

    private void setupViews(Context context) {
        configureWindow(context);
        bindViews();
        setCanceledOnTouchOutside(false);
        // A non-empty plain message takes precedence over richMessage; if both are empty or null,
        // the text from the layout stays.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }else if (richMessage != null) {
            contentView.setText(richMessage);
            contentView.setHighlightColor(Color.TRANSPARENT); // prevent TextView change background when highlight
            contentView.setMovementMethod(LinkMovementMethod.getInstance()); // let the textView's TouchEvent detected
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Empty confirm text keeps the button text from the layout, while empty cancel text hides
        // the cancel button with GONE so it takes no space.
        if (!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }
        if (TextUtils.isEmpty(cancelText)){
            cancelButton.setVisibility(View.GONE);
        }else {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * Must run after configureWindow has set the content view, because findViewById looks views up
     * in that layout.
     */
    private void bindViews(){
        contentView = (TextView) findViewById(R.id.dialogContent);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        customLayout = (RelativeLayout) findViewById(R.id.rl_custom);
        buttonLayout = (RelativeLayout) findViewById(R.id.rl_button);
    }

    private void configureWindow(Context context){
        Window window = getWindow();
        // requestFeature must come before setContentView, since Android rejects feature requests
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_normal);
        WindowManager.LayoutParams lpWindow = window.getAttributes();
        // A full-width window plus 32dp of decor padding on each side insets the dialog 32dp from
        // both screen edges, and the transparent background lets only the layout's own shapes
        // show.
        int hMargin = DeviceInfoHelper.dpToPx(context, 32f);
        lpWindow.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.getDecorView().setPadding(hMargin, 0, hMargin, 0);
        window.setAttributes(lpWindow);
        // The button shape is wrapped with DrawableCompat so that it can be tinted with the
        // theme's primary color before it becomes the confirm button's background.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_dialog_button);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ThemeColors.getPrimaryColor(getContext()));
        window.findViewById(R.id.btnConfirm).setBackground(drawable);
    }

    /**
     * With a listener, confirm and cancel clicks go only to it, and the dialog stays open unless
     * the listener dismisses it; without a listener, or for any other view id, the dialog
     * dismisses itself.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.trackView(view);
        if (view.getId() == R.id.btnConfirm) {
            if (listener != null) {
                listener.onConfirm(this);
                return;
            }
        }
        if (view.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onCancel(this);
                return;
            }
        }
        dismiss();
    }

    /**
     * Runs the callback at once, on the calling thread, with this dialog.
     */
    public void runReadyCallback(DialogReadyCallback callback) {
        callback.onDialogReady(this);
    }

    public void runAttachedCallback(DialogAttachedCallback callback) {
        callback.onDialogAttached(this);
    }

    /**
     * Hides the standard content area and hands the custom container to the callback synchronously
     * so the caller can fill it.
     */
    public void showCustomLayout(LayoutReadyCallback callback) {
        contentLayout.setVisibility(View.GONE);
        callback.onLayoutReady(customLayout);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ClickTracker.dispatchDialogLifecycle(this, "onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ClickTracker.dispatchDialogLifecycle(this, "onStart");
    }
}
