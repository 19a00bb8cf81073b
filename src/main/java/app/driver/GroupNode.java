/*
 * Base node for views with children. paint reconciles child nodes with the model's subview list by
 * position, reusing, replacing, appending and trimming nodes so that the children list and the
 * child views keep the same order. A child is reused when its type code matches the model's, and
 * is repainted with the new model. Otherwise ViewNodeFactory builds a new node to take its place.
 * When the view is a PLDScrollView, children live in the first child of its first child, and every
 * add, replace and removal goes to that container.
 */
package app.driver;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantatra.sdk.ui.node.scroller.PLDScrollView;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupNode<V extends ViewGroup> extends ViewNode<V> {
    /**
     * Kept in the same order as the child views added to the container; getChildren exposes this
     * list itself, not a copy.
     */
    protected List<ViewNode<?>> children = new ArrayList<>();

    public GroupNode(PaladinHost context) {
        super(context);
    }

    public GroupNode(PaladinHost context, PldBaseModel model) {
        super(context, model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);

        if (!(model instanceof ContainerViewModel)) {
            PldLog.error("GroupNode", "model is not instance of GroupModel");
            return;
        }

        ContainerViewModel groupModel = (ContainerViewModel) model;
        // When the subview list counts as empty, paint returns before the trim step, so children
        // from an earlier paint stay in place.
        if (CollectionUtils.isEmpty(groupModel.getSubviews())) {
            return;
        }

        List<PldBaseModel> subModels = groupModel.getSubviews();

        PldLog.debug("GroupNode",
                "1. sub models size:" + subModels.size() + ", child node size:" + getChildren().size() + ", view size:" + ((ViewGroup) getView()).getChildCount());

        // 增加子元素，局部刷新子element。
        for (int i = 0; i < subModels.size(); i++) {
            PldBaseModel subModel = subModels.get(i);

            // A null entry is skipped, so no child is created or updated for that index.
            if (subModel == null) {
                PldLog.error("GroupNode", "data exception, subModel == null, but we can ignore this subModel and continue");
                continue;
            }

            // With 3 existing children and 5 submodels, indexes 0 to 2 are repainted or replaced
            // and indexes 3 and 4 are appended.
            if (i < getChildren().size()) {
                // 一. 已存在的
                if (isSameType(getChildren().get(i), subModel)) {
                    updateChild(getChildren().get(i), subModel);
                } else {
                    replaceChild(i, subModel);
                }
            } else {
                // 二. 新添加的元素
                addChild(subModel);
            }
        }

        PldLog.debug("GroupNode",
                "2. sub models size:" + subModels.size() + ", child node size:" + getChildren().size() + ", view size:" + ((ViewGroup) getView()).getChildCount());

        if (subModels.size() < getChildren().size()) {
            // 如果子 model 数量减少，就把 children 和 views 都对应的删除掉。
            for (int i = getChildren().size() - 1; i >= subModels.size(); i--) {
                getChildren().remove(i);

                if (getView() instanceof PLDScrollView) {
                    // The scroll view's first child is a FrameLayout whose own first child is the
                    // container that really holds the child views.
                    FrameLayout contentView = (FrameLayout) ((ViewGroup) getView()).getChildAt(0);
                    FrameLayout realContainer = (FrameLayout) contentView.getChildAt(0);
                    if (i < realContainer.getChildCount()) {
                        realContainer.removeViewAt(i);
                    }
                } else if (i < ((ViewGroup) getView()).getChildCount()) {
                    ((ViewGroup) getView()).removeViewAt(i);
                }
            }
        }

        PldLog.debug("GroupNode",
                "3. sub models size:" + subModels.size() + ", child node size:" + getChildren().size() + ", view size:" + ((ViewGroup) getView()).getChildCount());
        PldLog.debug("GroupNode", "---------------------------------------------");
    }

    @Override
    protected boolean shouldBindEvents() {
        return false;
    }

    public List<ViewNode<?>> getChildren() {
        return children;
    }

    /**
     * 只比较两个View的类型，类型相同即可复用
     *
     * @param node1 viewNode节点1
     * @param node2 viewNode节点2
     * @return 是否是同一类型的View节点
     */
    private boolean isSameType(ViewNode<?> node1, PldBaseModel node2) {
        // Compares the node's type code with the model's using ==; only the type is checked, not
        // the content.
        return node1.getType() == node2.getType();
    }

    /**
     * 更新节点
     * @param exist 已经存在的节点
     * @param model 即将更新的节点数据
     */
    private void updateChild(ViewNode<?> exist, PldBaseModel model) {
        exist.paint(model);
    }

    /**
     * 在末尾新增节点
     * @param model 即将新创建的node节点
     */
    private void addChild(PldBaseModel model) {
        try {
            // The new node is painted before it joins the list and the view tree; if the factory
            // or paint throws, the exception is reported and nothing is added.
            ViewNode<?> newChild = ViewNodeFactory.create(model, getContext());
            if (newChild != null) {
                newChild.setParentView(this);

                newChild.paint(model);
                getChildren().add(newChild);

                if (getView() instanceof PLDScrollView) {
                    FrameLayout contentView = (FrameLayout) ((ViewGroup) getView()).getChildAt(0);
                    FrameLayout realContainer = (FrameLayout) contentView.getChildAt(0);
                    realContainer.addView(newChild.getView());
                } else {
                    ((ViewGroup) getView()).addView(newChild.getView());
                }
            }
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

    /**
     * 替换原position位置的viewNode节点
     * @param position 指定的替换位置
     * @param model 即将替换为新节点的数据
     */
    private void replaceChild(int position, PldBaseModel model) {
        try {
            // The new node takes the same list slot and view index as the old one. The old view is
            // removed first so the insert lands at position. On an exception the old child stays
            // in place.
            ViewNode<?> newChild = ViewNodeFactory.create(model, getContext());
            if (newChild != null) {
                newChild.setParentView(this);
                newChild.paint(model);

                getChildren().set(position, newChild);

                if (getView() instanceof PLDScrollView) {
                    FrameLayout contentView = (FrameLayout) ((ViewGroup) getView()).getChildAt(0);
                    FrameLayout realContainer = (FrameLayout) contentView.getChildAt(0);
                    realContainer.removeViewAt(position);
                    realContainer.addView(newChild.getView(), position);
                } else {
                    ((ViewGroup) getView()).removeViewAt(position);
                    ((ViewGroup) getView()).addView(newChild.getView(), position);
                }
            }
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
    }

}
