/*
 * Renders a button model onto a PLDButton. paint copies text, text color, size, boldness and
 * enabled state from the model and keeps the model in a field. The lifecycle hooks later restyle
 * the same view from that stored model: onAttach and onDetach apply the normal background and text
 * color, and onRecycle applies the clicked colors. Every background is a GradientDrawable built by
 * createBackground, so paint has to run before any of these hooks.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.lantatra.sdk.ui.widget.PLDButton;

public class ButtonNode extends ViewNode {
    private PldButtonModel buttonModel;

    @Override
    protected View createView(PldBaseModel pldBaseModel) throws IllegalArgumentException {
        return createButton(pldBaseModel);
    }

    public ButtonNode(PaladinHost context, PldBaseModel model) {
        super(context, model);
    }

    protected Button createButton(PldBaseModel model) {
        return new PLDButton(getContext().getContext());
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);

        // A model of another type gets only the base ViewNode painting, and buttonModel keeps
        // whatever an earlier paint stored.
        if (!(model instanceof PldButtonModel)) {
            PldLog.error("ButtonNode", "model is not instance of ButtonModel");
            return;
        }

        Button button = (Button) getView();
        // All-caps is turned off so the label shows exactly as given, and padding is zeroed so the
        // label can use the full button bounds.
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);

        this.buttonModel = (PldButtonModel) model;

        buttonModel.getSchema();
        String linkKey = buttonModel.getLinkKey();// title
        String titleColor = buttonModel.getTextColor();// title颜色
        boolean enable = buttonModel.isEnabled();// 是否有效
        String disableColor = buttonModel.getDisableColor();// 无效颜色
        String titleDisableColor = buttonModel.getTextDisableColor();// 无效title颜色

        button.setText(linkKey);

        float titleSize = buttonModel.getTitleSize();// title size
        String fontStyle = buttonModel.getFontStyle();// 字体样式

        if (!TextUtils.isEmpty(linkKey)) {
            button.setText(linkKey);
        }

        if (!TextUtils.isEmpty(titleColor)) {
            button.setTextColor(ColorUtils.parseColor(titleColor));
        }

        // A size of zero or less keeps the button's current text size; a positive value goes to
        // setTextSize, which reads it in scaled pixels.
        if (titleSize > 0) {
            button.setTextSize(titleSize);
        }

        // Any style other than bold, compared case-insensitively, turns fake bold off, so a later
        // paint can undo an earlier bold.
        if (!TextUtils.isEmpty(fontStyle)) {
            button.getPaint().setFakeBoldText("bold".equalsIgnoreCase(fontStyle));
        }

        // Enabled state follows the model on every paint, so an enabled model re-enables a
        // button disabled by an earlier paint.
        button.setEnabled(enable);
        // When disabled, the disable colors replace the background and the text color set above;
        // an empty color string leaves the current one.
        if (!enable) {
            button.setEnabled(false);
            // 置灰
            if (!TextUtils.isEmpty(disableColor)) {
                button.setBackground(createBackground(buttonModel, ColorUtils.parseColor(disableColor)));
            }
            if (!TextUtils.isEmpty(titleDisableColor)) {
                button.setTextColor(ColorUtils.parseColor(titleDisableColor));
            }
        }
    }

    @Override
    protected boolean shouldBindEvents() {
        // Buttons return false here, while InputNode returns true.
        return false;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();

        // Applies the clicked background and text colors; each one is skipped when its model
        // string is empty.
        String clickedColor = buttonModel.getClickedColor();// 点击按钮后的颜色
        String textClickedColor = buttonModel.getTextClickedColor();// 点击按钮后的文字颜色

        if (!TextUtils.isEmpty(clickedColor)) {
            ((Button) getView()).setBackground(createBackground(buttonModel, ColorUtils.parseColor(clickedColor)));
        }
        if (!TextUtils.isEmpty(textClickedColor)) {
            ((Button) getView()).setTextColor(ColorUtils.parseColor(textClickedColor));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        applyDefaultStyle();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        applyDefaultStyle();
    }

    /**
     * Shared by onAttach and onDetach: with no background color the background becomes a
     * transparent drawable that still carries the model's corner radius and border.
     */
    private void applyDefaultStyle() {

        String bgColor = buttonModel.getBackgroundColor();// 背景色
        String titleColor = buttonModel.getTextColor();// title颜色

        if (!TextUtils.isEmpty(bgColor)) {
            ((Button) getView()).setBackground(createBackground(buttonModel, ColorUtils.parseColor(bgColor)));
        } else {
            ((Button) getView()).setBackground(createBackground(buttonModel, Color.TRANSPARENT));
        }

        if (!TextUtils.isEmpty(titleColor)) {
            ((Button) getView()).setTextColor(ColorUtils.parseColor(titleColor));
        }
    }

    /**
     * getOrientation is used as an index into GradientDrawable.Orientation.values(), so it must be
     * within that enum's range; both gradient colors are the same, which gives a solid fill.
     */
    private GradientDrawable createBackground(PldButtonModel buttonModel, int color) {
        int orientation = buttonModel.getOrientation();
        GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
        int[] colors = new int[]{color, color};
        GradientDrawable gradientDrawable = new GradientDrawable(orientations[orientation], colors);
        // 线性背景
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        gradientDrawable.setCornerRadius(buttonModel.getCornerRadius());
        // A border is drawn only for a positive width, truncated to an int, so 1.5 becomes 1.
        if (buttonModel.getBorderWidth() > 0) {
            gradientDrawable.setStroke((int) buttonModel.getBorderWidth(), ColorUtils.parseColor(buttonModel.getBorderColor()));
        }
        return gradientDrawable;
    }
}
