/*
 * Binds the instruction heading layout, whose root is a ConstraintLayout holding an icon, a
 * heading text and a content text. bind casts the given view at once, then finds the three
 * children by id and throws a NullPointerException naming the first one not found. Only bind is
 * offered, so callers inflate the view themselves.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class InstructionHeadingBinding implements ViewBinding {

    /**
     * rootLayout and container are both set from the view passed to bind, so they refer to one
     * object.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout container;

    public final AppCompatImageView instructionIcon;

    public final TextView contentText;

    public final TextView headingText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private InstructionHeadingBinding(ConstraintLayout rootLayout, ConstraintLayout container, AppCompatImageView instructionIcon, TextView contentText, TextView headingText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.instructionIcon = instructionIcon;
        this.contentText = contentText;
        this.headingText = headingText;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static InstructionHeadingBinding bind(View view) {
        // This cast runs before any lookup, so a view that is not a ConstraintLayout fails with
        // ClassCastException, not the missing-id message.
        ConstraintLayout container = (ConstraintLayout) view;

        int id;
        // The lookup order is icon, content, then heading; the first null among them sets the id
        // named in the exception.
        missingId: {
            id = R.id.ivInstruction;
            AppCompatImageView instructionIcon = ViewBindings.findChildViewById(view, id);
            if (instructionIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = ViewBindings.findChildViewById(view, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView headingText = ViewBindings.findChildViewById(view, id);
            if (headingText == null) {
                break missingId;
            }

            return new InstructionHeadingBinding((ConstraintLayout) view, container, instructionIcon, contentText, headingText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
