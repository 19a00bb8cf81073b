/*
 * Wraps a ScrollViewModel in a PLDScrollView and reports its scrolling to JS through the host's
 * dispatchActionByNative call. createView builds the view in the direction the model gives and
 * attaches a listener that sends onScroll with the positions it receives and sends onScrollEnd
 * when the view becomes idle. paint enables or hides the scrollbar and hands the model to the
 * view. Both methods accept only a ScrollViewModel; addChild throws for any other, while paint
 * logs it and returns.
 */
package app.driver;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lantatra.sdk.ui.node.scroller.PLDScrollView;

import org.json.JSONException;
import org.json.JSONObject;

public class ScrollerNode extends GroupNode {

    public ScrollerNode(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    protected PLDScrollView addChild(PldBaseModel model) throws IllegalArgumentException {
        if (!(model instanceof ScrollViewModel)) {
            PldLog.error("ScrollerNode", "model is not instance of ScrollViewModel");
            throw new IllegalArgumentException("model is not instance of ScrollViewModel");
        }
        PldLog.debug("ScrollerNode", "ScrollerNode build & create NestedScrollView");
        Context context = getHost().getContext();
        ScrollViewModel scrollViewModel = (ScrollViewModel) model;
        // isHorizontal sets the scroll direction when the view is constructed.
        PLDScrollView scrollView = new PLDScrollView(context, scrollViewModel.isHorizontal());
        // Only onScrolled and onScrollIdle reach JS; the begin and end callbacks send nothing, and
        // idle is reported as the onScrollEnd action.
        scrollView.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScrolled(View view, int x, int y, int oldX, int oldY) {
                // 触摸滚动过程中回调 { "id": "scroller_1", "action": "onScroll", "param": { "x": 0, "y": 80 } }
                JSONObject jsonObject = new JSONObject();
                // A failed put is only printed, and the event is still sent.
                try {
                    jsonObject.put("id", getReuseId());
                    jsonObject.put("action", "onScroll");
                    jsonObject.put("param", new JSONObject()
                            .put("x", x)
                            .put("y", y)
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getHost().invokeJs("dispatchActionByNative", jsonObject);
            }

            @Override
            public void onScrollBegin() {

            }

            @Override
            public void onScrollEnd() {

            }

            @Override
            public void onScrollIdle() {
                // { "id": "scroller_1", "action": "onScrollEnd" }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", getReuseId());
                    jsonObject.put("action", "onScrollEnd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getHost().invokeJs("dispatchActionByNative", jsonObject);
            }
        });
        // Relies on PLDScrollView holding a FrameLayout as child 0, and places one empty
        // FrameLayout inside it.
        FrameLayout scrollChild = (FrameLayout) scrollView.getChildAt(0);
        FrameLayout frameLayout = new FrameLayout(getHost().getContext());
        scrollChild.addView(frameLayout);
        return scrollView;
    }

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return addChild(model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        if (!(model instanceof ScrollViewModel)) {
            PldLog.error("ScrollerNode", "model is not instance of ScrollViewModel");
            return;
        }
        PLDScrollView scrollView = (PLDScrollView) getView();
        // The scrollbar setting goes through post, so it runs later from the view's message queue,
        // while setModel below runs right away.
        scrollView.post(() -> {
            // 滚动条
            scrollView.setScrollBarEnabled(((ScrollViewModel) model).isShowScrollIndicator());
        });
        scrollView.setModel((ScrollViewModel) model);
    }

    @Override
    public boolean shouldBindEvents() {
        return true;
    }
}
