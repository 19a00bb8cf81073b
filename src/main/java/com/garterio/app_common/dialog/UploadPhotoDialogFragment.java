/*
 * A dialog fragment that sits at the bottom of the screen and offers to take a photo, select a
 * photo or cancel. It can also show an example image above these choices. newInstance stores the
 * options in the arguments bundle, and setupViews reads them back. The dialog is built in
 * onCreateDialog, which binds the views into it with ButterKnife before setupViews configures
 * them. Take and select clicks go to a listener set with setListener, and cancel dismisses the
 * dialog. Each lifecycle override calls super and then reports the event name to ViewClickTracker.
 */
package com.garterio.app_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterio.app_common.R;
import com.garterio.app_common.R2;

import app.driver.DensityUtils;
import app.driver.ViewClickTracker;
import androidx.fragment.app.DialogFragment;

public class UploadPhotoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Captured in onAttach, which runs before onCreateDialog, where it is needed to size the
     * window to the screen width.
     */
    private Context context;

    @BindView(R2.id.iv_example)
    ImageView iv_example;

    @BindView(R2.id.iv_example2)
    ImageView iv_example2;

    @BindView(R2.id.line)
    View line;

    @BindView(R2.id.ll_image)
    LinearLayout llImage;
    /**
     * May stay null, and then take and select clicks do nothing.
     */
    private PhotoSourceListener listener;

    @BindView(R2.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R2.id.tv_select)
    TextView tv_select;

    @BindView(R2.id.tv_take)
    TextView tv_take;

    public interface PhotoSourceListener {
        void onSelectPhoto();

        void onTakePhoto();
    }

    /**
     * i is the drawable resource for the example image, and -1 hides the image area, because
     * setupViews also reads -1 as its default. z asks for the camera option only, and z2 picks the
     * second, larger image view. For example, newInstance(-1, true, false) shows no image and only
     * the take button.
     */
    public static UploadPhotoDialogFragment newInstance(int i, boolean z, boolean z2) {
        UploadPhotoDialogFragment uploadPhotoDialogFragment = new UploadPhotoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resId", i);
        bundle.putBoolean("isOnlyNeedCamera", z);
        bundle.putBoolean("isBigImage", z2);
        uploadPhotoDialogFragment.setArguments(bundle);
        return uploadPhotoDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.App_Common_transparentFrameWindowStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_common_upload_photo_dialog_fragment_layout);
        // A touch outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.App_Common_main_menu_animstyle);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog sits at the bottom across the full screen width.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = DensityUtils.getScreenWidth(this.context);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        // Binding must come after setContentView because the views are looked up in the dialog's
        // content. setupViews uses the bound fields, so it must come after the bind.
        ButterKnife.bind(this, dialog);
        setupViews();
        return dialog;
    }

    private void setupViews() {
        this.tv_take.setOnClickListener(this);
        this.tv_select.setOnClickListener(this);
        this.tv_cancel.setOnClickListener(this);
        // The arguments must have been set, as newInstance does. A fragment built any other way
        // has no bundle to read here.
        int i = getArguments().getInt("resId", -1);
        boolean z = getArguments().getBoolean("isOnlyNeedCamera");
        boolean z2 = getArguments().getBoolean("isBigImage");
        // There are three cases: no resource hides the whole image row, a resource with isBigImage
        // false shows it in iv_example, and with isBigImage true it shows in iv_example2.
        if (i == -1) {
            this.llImage.setVisibility(View.GONE);
        } else if (!z2) {
            this.iv_example2.setVisibility(View.GONE);
            this.iv_example.setVisibility(View.VISIBLE);
            this.iv_example.setImageResource(i);
        } else {
            this.iv_example.setVisibility(View.GONE);
            this.iv_example2.setVisibility(View.VISIBLE);
            this.iv_example2.setImageResource(i);
        }
        // In camera-only mode the select option and its divider are hidden, and the take button
        // gets its own background.
        if (z) {
            this.tv_select.setVisibility(View.GONE);
            this.line.setVisibility(View.GONE);
            this.tv_take.setBackgroundResource(R.drawable.app_common_bg_upload_photo);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every click is reported to the tracker before it is dispatched, including clicks on
        // views that match no branch.
        ViewClickTracker.trackClick(view);
        int id = view.getId();
        // Take and select never dismiss the dialog themselves. With no listener set, the click is
        // simply dropped.
        if (id == R.id.tv_select) {
            PhotoSourceListener photoSourceListener = this.listener;
            if (photoSourceListener != null) {
                photoSourceListener.onSelectPhoto();
                return;
            }
            return;
        }
        if (id == R.id.tv_take) {
            PhotoSourceListener photoSourceListener2 = this.listener;
            if (photoSourceListener2 != null) {
                photoSourceListener2.onTakePhoto();
                return;
            }
            return;
        }
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setListener(PhotoSourceListener photoSourceListener) {
        this.listener = photoSourceListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewClickTracker.trackFragmentEvent(this, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ViewClickTracker.trackFragmentEvent(this, "onCreateView");
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewClickTracker.trackFragmentEvent(this, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewClickTracker.trackFragmentEvent(this, "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        ViewClickTracker.trackFragmentEvent(this, "onHiddenChanged");
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewClickTracker.trackFragmentEvent(this, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewClickTracker.trackFragmentEvent(this, "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ViewClickTracker.trackFragmentEvent(this, "onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewClickTracker.trackFragmentEvent(this, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewClickTracker.trackFragmentEvent(this, "onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewClickTracker.trackFragmentEvent(this, "onViewCreated");
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        ViewClickTracker.trackFragmentEvent(this, "onViewStateRestored");
    }
}
