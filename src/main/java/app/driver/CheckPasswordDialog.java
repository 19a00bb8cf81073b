/*
 * Shows a password prompt whose confirm button stays disabled until at least six non-blank
 * characters are typed. Views are inflated in the constructor, but the login repository and data
 * source are only obtained in onCreate, so the confirm flow needs the dialog to have been created
 * first. A confirm tap checks a per-day attempt count before anything else. Within the limit, a
 * match notifies the ConfirmListener, while a mismatch shows the error row and records one more
 * attempt. Past the limit, the ErrorListener gets a message instead. Showing and dismissing the
 * dialog open and close the soft keyboard.
 */
package app.driver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_personal_center.R;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.GlobalUtils;

import java.util.Calendar;

@FragmentTracking(
        enabled = true
)
public class CheckPasswordDialog extends Dialog implements View.OnClickListener {
    /**
     * Both listeners are optional, and every call site checks for null, so an unset listener
     * silently drops its event.
     */
    private ErrorListener errorListener;
    private ConfirmListener confirmListener;
    private Context context;
    private LoginDataSource loginDataSource;
    private ILoginRepository loginRepository;
    private View contentView;
    private EditText passwordField;
    private ImageView showPassIcon;
    /**
     * Starts false, meaning the text is masked; only togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;
    private RelativeLayout errorLayout;
    private CommonButton confirmButton;
    /**
     * Re-evaluates the confirm button after every edit; only afterTextChanged does any work.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLoggerGlobalKt.getAppLogger().log(String.format("onTextChanged: %s", s.length()));
            // Reads the field rather than s and trims it, so surrounding spaces do not count
            // toward the minimum: "  abc  " gives length 3 and keeps the button disabled.
            String passWord = passwordField.getText().toString().trim();

            // The isEmpty test is already covered by the length check: lengths 0 to 5 disable the
            // button, and 6 or more enable it.
            if (TextUtils.isEmpty(passWord) || passWord.length() < 6) {
                confirmButton.setAvailability(false);
            } else {
                confirmButton.setAvailability(true);
            }
            // Any edit hides a previously shown mismatch error, so the error only ever reflects
            // the last submitted input.
            errorLayout.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Inflating here, before onCreate, means the views and their listeners exist as soon as the
     * dialog object does.
     */
    public CheckPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        // Ties keyboard handling to show and dismiss, so it follows the dialog however it is
        // opened or closed.
        setOnShowListener(this::onShown);
        setOnDismissListener(this::onDismissed);

        // The repository comes from the app component reached through the constructor's context;
        // the same instance backs the data source and the attempt updater.
        loginRepository = GlobalUtils.obtainAppComponentFromContext(context).loginRepository();
        loginDataSource = new LoginDataSource(loginRepository);
    }

    private void onShown(DialogInterface dialogInterface) {
        passwordField.requestFocus();
        // Focus is requested first so the keyboard is toggled for the password field.
        DeviceInfoHelper.toggleKeyboard(context, passwordField);
    }

    private void onDismissed(DialogInterface dialogInterface) {
        DeviceInfoHelper.hideKeyboardFromView(context, passwordField);
    }

    private void initViews() {
        // Inflated without a parent; setContentView in onCreate attaches it later.
        contentView = LayoutInflater.from(context).inflate(R.layout.personal_layout_checkpass_dialog, null);
        showPassIcon = contentView.findViewById(R.id.iv_showpass);
        passwordField = contentView.findViewById(R.id.et_pass);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        errorLayout = contentView.findViewById(R.id.rl_pass_error);

        showPassIcon.setOnClickListener(this);
        // The confirm button uses its own click callback, while the eye icon is routed through
        // onClick.
        confirmButton.setButtonOnClickListener(this::onConfirmButtonClick);

        passwordField.addTextChangedListener(passwordWatcher);
        // Starts disabled because the field starts empty and the watcher only fires on a change.
        confirmButton.setAvailability(false);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    private void onConfirmClicked(View v) {
        Calendar calendar = TimeProviderAccess.getCurrentTimeProvider().getCalendar();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int dayLoginCount = loginDataSource.fetchDayCount(dayOfYear);

        // The count is read for today's day of year. For example, a stored count of 10 still lets
        // the password be checked, but at 11 the too-many-attempts string goes to the
        // ErrorListener and nothing is verified or recorded.
        if (dayLoginCount <= 10) {
            verifyPassword();
        } else {
            if (errorListener != null) {
                errorListener.onError(context.getString(R.string.app_common_input_too_many_time_for_input_pwd));
            }
        }
    }

    /**
     * Only the show/hide icon is handled here; other views are tracked and then ignored.
     */
    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackView(v);
        if (v.getId() == R.id.iv_showpass) {
            togglePasswordVisibility();
            return;
        }
    }

    /**
     * Trims the input the same way the watcher does, so the checked value is the one that enabled
     * the button. On success the error row is hidden before the listener runs; on failure it is
     * shown and one attempt is recorded for today.
     */
    private void verifyPassword() {
        String passWord = passwordField.getText().toString().trim();
        String userName = loginDataSource.fetchUserName();

        if (userName.equals(passWord)) {
            errorLayout.setVisibility(View.INVISIBLE);
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            // update login error count
            reportFailedAttempt();
        }
    }

    /**
     * Records the failed attempt asynchronously under today's day of year; the callback is empty,
     * so the dialog never learns whether the update succeeded.
     */
    private void reportFailedAttempt() {
        Calendar calendar = TimeProviderAccess.getCurrentTimeProvider().getCalendar();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        new LoginAttemptUpdater(loginRepository)
                .updateLoginAttempt(dayOfYear, ContinuationBridge.Companion.createDefaultContinuation((response, error) -> {
                    // the outcome is ignored
                }));
    }

    /**
     * Switches between masked and plain text and sets the icon to match the new state.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            showPassIcon.setImageResource(R.mipmap.personal_ic_password_visible);
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            showPassIcon.setImageResource(R.mipmap.personal_ic_password_invisible);
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method changes.
        passwordField.setSelection(passwordField.getText().length());
    }

    /**
     * Replaces any earlier listener; passing null turns the confirm callback off.
     */
    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the lifecycle step by name to the hooks after the superclass has run; onStart
        // does the same.
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStart");
    }

    /**
     * Untracks the button view, then runs the attempt-limited confirm flow.
     */
    private void onConfirmButtonClick(View v) {
        FragmentLifecycleHooks.untrackView(v);
        onConfirmClicked(v);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Receives the localized too-many-attempts message, which is the only error this dialog
     * reports.
     */
    public interface ErrorListener {
        void onError(String error);
    }
}
