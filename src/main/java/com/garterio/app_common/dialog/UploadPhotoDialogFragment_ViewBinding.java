/*
 * Binds the views of an UploadPhotoDialogFragment. The constructor looks up each bound field by id
 * in the given root view and assigns it to the fragment. The required-view lookups fail at bind
 * time if a view is missing or has the wrong type. unbind nulls every one of those fields and the
 * target reference. A second unbind throws, because the target is already gone.
 */
package com.garterio.app_common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.app_common.R;

public class UploadPhotoDialogFragment_ViewBinding implements Unbinder {
    private UploadPhotoDialogFragment target;

    public UploadPhotoDialogFragment_ViewBinding(UploadPhotoDialogFragment uploadPhotoDialogFragment, View view) {
        this.target = uploadPhotoDialogFragment;
        uploadPhotoDialogFragment.tv_take = Utils.findRequiredViewAsType(view, R.id.tv_take, "field 'tv_take'", TextView.class);
        uploadPhotoDialogFragment.tv_select = Utils.findRequiredViewAsType(view, R.id.tv_select, "field 'tv_select'", TextView.class);
        uploadPhotoDialogFragment.tv_cancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        uploadPhotoDialogFragment.iv_example = Utils.findRequiredViewAsType(view, R.id.iv_example, "field 'iv_example'", ImageView.class);
        // The line field is a plain View, so no type check or cast is applied.
        uploadPhotoDialogFragment.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        uploadPhotoDialogFragment.iv_example2 = Utils.findRequiredViewAsType(view, R.id.iv_example2, "field 'iv_example2'", ImageView.class);
        uploadPhotoDialogFragment.llImage = Utils.findRequiredViewAsType(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UploadPhotoDialogFragment uploadPhotoDialogFragment = this.target;
        if (uploadPhotoDialogFragment != null) {
            // The target is cleared before the fields, so any later unbind call takes the
            // exception path.
            this.target = null;
            uploadPhotoDialogFragment.tv_take = null;
            uploadPhotoDialogFragment.tv_select = null;
            uploadPhotoDialogFragment.tv_cancel = null;
            uploadPhotoDialogFragment.iv_example = null;
            uploadPhotoDialogFragment.line = null;
            uploadPhotoDialogFragment.iv_example2 = null;
            uploadPhotoDialogFragment.llImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
