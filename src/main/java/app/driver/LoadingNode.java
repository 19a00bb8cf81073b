/*
 * Shows an activity-indicator model as an Android ProgressBar: paint tints the indeterminate
 * drawable with the model color and shows or hides the bar from the animating flag.
 */
package app.driver;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingNode extends ViewNode {

    @Override
    protected View createView(PldBaseModel pldBaseModel) throws IllegalArgumentException {
        return createProgressBar(pldBaseModel);
    }

    public LoadingNode(PaladinHost context, PldBaseModel model) {
        super(context, model);
    }

    protected ProgressBar createProgressBar(PldBaseModel model) {
        return new ProgressBar(getContext().getContext());
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);

        if (!(model instanceof ActivityIndicatorModel)) {
            PldLog.error("LoadingNode", "model is not instance of LoadingModel");
            return;
        }

        ActivityIndicatorModel loadingViewModel = (ActivityIndicatorModel) model;

        String color = loadingViewModel.getColor();// 颜色
        Boolean animating = loadingViewModel.getAnimating();// 是否开启动画
        loadingViewModel.getStyle();

        // An empty color uses gray #808080. MULTIPLY tints by multiplying each channel, so dark
        // parts of the drawable stay dark.
        if (TextUtils.isEmpty(color)) {
            ((ProgressBar) getView()).getIndeterminateDrawable().setColorFilter(ColorUtils.parseColor("#808080"), PorterDuff.Mode.MULTIPLY);
        } else {
            ((ProgressBar) getView()).getIndeterminateDrawable().setColorFilter(ColorUtils.parseColor(color), PorterDuff.Mode.MULTIPLY);
        }

        // Not animating uses GONE, so the bar also gives up its layout space.
        if (animating) {
            ((ProgressBar) getView()).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) getView()).setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldBindEvents() {
        return false;
    }
}
