/*
 * Turns a list of TextAttributeModel runs into one styled string and hands it to a SpanCallback.
 * Each model becomes a SpanData holding its text and parsed styling. The texts are joined in order
 * into one SpannableString, and each run's styling is applied over the range its text occupies.
 * The result is delivered synchronously, and an empty list delivers nothing.
 */
package app.driver;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

public class TextSpanHelper {

    /**
     * The callback is invoked before this returns, or not at all when spans is empty or callback
     * is null; spans must not be null, because the loop over it would throw.
     */
    public static void applyTextSpans(List<TextAttributeModel> spans, SpanCallback callback) {
        List<SpanData> spanDataList = toSpanDataList(spans);
        buildSpannable(spanDataList, callback);
    }


    private static List<SpanData> toSpanDataList(List<TextAttributeModel> spans) {
        List<SpanData> spanDataList = new ArrayList<>();
        for (TextAttributeModel span : spans) {
            spanDataList.add(toSpanData(span));
        }
        return spanDataList;
    }

    private static SpanData toSpanData(TextAttributeModel textAttributeModel) {
        SpanData spanData = new SpanData();
        spanData.text = textAttributeModel.getText();
        // A color is parsed only when a string is given; otherwise it stays 0, which applySpan
        // treats as unset, so a color that parses to 0 also gets no span.
        if (!TextUtils.isEmpty(textAttributeModel.getTextColor())) {
            spanData.foregroundColor = ColorUtils.parseColor(textAttributeModel.getTextColor());
        }
        if (!TextUtils.isEmpty(textAttributeModel.getBackgroundColor())) {
            spanData.backgroundColor = ColorUtils.parseColor(textAttributeModel.getBackgroundColor());
        }
        spanData.underline = textAttributeModel.isUnderline();
        spanData.strikethrough = textAttributeModel.isStrikethrough();
        spanData.fontFamily = textAttributeModel.getFontName();
        spanData.textSize = textAttributeModel.getFontSize();
        spanData.style = textAttributeModel.getFontStyle();

        return spanData;
    }

    private static void buildSpannable(List<SpanData> spans, SpanCallback callback) {
        if (PaladinCollectionUtils.isEmpty(spans)) {
            return;
        }
        StringBuilder textBuilder = new StringBuilder();
        for (SpanData span : spans) {
            textBuilder.append(span.text);
        }
        SpannableString spannableText = new SpannableString(textBuilder);

        int start = 0;

        // Each run's range starts where the previous one ended; for example, texts "ab" and "cde"
        // give "abcde" with ranges [0, 2) and [2, 5).
        for (SpanData span : spans) {
            int end = start + span.text.length();
            applySpan(spannableText, span, start, end);
            start = end;
        }

        if(callback != null) {
            callback.onResult(spannableText);
        }
    }

    /**
     * INCLUSIVE_EXCLUSIVE means text later inserted at a run's start takes its styling, while text
     * inserted at its end does not.
     */
    private static void applySpan(SpannableString spannableText, SpanData span, int start, int end) {
        if (span.foregroundColor != 0) {
            spannableText.setSpan(
                    new ForegroundColorSpan(span.foregroundColor),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.backgroundColor != 0) {
            spannableText.setSpan(
                    new BackgroundColorSpan(span.backgroundColor),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.underline) {
            spannableText.setSpan(
                    new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.strikethrough) {
            spannableText.setSpan(
                    new StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Size is always applied, in dp because of the true flag; the style value goes to
        // StyleSpan as a Typeface style constant.
        spannableText.setSpan(new AbsoluteSizeSpan(span.textSize, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(span.fontFamily)) {
            spannableText.setSpan(
                    new TypefaceSpan(span.fontFamily), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableText.setSpan(
                new StyleSpan(span.style), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (span.underline) {
            spannableText.setSpan(
                    new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.strikethrough) {
            spannableText.setSpan(
                    new StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Styling for one run; a null or empty fontFamily adds no TypefaceSpan, and a color of 0 means
     * no color span.
     */
    public static class SpanData {
        public String text = "";
        public int foregroundColor = 0;
        public int backgroundColor = 0;
        public boolean underline = false;
        public boolean strikethrough = false;
        public String fontFamily;
        public int textSize;
        public int style;
    }

}
