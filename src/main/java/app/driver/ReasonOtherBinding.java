/*
 * View binding for the "other reason" input row. It inflates the layout and resolves four required
 * children: the remaining-character text, the check box, the input container and the text area. It
 * fails with the id of the first child that is missing, and the root must be a FrameLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class ReasonOtherBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final MaterialTextView characterLeftText;
    public final CheckBox otherReasonCheckbox;
    public final ConstraintLayout otherReasonInput;
    public final EditText otherReasonTextArea;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ReasonOtherBinding(FrameLayout rootView, MaterialTextView characterLeftText, CheckBox otherReasonCheckbox, ConstraintLayout otherReasonInput, EditText otherReasonTextArea) {
        this.rootView = rootView;
        this.characterLeftText = characterLeftText;
        this.otherReasonCheckbox = otherReasonCheckbox;
        this.otherReasonInput = otherReasonInput;
        this.otherReasonTextArea = otherReasonTextArea;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static ReasonOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view, which is attached once
        // below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.record_reason_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReasonOtherBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first miss; id tracks the view being looked
        // for, so the exception names it.
        int id = R.id.characterLeft;
        MaterialTextView characterLeftText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (characterLeftText != null) {
            int id2 = R.id.otherReasonCheckbox;
            CheckBox otherReasonCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id2);
            if (otherReasonCheckbox != null) {
                int id3 = R.id.otherReasonInput;
                ConstraintLayout otherReasonInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id3);
                if (otherReasonInput != null) {
                    int id4 = R.id.otherReasonTextArea;
                    EditText otherReasonTextArea = (EditText) ViewBindings.findChildViewById(rootView, id4);
                    if (otherReasonTextArea != null) {
                        // The FrameLayout cast runs only after all four views are found.
                        return new ReasonOtherBinding((FrameLayout) rootView, characterLeftText, otherReasonCheckbox, otherReasonInput, otherReasonTextArea);
                    }
                    // Example: if the check box and container are found but the text area is
                    // missing, id becomes id4 and the message names otherReasonTextArea.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only when a lookup fails; if characterLeft is the missing view, id still holds
        // its first value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
