/*
 * A loading dialog that uses the library's own style by default, fills itself from a fixed layout
 * and is not dismissed by touches outside it. Its start and stop are reported to
 * FragmentLifecycleHooks by name, after the platform's own handling has run.
 */
package com.lantatra.sdk.ui.component.loading;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lantatra.sdk.R;

import app.driver.FragmentLifecycleHooks;
import app.driver.RecordingSwitch;

@RecordingSwitch(enabled = true)
public class PaladinLoadingDialog extends AlertDialog {
    public PaladinLoadingDialog(Context context) {
        super(context, R.style.PaladinLoadingDialog);
    }

    public PaladinLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PaladinLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paladin_common_loading_dialog);
        // Only outside touches are blocked; the back key still follows the dialog's cancelable
        // setting.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStart");
    }
}
