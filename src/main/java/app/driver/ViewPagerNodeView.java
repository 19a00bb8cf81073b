/*
 * Group node whose view is a PLDViewPagerContainer. paint passes the carousel model and this node
 * to the container; PagerItemAdapter uses this node type to reach the host and the reuse id.
 * Models of other types are only logged after the base paint.
 */
package app.driver;

import android.view.View;

import com.lantatra.sdk.ui.node.viewpager.PLDViewPagerContainer;

public class ViewPagerNodeView extends GroupNode {

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return createViewPager(model);
    }

    public ViewPagerNodeView(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    protected PLDViewPagerContainer createViewPager(PldBaseModel model) {
        return new PLDViewPagerContainer(getHost().getContext());
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        if (!(model instanceof CarouselComponent)) {
            PldLog.error("ViewPagerNode", "model is not instance of ViewPagerModel");
            return;
        }
        ((PLDViewPagerContainer) getView()).setModel((CarouselComponent) model, this);
    }

    @Override
    public boolean shouldBindEvents() {
        return false;
    }

}
