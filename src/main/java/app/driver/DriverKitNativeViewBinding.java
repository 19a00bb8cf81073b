/*
 * Declares the typed view fields for the activity_driver_kit_native_view layout on top of the
 * data-binding base class, and offers inflate entry points that build that layout and return the
 * binding. The one-argument inflate takes the default binding component from DataBindingUtil and
 * delegates to the component-taking overload, which calls the base class's inflateInternal. A
 * subclass fills every view field once through the protected constructor, and the fields are
 * final, so they never change afterwards.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DriverKitNativeViewBinding extends ViewDataBinding {

    public final ConstraintLayout actionButtons;

    public final LottieAnimationView animatedPreview;

    public final MaterialCardView bottomLayout;

    public final ConstraintLayout contentView;

    public final MaterialTextView description;

    public final ShapeableImageView imagePreview;

    public final CommonButton noDriverBagButton;

    public final MaterialTextView rejectReason;

    public final CommonButton scanPhotoButton;

    public final ScrollView scrollView;

    public final MaterialTextView title;

    public final TopAppBar topNavigation;

    /**
     * Arguments are assigned by name, so the order callers pass them in is what matters. Swapping
     * two views of the same type, such as the two ConstraintLayouts, the two CommonButtons or the
     * three MaterialTextViews, still compiles but binds the wrong views. _localFieldCount goes to
     * the base class unchanged.
     */
    protected DriverKitNativeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionButtons, LottieAnimationView animatedPreview, MaterialCardView bottomLayout, ConstraintLayout contentView, MaterialTextView description, ShapeableImageView imagePreview, CommonButton noDriverBagButton, MaterialTextView rejectReason, CommonButton scanPhotoButton, ScrollView scrollView, MaterialTextView title, TopAppBar topNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.animatedPreview = animatedPreview;
        this.bottomLayout = bottomLayout;
        this.contentView = contentView;
        this.description = description;
        this.imagePreview = imagePreview;
        this.noDriverBagButton = noDriverBagButton;
        this.rejectReason = rejectReason;
        this.scanPhotoButton = scanPhotoButton;
        this.scrollView = scrollView;
        this.title = title;
        this.topNavigation = topNavigation;
    }

    public static DriverKitNativeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriverKitNativeViewBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent and attach set to false, the returned root is in no view hierarchy,
        // so the caller must attach it, for example as the activity's content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_kit_native_view, null,
                false, component);
    }

}
