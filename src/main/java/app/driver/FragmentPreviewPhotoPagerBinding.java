/*
 * Wraps fragment_preview_photo_pager, exposing a ViewPager2 for preview photos, left and right
 * image buttons, a header overlay container, and three text views for header, title and content.
 * inflate only builds the view tree and delegates to bind. bind checks seven ids in order and
 * throws, naming the first one that is absent. The header overlay is a separate ConstraintLayout
 * child, distinct from the root held in rootLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garterio.driver.module_record.R;

public final class FragmentPreviewPhotoPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView buttonLeft;
    @NonNull
    public final AppCompatImageView buttonRight;
    @NonNull
    public final ConstraintLayout containerHeaderOverlay;
    @NonNull
    public final ViewPager2 pagerPreviewPhotos;
    @NonNull
    public final AppCompatTextView textContent;
    @NonNull
    public final AppCompatTextView textHeader;
    @NonNull
    public final AppCompatTextView textTitle;

    private FragmentPreviewPhotoPagerBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final AppCompatImageView buttonLeft,
        @NonNull final AppCompatImageView buttonRight,
        @NonNull final ConstraintLayout containerHeaderOverlay,
        @NonNull final ViewPager2 pagerPreviewPhotos,
        @NonNull final AppCompatTextView textContent,
        @NonNull final AppCompatTextView textHeader, @NonNull final AppCompatTextView textTitle) {
        this.rootLayout = rootLayout;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.containerHeaderOverlay = containerHeaderOverlay;
        this.pagerPreviewPhotos = pagerPreviewPhotos;
        this.textContent = textContent;
        this.textHeader = textHeader;
        this.textTitle = textTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPreviewPhotoPagerBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is not attached during inflation, so the returned view is the layout root that
        // bind expects, not the parent.
        final View root = inflater.inflate(R.layout.fragment_preview_photo_pager, parent, false);
        // This branch dereferences parent, so attachToParent may only be true when a parent is
        // supplied.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewPhotoPagerBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labelled block lets each null check jump straight to the exception, carrying the
        // failed id in id.
        missingId: {
            id = R.id.button_left;
            AppCompatImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeft == null) {
                break missingId;
            }

            id = R.id.button_right;
            AppCompatImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
            if (buttonRight == null) {
                break missingId;
            }

            id = R.id.container_header_overlay;
            // The generic lookup casts on assignment. A view with this id that is not a
            // ConstraintLayout throws ClassCastException instead of reporting a missing id.
            ConstraintLayout containerHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
            if (containerHeaderOverlay == null) {
                break missingId;
            }

            id = R.id.pager_preview_photos;
            // When several views are missing, only the first one in this order is reported. For
            // example, a layout lacking both pager_preview_photos and text_title reports
            // pager_preview_photos.
            ViewPager2 pagerPreviewPhotos = ViewBindings.findChildViewById(rootView, id);
            if (pagerPreviewPhotos == null) {
                break missingId;
            }

            id = R.id.text_content;
            AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_header;
            AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is cast here; a root of another type fails with ClassCastException even
            // after every child was found.
            return new FragmentPreviewPhotoPagerBinding((ConstraintLayout) rootView, buttonLeft,
                buttonRight, containerHeaderOverlay, pagerPreviewPhotos, textContent, textHeader,
                textTitle);
        }
        // Example: if text_header is absent, id equals R.id.text_header, and the message ends in a
        // name of the form package:id/text_header.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
