/*
 * Renders a TextComponent into a TextView. createView makes the view without font padding, the
 * same setting TextMeasurer measures with. paint sets gravity from the alignment and then applies
 * either the plain text styling or the styled spans. A model of another type is logged as an error
 * after the base paint, and the method returns without touching the text.
 */
package app.driver;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TextNodeView extends ViewNode {

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return createTextView(model);
    }

    public TextNodeView(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    protected TextView createTextView(PldBaseModel model) {
        TextView textView = new TextView(getHost().getContext());
        textView.setIncludeFontPadding(false);
        return textView;
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        if (!(model instanceof TextComponent)) {
            PldLog.error("TextNode", "model is not instance of TextModel");
            return;
        }
        TextComponent textModel = (TextComponent) model;
        final TextView textView = (TextView) getView();
        // Alignment 0 maps to start, 2 to end, and any other value centres, matching TextMeasurer.
        switch (textModel.getTextAlignment()) {
            case 0:
                ((TextView) view).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                ((TextView) view).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            default:
                ((TextView) view).setGravity(Gravity.CENTER);
                break;
        }
        if (PaladinCollectionUtils.isEmpty(textModel.getTextAttributes())) {
            TextViewStyler.applyTextModel(textView, textModel);
        } else {
            TextSpanHelper.applyTextSpans(textModel.getTextAttributes(), span -> {
                textView.setLetterSpacing(textModel.getLetterSpacing());
                // When the spacing is not positive, the view keeps whatever line spacing it
                // already had.
                if (textModel.getLineSpacing() > 0) {
                    textView.setLineSpacing(textModel.getLineSpacing(), 1);
                }
                textView.setText(span);
            });
        }
    }

    @Override
    public boolean shouldBindEvents() {
        return false;
    }

}
