/*
 * Bottom-anchored rating dialog with a star bar, six tag checkboxes and a comment box that shows
 * how many characters remain. Views are inflated and wired in the constructor through initViews,
 * the window is configured in onCreate, and a layout listener that scrolls to the bottom is
 * attached only between onStart and onStop. Changing the rating reveals the form sections, raises
 * user ratings below one to one, and relabels and unchecks the tags. Submitting hands the rating
 * and a combined tag-and-comment string to OnSubmitListener, while ReviewListener only receives
 * notice of focus, rating, tag and submit events.
 */
package app.driver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_record.R;

@KeepAnnotation(enabled = true)
public class RateDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private TextView ratingTitle;
    private RatingBar ratingBar;
    private CheckBox checkBoxTag0;
    private CheckBox checkBoxTag1;
    private CheckBox checkBoxTag2;
    private CheckBox checkBoxTag3;
    private CheckBox checkBoxTag4;
    private CheckBox checkBoxTag5;
    private EditText commentEdit;
    private TextView remainCountText;
    private LinearLayout adviceLayout;
    private LinearLayout tagTopLayout;
    private LinearLayout tagBottomLayout;
    private OnSubmitListener submitListener;
    private ReviewListener reviewListener;
    private LinearLayout contentLayout;
    private View.OnLayoutChangeListener layoutChangeListener;
    private View contentView;
    private ScrollView scrollView;

    /**
     * Receives the star value and the string built by collectSelectedTags when the confirm button
     * is pressed.
     */
    public interface OnSubmitListener {
        void onSubmit(float rating, String selectedKeyWords);
    }
    /**
     * Carries no data, only events; each callback is skipped while no listener is set.
     */
    public interface ReviewListener{
        void onSubmit();
        void onCommentFocused();
        void onRatingChanged();
        void onTagSelected();
    }
    public RateDialog(Context context) {
        super(context);
        this.context = context;
        // Views must exist before onCreate runs, because onCreate reads contentView; inflating in
        // the constructor guarantees that.
        initViews(context);
    }

    @Override
    protected void onStart() {
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStart");
        super.onStart();
        // A fresh listener is kept in a field so onStop removes exactly the instance that was
        // added here.
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onContentLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        contentView.addOnLayoutChangeListener(layoutChangeListener);
    }
    
    // Keeps the bottom of the form visible when the layout shrinks, e.g. when the keyboard opens
    private void onContentLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a shrinking bottom edge scrolls, e.g. bottom going from 900 to 600; a growing or
        // unchanged bottom leaves the scroll position alone.
        if (bottom < oldBottom) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
    
    @Override
    protected void onStop() {
        FragmentLifecycleHooks.dispatchDialogLifecycle(this, "onStop");
        // The null check and reset make a repeated onStop, or one with no listener attached, do
        // nothing.
        if (layoutChangeListener != null) {
            contentView.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window features must be requested before content is set, which is why setContentView
        // comes last in this method.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Full screen width with wrapped height, together with bottom gravity, pins the dialog
        // along the bottom edge of the screen.
        window.setLayout(DensityKt.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // On API 30 and later the window draws behind system bars and the root view is padded by
        // the keyboard height instead; older versions let the window resize for the soft input and
        // start with the keyboard hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            contentView.getRootView()
                    .setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                                int imeHeight;
                                imeHeight =
                                        insets.getInsets(WindowInsets.Type.ime()).bottom;
                    
                            // Padding the root by the keyboard's bottom inset, zero when it is
                            // hidden, lifts the form above the keyboard.
                            v.getRootView().setPadding(0, 0, 0, imeHeight);
                            return insets;
                        }
                    });
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(contentView);
        // Taps outside the dialog do not close it; the close button calls dismiss.
        setCanceledOnTouchOutside(false);
    }

    private void initViews(Context context) {
        // Inflated with no parent, so the root's own layout parameters are not applied; onCreate
        // sizes the window instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.record_dialog_rate, null);
        ratingBar = contentView.findViewById(R.id.ratingBar);
        contentLayout = contentView.findViewById(R.id.ll_content);
        ratingTitle = contentView.findViewById(R.id.tv_rating_title);
        commentEdit = contentView.findViewById(R.id.edit_rate);
        remainCountText = contentView.findViewById(R.id.tv_remain);
        CommonButton button = contentView.findViewById(R.id.btn_confirm);
        checkBoxTag0 = contentView.findViewById(R.id.checkbox_tag_0);
        checkBoxTag1 = contentView.findViewById(R.id.checkbox_tag_1);
        checkBoxTag2 = contentView.findViewById(R.id.checkbox_tag_2);
        checkBoxTag3 = contentView.findViewById(R.id.checkbox_tag_3);
        checkBoxTag4 = contentView.findViewById(R.id.checkbox_tag_4);
        checkBoxTag5 = contentView.findViewById(R.id.checkbox_tag_5);
        scrollView = contentView.findViewById(R.id.rate_scrollview);
        // All six tags share this dialog's onCheckedChanged as their listener.
        checkBoxTag0.setOnCheckedChangeListener(this);
        checkBoxTag1.setOnCheckedChangeListener(this);
        checkBoxTag2.setOnCheckedChangeListener(this);
        checkBoxTag3.setOnCheckedChangeListener(this);
        checkBoxTag4.setOnCheckedChangeListener(this);
        checkBoxTag5.setOnCheckedChangeListener(this);
        tagTopLayout = contentView.findViewById(R.id.ll_rating_tag_top);
        tagBottomLayout = contentView.findViewById(R.id.ll_rating_tag_bottom);
        adviceLayout = contentView.findViewById(R.id.ll_rating_advice);
        bindDismissButton();
        button.setButtonOnClickListener(view -> onSubmitClick(view));
        // Places the cursor after any text the layout already put in the box.
        commentEdit.setSelection(commentEdit.getText().length());
        commentEdit.addTextChangedListener(commentWatcher);
        // The confirm button is a local here, so it is captured for onRatingChanged, which makes
        // it visible.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(button, ratingBar, rating, fromUser));
        commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && reviewListener != null) {
                    reviewListener.onCommentFocused();
                }
            }
        });
        // Starts the counter at the full allowance of 150; commentWatcher recomputes it on every
        // edit.
        remainCountText.setText(context.getString(R.string.delete_reasons_copy_12, 150));
    }

    private void submitRating(View view) {
        // Both listeners are optional; the submit listener receives the data first, then the
        // review listener is told a submit happened. The dialog is not dismissed here.
        if (submitListener != null) {
            submitListener.onSubmit(ratingBar.getRating(), collectSelectedTags());
        }
        if(reviewListener!=null) {
            reviewListener.onSubmit();
        }
    }

    private void onRatingChanged(CommonButton button, RatingBar r, float rating, boolean fromUser) {
        // Only user input is raised, so the lowest value a user can leave is one star, e.g. a drag
        // to 0.5 becomes 1.0.
        if (fromUser && rating < 1.0f) {
            r.setRating(1.0f);
        }
        // Every section is shown on each change; nothing in this class hides them again.
        contentLayout.setVisibility(View.VISIBLE);
        ratingTitle.setVisibility(View.VISIBLE);
        tagTopLayout.setVisibility(View.VISIBLE);
        tagBottomLayout.setVisibility(View.VISIBLE);
        adviceLayout.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        // Title and tags read the bar's current value, so they run after the raise above has taken
        // effect.
        updateRatingTitle();
        updateTagLabels();
        if(reviewListener!=null) {
            reviewListener.onRatingChanged();
        }
    }

    private void bindDismissButton() {
        ImageButton closeButton = contentView.findViewById(R.id.iconLeftBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentLifecycleHooks.trackClick(v);
                dismiss();
            }

        });
    }

    private void updateTagLabels() {
        // Clears all tags first, so a tag picked under one set of labels does not stay checked
        // under the other; these unchecks reach onCheckedChanged but send no event.
        checkBoxTag0.setChecked(false);
        checkBoxTag1.setChecked(false);
        checkBoxTag2.setChecked(false);
        checkBoxTag3.setChecked(false);
        checkBoxTag4.setChecked(false);
        checkBoxTag5.setChecked(false);
        // Ratings of 3 or less get the bad-tag labels, e.g. 3.0; anything above, such as 3.5 or 4,
        // gets the good ones.
        if (ratingBar.getRating() <= 3) {
            checkBoxTag0.setText(context.getResources().getString(R.string.record_rating_bad_tags_1));
            checkBoxTag1.setText(context.getResources().getString(R.string.record_rating_bad_tags_2));
            checkBoxTag2.setText(context.getResources().getString(R.string.record_rating_bad_tags_3));
            checkBoxTag3.setText(context.getResources().getString(R.string.record_rating_bad_tags_4));
            checkBoxTag4.setText(context.getResources().getString(R.string.record_rating_bad_tags_5));
            checkBoxTag5.setText(context.getResources().getString(R.string.record_rating_bad_tags_6));
        } else {
            checkBoxTag0.setText(context.getResources().getString(R.string.record_rating_good_tags_1));
            checkBoxTag1.setText(context.getResources().getString(R.string.record_rating_good_tags_2));
            checkBoxTag2.setText(context.getResources().getString(R.string.record_rating_good_tags_3));
            checkBoxTag3.setText(context.getResources().getString(R.string.record_rating_good_tags_4));
            checkBoxTag4.setText(context.getResources().getString(R.string.record_rating_good_tags_5));
            checkBoxTag5.setText(context.getResources().getString(R.string.record_rating_good_tags_6));
        }
    }

    private void updateRatingTitle() {
        String title = "";
        float rating = ratingBar.getRating();
        // Values up to 1 take the first title and exact 2, 3 and 4 take their own; any other
        // value, such as 2.5 or 5, falls through to the fifth title.
        if (rating <= 1) {
            title = context.getResources().getString(R.string.record_rating_titles_1);
        } else if (rating == 2) {
            title = context.getResources().getString(R.string.record_rating_titles_2);
        } else if (rating == 3) {
            title = context.getResources().getString(R.string.record_rating_titles_3);
        } else if (rating == 4) {
            title = context.getResources().getString(R.string.record_rating_titles_4);
        } else {
            title = context.getResources().getString(R.string.record_rating_titles_5);
        }
        ratingTitle.setText(title);

    }

    // Checked tags joined by commas, followed by the comment without double quotes
    private String collectSelectedTags() {
        // Each checked tag is appended with a trailing comma, in checkbox order 0 to 5.
        StringBuffer keyWordsStringBuffer = new StringBuffer();
        if (checkBoxTag0.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag0.getText().toString()).append(",");
        }
        if (checkBoxTag1.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag1.getText().toString()).append(",");
        }
        if (checkBoxTag2.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag2.getText().toString()).append(",");
        }
        if (checkBoxTag3.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag3.getText().toString()).append(",");
        }
        if (checkBoxTag4.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag4.getText().toString()).append(",");
        }
        if (checkBoxTag5.isChecked()) {
            keyWordsStringBuffer.append(checkBoxTag5.getText().toString()).append(",");
        }
        // With a comment, the last tag's comma stays as the separator, e.g. tags A and B with
        // comment hi give A,B,hi; with no comment the trailing comma is cut, giving A,B.
        if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
            String userCommend = commentEdit.getText().toString().trim();
            if (userCommend.contains("\"")) {
                // Double quotes are removed from the comment, e.g. a "b" c becomes a b c.
                userCommend = userCommend.replaceAll("\"", "");
            }
            keyWordsStringBuffer.append(userCommend);
        } else if (!TextUtils.isEmpty(keyWordsStringBuffer.toString())) {
            keyWordsStringBuffer = new StringBuffer(keyWordsStringBuffer.substring(0, keyWordsStringBuffer.length() - 1));
        }
        return keyWordsStringBuffer.toString();
    }

    private TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows characters left out of 150, e.g. 20 typed characters show 130.
            remainCountText.setText(context.getString(R.string.delete_reasons_copy_12, 150 - s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking a tag sends an event; unchecking, including the resets in updateTagLabels,
        // does not.
        if (isChecked && reviewListener != null) {
            reviewListener.onTagSelected();
        }
    }

    /**
     * May be set at any time; while it is null, submitting sends no data.
     */
    public void setSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * May be set at any time; while it is null, no review events are sent.
     */
    public void setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
    }

    private void onSubmitClick(View view) {
        // Records the click before handing off to submitRating.
        FragmentLifecycleHooks.trackLambdaClick(view);
        submitRating(view);
    }
}
