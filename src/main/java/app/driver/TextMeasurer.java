/*
 * Computes the size in dp that a text model needs. It builds a TextComponent from the JSON, styles
 * one shared TextView the way TextNodeView paints text, measures it unconstrained and converts the
 * pixels to dp, rounded up. A null input, a model that cannot be built or any exception gives
 * EMPTY_SIZE.
 */
package app.driver;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextMeasurer {

    /**
     * The same shared instance is returned for every empty result.
     */
    public static final JSONObject EMPTY_SIZE = new JSONObject();

    static {
        try {
            EMPTY_SIZE.put("width", 0);
            EMPTY_SIZE.put("height", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first use and kept across calls, so each call resets the width bound, gravity and
     * spacing itself rather than inheriting them from the previous model.
     */
    private static TextView cachedTextView;

    public static JSONObject measureText(JSONObject textModel) {
        if (textModel == null) {
            return EMPTY_SIZE;
        }
        try {
            TextComponent model = (TextComponent) PldModelFactory.createFromJson(textModel);
            if (model == null) {
                return EMPTY_SIZE;
            }
            if (cachedTextView == null) {
                cachedTextView = new TextView(AppContext.getContext());
            }
            final TextView textView = cachedTextView;
            textView.setIncludeFontPadding(false);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only multi-line text is bounded by the model's width, rounded up; single-line text
            // may grow as wide as it needs.
            if (model.getNumberOfLines() != 1) {
                textView.setMaxWidth((int) Math.ceil(model.getWidth()));
            } else {
                textView.setMaxWidth(Integer.MAX_VALUE);
            }
            switch (model.getTextAlignment()) {
                case 0:
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 2:
                    textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    textView.setGravity(Gravity.CENTER);
                    break;
            }
            if (PaladinCollectionUtils.isEmpty(model.getTextAttributes())) {
                TextViewStyler.applyTextModel(textView, model);
            } else {
                TextSpanHelper.applyTextSpans(model.getTextAttributes(), span -> {
                    textView.setSingleLine(model.getNumberOfLines() == 1);
                    if (model.getNumberOfLines() > 0) {
                        textView.setMaxLines(model.getNumberOfLines());
                    } else {
                        textView.setMaxLines(Integer.MAX_VALUE);
                    }
                    textView.setLetterSpacing(model.getLetterSpacing());
                    // Spacing that is zero or negative is reset to 0, so a value from an earlier
                    // call does not carry over.
                    if (model.getLineSpacing() > 0) {
                        textView.setLineSpacing(model.getLineSpacing(), 1);
                    } else {
                        textView.setLineSpacing(0, 1);
                    }
                    textView.setText(span);
                });
            }
            // Zero for both specs means MeasureSpec.UNSPECIFIED, so only the max width set above
            // limits the size.
            textView.measure(0, 0);
            int height = textView.getMeasuredHeight();
            int width = textView.getMeasuredWidth();

            JSONObject result = new JSONObject();
            // Values are rounded up, so 50.5 dp is stored as 51.
            result.put("width", Math.ceil(DisplayUtils.px2dp(width)));
            result.put("height", Math.ceil(DisplayUtils.px2dp(height)));
            return result;
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return EMPTY_SIZE;
    }

}
