/*
 * Wires LocalLocationDialog's rvLocationList field to the RecyclerView with id
 * rv_location_select_list inside the given view, and nulls that field again on unbind.
 */
package com.garterio.app_common.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.app_common.R;

public final class LocalLocationDialog_ViewBinding implements Unbinder {
    private LocalLocationDialog boundDialog;

    public LocalLocationDialog_ViewBinding(LocalLocationDialog dialog, View view) {
        this.boundDialog = dialog;
        // The quoted description names the field in the error Butter Knife raises when the view is
        // missing or is not a RecyclerView.
        dialog.rvLocationList = Utils.findRequiredViewAsType(view, R.id.rv_location_select_list, "field 'rvLocationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LocalLocationDialog dialog = this.boundDialog;
        // boundDialog is nulled by the first unbind, so a second call ends up here and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundDialog = null;
        dialog.rvLocationList = null;
    }
}
