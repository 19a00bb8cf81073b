/*
 * Shows the library's progress layout in a dialog that only code can dismiss, and reports each
 * onStart and onStop to FragmentLifecycleHooks after the base dialog has handled it. The
 * one-argument constructor applies the LibProgressDialog style; the others pass the caller's theme
 * or cancel settings through to AlertDialog.
 */
package com.garterio.lib_common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.garterio.lib_common.R;

import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;

@FragmentTracking(enabled = true)
public class GlobalLibProgressDialog extends AlertDialog {

    public GlobalLibProgressDialog(Context context) {
        super(context, R.style.LibProgressDialog);
    }

    public GlobalLibProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GlobalLibProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_common_progress_dialog);
        // These run in onCreate, so neither an outside touch nor the back key closes the dialog,
        // even when the cancelable constructor passed true.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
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
