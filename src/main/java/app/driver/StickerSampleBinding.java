/*
 * Binds the sticker sample layout to typed view fields. bind() looks up ten child views by ID
 * under a given root, stops at the first one missing, and wraps them with the root in an object
 * whose fields are all final. Callers reach the root through getRoot() and the correct sample's
 * image through getImage() or getSampleImage(), which return the same view. The class has no
 * inflate method, so a caller inflates the layout itself and passes the root to bind().
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class StickerSampleBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is public and final, set once by the constructor after bind() has found it, so
   * callers read views directly.
   */
  @NonNull
  public final CardView cvBadSample;

  @NonNull
  public final CardView cvCorrectSample;

  @NonNull
  public final AppCompatImageView ivBadSample;

  @NonNull
  public final AppCompatImageView ivCorrectSample;

  @NonNull
  public final AppCompatImageView ivWrongIcon;

  @NonNull
  public final MaterialTextView tvStickerGuideline1;

  @NonNull
  public final MaterialTextView tvStickerGuideline2;

  @NonNull
  public final AppCompatImageView tvStickerHintIcon1;

  @NonNull
  public final AppCompatImageView tvStickerHintIcon2;

  @NonNull
  public final AppCompatImageView tvStickerHintIcon3;

  /**
   * Private, so every instance comes from bind() after all ten lookups have succeeded.
   */
  private StickerSampleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBadSample,
      @NonNull CardView cvCorrectSample, @NonNull AppCompatImageView ivBadSample,
      @NonNull AppCompatImageView ivCorrectSample, @NonNull AppCompatImageView ivWrongIcon,
      @NonNull MaterialTextView tvStickerGuideline1, @NonNull MaterialTextView tvStickerGuideline2,
      @NonNull AppCompatImageView tvStickerHintIcon1,
      @NonNull AppCompatImageView tvStickerHintIcon2,
      @NonNull AppCompatImageView tvStickerHintIcon3) {
    this.rootView = rootView;
    this.cvBadSample = cvBadSample;
    this.cvCorrectSample = cvCorrectSample;
    this.ivBadSample = ivBadSample;
    this.ivCorrectSample = ivCorrectSample;
    this.ivWrongIcon = ivWrongIcon;
    this.tvStickerGuideline1 = tvStickerGuideline1;
    this.tvStickerGuideline2 = tvStickerGuideline2;
    this.tvStickerHintIcon1 = tvStickerHintIcon1;
    this.tvStickerHintIcon2 = tvStickerHintIcon2;
    this.tvStickerHintIcon3 = tvStickerHintIcon3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The correct sample's image, where the instruction screen shows the example photo. */
  @NonNull
  public AppCompatImageView getImage() {
    return ivCorrectSample;
  }

  /** The same image under the name the sample bottom sheet gives it. */
  @NonNull
  public AppCompatImageView getSampleImage() {
    // Returns the same object as getImage(), so a change made through either accessor affects one
    // view.
    return ivCorrectSample;
  }

  @NonNull
  public static StickerSampleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks to the error path below, and the block can only end
    // normally through its return.
    missingId: {
      id = R.id.cv_bad_sample;
      // A null result means no view with this ID was found under rootView.
      CardView cvBadSample = ViewBindings.findChildViewById(rootView, id);
      if (cvBadSample == null) {
        break missingId;
      }

      id = R.id.cv_correct_sample;
      CardView cvCorrectSample = ViewBindings.findChildViewById(rootView, id);
      if (cvCorrectSample == null) {
        break missingId;
      }

      id = R.id.iv_bad_sample;
      AppCompatImageView ivBadSample = ViewBindings.findChildViewById(rootView, id);
      if (ivBadSample == null) {
        break missingId;
      }

      id = R.id.iv_correct_sample;
      AppCompatImageView ivCorrectSample = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectSample == null) {
        break missingId;
      }

      id = R.id.iv_wrong_icon;
      AppCompatImageView ivWrongIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongIcon == null) {
        break missingId;
      }

      id = R.id.tv_sticker_guideline_1;
      MaterialTextView tvStickerGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_sticker_guideline_2;
      MaterialTextView tvStickerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerGuideline2 == null) {
        break missingId;
      }

      id = R.id.tv_sticker_hint_icon_1;
      AppCompatImageView tvStickerHintIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerHintIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_sticker_hint_icon_2;
      AppCompatImageView tvStickerHintIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerHintIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_sticker_hint_icon_3;
      AppCompatImageView tvStickerHintIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerHintIcon3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new StickerSampleBinding((ConstraintLayout) rootView, cvBadSample, cvCorrectSample,
          ivBadSample, ivCorrectSample, ivWrongIcon, tvStickerGuideline1, tvStickerGuideline2,
          tvStickerHintIcon1, tvStickerHintIcon2, tvStickerHintIcon3);
    }
    // Turns the stored ID into its resource name; for example, if cv_bad_sample is found but
    // cv_correct_sample is not, id still holds R.id.cv_correct_sample and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; getResourceName itself throws instead if
    // the ID is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
