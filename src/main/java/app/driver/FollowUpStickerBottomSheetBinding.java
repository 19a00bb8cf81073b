/*
 * View binding for the follow-up sticker bottom sheet layout. inflate builds the view tree and
 * hands it to bind. bind looks up five required children by ID and, if all of them exist, wraps
 * them with the ConstraintLayout root in a new instance. A missing child stops the lookup at once
 * and raises a NullPointerException naming that ID, so a layout edit that drops or renames one of
 * these views fails on the first bind.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class FollowUpStickerBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonButton buttonNegative;

    public final CommonButton buttonPositive;

    public final AppCompatImageView imageStickerIncreaseWinChance;

    public final MaterialTextView textContent;

    public final MaterialTextView textTitle;

    private FollowUpStickerBottomSheetBinding(ConstraintLayout rootView,
                                              CommonButton buttonNegative,
                                              CommonButton buttonPositive,
                                              AppCompatImageView imageStickerIncreaseWinChance,
                                              MaterialTextView textContent,
                                              MaterialTextView textTitle) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imageStickerIncreaseWinChance = imageStickerIncreaseWinChance;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        // Returns the same root as getRootLayout, typed as a plain View for the ViewBinding
        // interface.
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static FollowUpStickerBottomSheetBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself, which
        // bind needs; with true, LayoutInflater would return parent instead. Attaching is then
        // done by hand below.
        View root = inflater.inflate(R.layout.home_bottom_sheet_dialog_fragment_follow_up_sticker,
                parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FollowUpStickerBottomSheetBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        int id;
        // Each break leaves this labeled block and falls through to the exception; only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.button_negative;
            CommonButton buttonNegative = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative == null) {
                break missingId;
            }

            id = R.id.button_positive;
            CommonButton buttonPositive = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPositive == null) {
                break missingId;
            }

            id = R.id.image_sticker_increase_win_chance;
            AppCompatImageView imageStickerIncreaseWinChance =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageStickerIncreaseWinChance == null) {
                break missingId;
            }

            id = R.id.text_content;
            MaterialTextView textContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FollowUpStickerBottomSheetBinding((ConstraintLayout) rootView, buttonNegative,
                    buttonPositive, imageStickerIncreaseWinChance, textContent, textTitle);
        }
        // For example, if button_positive is absent, id still holds R.id.button_positive, and
        // getResourceName gives its full package:id/button_positive name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
