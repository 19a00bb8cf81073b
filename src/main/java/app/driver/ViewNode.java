/*
 * Base for every node that wraps one Android view. The constructor builds the view through the
 * subclass's createView, and paint then applies the model's layout, visibility, alpha, background
 * and actions to it. Layout params are built to suit the parent node's container type. The
 * background is a gradient drawable with an optional border, corner radii and a shadow layer.
 * Subclasses extend paint by calling super first and control event binding through
 * shouldBindEvents.
 */
package app.driver;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 所有自定义View继承这个类来使用
 */
public abstract class ViewNode<T extends View> extends ContextHolder {
    /**
     * Created once in the constructor and reused across repeated paint calls.
     */
    protected T view;
    protected int type;
    private final String logTag = this.getClass().getSimpleName();
    protected String reuseId;
    protected ViewGroup.LayoutParams layoutParams;
    /**
     * Set by the parent group node; while it is null, createLayoutParams falls back to plain
     * margin params.
     */
    protected GroupNode<?> parentView;

    /**
     * 这个方法是必须的, 让子类去实现如何实例化自身
     */
    protected abstract T createView(PldBaseModel model) throws IllegalArgumentException;


    public ViewNode(PaladinHost context) throws IllegalArgumentException {
        this(context, null);
    }

    public ViewNode(PaladinHost context, PldBaseModel attrProvider) throws IllegalArgumentException {
        super(context);
        // Runs inside the base constructor, before any subclass field initializers, so createView
        // must not rely on subclass fields; attrProvider is null when the one-argument constructor
        // is used.
        this.view = createView(attrProvider);
    }

    public T getView() {
        return view;
    }

    public void setParentView(GroupNode<?> view) {
        this.parentView = view;
    }

    /**
     * 创建自己的布局参数
     */
    public ViewGroup.LayoutParams createLayoutParams(PldBaseModel model) {
        // An attached frame keeps the layout params its view already has, so no size or margin
        // from the model is applied.
        if (this instanceof AttachedFrameNode) {
            // 沿用现有的layoutParams
            return view.getLayoutParams();
        }
        // 判断父容器的布局类型, 采用对应的布局参数实现
        ViewGroup.MarginLayoutParams params;

        if (parentView != null) {
            // The parent's layout class decides the params type so the parent accepts them;
            // FrameLayout subclasses such as ScrollView also take this branch. Width and height
            // are truncated, e.g. 120.7 becomes 120.
            if (parentView.view instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams((int) model.getWidth(), (int) model.getHeight());
            } else if (parentView.view instanceof LinearLayout) {
                params = new LinearLayout.LayoutParams((int) model.getWidth(), (int) model.getHeight());
            } else if (parentView.view instanceof RelativeLayout) {
                params = new RelativeLayout.LayoutParams((int) model.getWidth(), (int) model.getHeight());
            } else if (parentView.view instanceof ConstraintLayout) {
                params = new ConstraintLayout.LayoutParams((int) model.getWidth(), (int) model.getHeight());
            } else {
                params = new ViewGroup.MarginLayoutParams((int) model.getWidth(), (int) model.getHeight());
            }
        } else {
            params = new ViewGroup.MarginLayoutParams((int) model.getWidth(), (int) model.getHeight());
        }
        // The model origin becomes the start and top margins, e.g. origin (16, 40) places the view
        // 16 from the start edge and 40 from the top.
        params.setMarginStart((int) model.getOriginX());
        params.topMargin = (int) model.getOriginY();

        return params;
    }

    /**
     * 如果子类要扩展, 只需要重写这个方法, 然后调用super.paint(PldBaseModel model)即可
     *
     * @param model 当前控件所对应的model对象
     */
    public void paint(PldBaseModel model) {
        PldLog.debug(logTag, "start to paint self with model:  " + model);

        reuseId = model.getViewId();
        type = model.getType();
        // Layout params are rebuilt on every paint, so a repaint with a new model resizes and
        // moves the view.
        view.setLayoutParams(createLayoutParams(model));

        // GONE rather than INVISIBLE, so a hidden node takes no space in its parent.
        view.setVisibility(model.isHidden() ? View.GONE : View.VISIBLE);
        // An alpha of 0 or less is skipped and the view keeps its current alpha, so the model
        // cannot make a view fully transparent this way.
        if (model.getAlpha() > 0) {
            view.setAlpha((float) model.getAlpha());
        }

        Drawable drawable = createBackground(model);
        view.setBackground(drawable);

        // shouldBindEvents returns false by default, so events are bound unless a subclass
        // overrides it to return true.
        if (!shouldBindEvents()) {
            bindEvents(model);
        }
    }

    private Drawable createBackground(PldBaseModel model) {
        int startColor;
        int endColor;

        if (!TextUtils.isEmpty(model.getBackgroundColor())) {
            startColor = Color.parseColor(model.getBackgroundColor());
            endColor = Color.parseColor(model.getBackgroundColor());
        } else {
            // 0xFFFFFF has a zero alpha byte, so with no background color the fill is fully
            // transparent.
            startColor = 0xFFFFFF;
            endColor = 0xFFFFFF;
        }

        // A gradient needs both ends set; if only one is given, the background color (or
        // transparency) is used for both ends.
        if (!TextUtils.isEmpty(model.getStartColor()) && !TextUtils.isEmpty(model.getEndColor())) {
            startColor = Color.parseColor(model.getStartColor());
            endColor = Color.parseColor(model.getEndColor());
        }
        // The orientation indexes Orientation.values(), so it must be 0 to 7; 0 is TOP_BOTTOM and
        // 6 is LEFT_RIGHT.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.values()[model.getOrientation()],
                new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);

        // 边框
        double borderWidth = model.getBorderWidth();
        if (borderWidth > 0) {
            // A border color must be given whenever the width is positive, since parseColor throws
            // on an empty or invalid string.
            drawable.setStroke((int) borderWidth, Color.parseColor(model.getBorderColor()));
        }

        applyCornerRadius(drawable, model);

        // The opacity only switches the shadow on; how dark it is comes from the alpha in
        // shadowColor.
        if (model.getShadowOpacity() > 0) {
            // 支持阴影
            GradientDrawable shadow = new GradientDrawable();
            shadow.setShape(GradientDrawable.RECTANGLE);
            shadow.setColor(Color.parseColor(model.getShadowColor()));
            applyCornerRadius(shadow, model);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadow, drawable});
            // The content layer is inset on the right and bottom, so the shadow behind it shows
            // along those edges; e.g. offsets 4 and 6 leave a 4-pixel band on the right and a
            // 6-pixel band at the bottom.
            layerDrawable.setLayerInset(1, 0, 0, (int) (model.getShadowOffsetX()), (int) (model.getShadowOffsetY()));
            return layerDrawable;
        }

        return drawable;
    }

    private void applyCornerRadius(GradientDrawable drawable, PldBaseModel model) {
        float cornerRadius = model.getCornerRadius();
        // Same three cases as the image corners in ImageNode: all four flags or none give a
        // uniform radius, and any other mix rounds only the flagged corners.
        if (cornerRadius > 0) {
            if (model.isCornerTopLeft() && model.isCornerTopRight() && model.isCornerBottomLeft() && model.isCornerBottomRight()) {
                // 默认4个角
                drawable.setCornerRadius(model.getCornerRadius());

            } else if (model.isCornerTopLeft() || model.isCornerTopRight() || model.isCornerBottomLeft() || model.isCornerBottomRight()) {
                // 有特殊规定
                float[] radii = new float[8];
                // Indices 4 and 5 are the bottom-right slot, and 6 and 7 are the bottom left. The
                // flags here are filled in the order top left, top right, bottom right, bottom
                // left.
                radii[0] = radii[1] = model.isCornerTopLeft() ? cornerRadius : 0.0f;
                radii[2] = radii[3] = model.isCornerTopRight() ? cornerRadius : 0.0f;
                radii[4] = radii[5] = model.isCornerBottomRight() ? cornerRadius : 0.0f;
                radii[6] = radii[7] = model.isCornerBottomLeft() ? cornerRadius : 0.0f;
                // setCornerRadii takes an x and a y radius per corner, so each pair gets the same
                // value to keep the corners circular.
                drawable.setCornerRadii(radii);

            } else {
                // 4个角都不是, 还配置了, 就默认圆角
                drawable.setCornerRadius(model.getCornerRadius());
            }
        }
    }

    /**
     * 渲染时绑定该控件事件, 如果子类重写该方法, 逻辑需要自己去实现
     */
    protected void bindEvents(PldBaseModel model) {
        // A missing model or an empty action list registers nothing.
        if (model == null || model.getActions().isEmpty()) {
            return;
        }
        // Registers this node and its actions with the shared EventManager instance.
        EventManager.getInstance().register(this, model.getActions());
    }

    /**
     * 在列表控件中进行复用判定的标识ID
     */
    public String getReuseId() {
        // Null until the first paint, which copies it from the model's view id.
        return reuseId;
    }

    public int getType() {
        return type;
    }

    /**
     * Empty lifecycle hooks that subclasses may override.
     */
    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onRecycle() {
    }

    /**
     * 返回false时, paint()中会直接绑定事件
     */
    protected boolean shouldBindEvents() {
        return isEventBindingEnabled();
    }

    /** shouldBindEvents under the name the Kotlin nodes override; the Java nodes override shouldBindEvents. */
    protected boolean isEventBindingEnabled() {
        return false;
    }
}
