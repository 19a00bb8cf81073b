/*
 * Turns a ListModel into a pull-to-refresh SmartRefreshLayout that wraps a vertical RecyclerView,
 * and reports list events to JS through the host's dispatchActionByNative call. createView builds
 * the layout and the RecyclerView and attaches their listeners. paint runs after createView,
 * because it casts the view back and uses the recyclerView field. On each paint it ends any
 * running refresh or load, installs the header and footer the first time, flattens the model's
 * sections into rows and passes them to a single ListNodeAdapter. The scroll listener keeps the
 * last scroll state in scrollState so it can detect when a scroll ends.
 */
package app.driver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.sdk.R;
import com.lantatra.sdk.ui.widget.PLDPullRefreshViewWithFrameAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListNode extends GroupNode {

    /**
     * Set by addChild and read by paint and buildScrollEndEvent, so createView must run before
     * either of them.
     */
    private RecyclerView recyclerView;
    private ListNodeAdapter adapter;
    /**
     * Last state passed to the scroll listener, starting at idle; onScrollStateChanged compares
     * each new state with it to tell when a scroll has stopped.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public ListNode(PaladinHost host, PldBaseModel model) {
        super(host, model);
    }

    private Context context() {
        return getHost().getContext();
    }

    /**
     * Builds the refresh container with the RecyclerView as its content; any model that is not a
     * ListModel throws. The header, footer and adapter are not set here but on the first paint.
     */
    protected SmartRefreshLayout addChild(PldBaseModel model) throws IllegalArgumentException {
        if (!(model instanceof ListModel)) {
            throw new IllegalArgumentException("model's type is not SmartRefreshLayout");
        }
        ListModel listModel = (ListModel) model;
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(context());
        // 默认设置透明
        if (StringUtils.isEmpty(model.getBackgroundColor())) {
            refreshLayout.setPrimaryColors(new int[]{0});
        } else {
            // A non-empty background color string is parsed by ColorUtils into the layout's single
            // primary color.
            refreshLayout.setPrimaryColors(new int[]{ColorUtils.parseColor(model.getBackgroundColor())});
        }
        // Inflated without a parent; the LinearLayoutManager set next makes it a vertical list.
        recyclerView = (RecyclerView) LayoutInflater.from(context()).inflate(R.layout.paladin_recycler_view, null, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // scrollState still holds the previous state here, so this fires once per scroll,
                // on the step back to idle; for example, DRAGGING then SETTLING then IDLE sends
                // one end event, at the last step.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // scroll end
                    ScrollEventDispatcher.onScrollEnd(listModel, ListNode.this);
                }

                // Only a finger drag counts as a start, so a scroll that goes to settling without
                // a drag sends an end event but no start event.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // scroll start
                    ScrollEventDispatcher.onScrollStart(listModel, ListNode.this);
                }

                // Recorded last so that both checks above compare against the old state.
                setScrollState(newState);
            }
        });

        // 自定义手势监听器
        GestureDetector gestureDetector = new GestureDetector(context(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // 长按事件
            }
        });

        // 添加手势监听器到 RecyclerView
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            // The detector's return value decides interception: true makes the RecyclerView send
            // the rest of the gesture to this listener instead of scrolling.
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                // 将触摸事件交给手势监听器处理
                return gestureDetector.onTouchEvent(event);
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

                // Sends an onItemAppear action to JS when a child view is attached, but only if
                // the model lists that action and the view's tag is a Size2. The width goes out as
                // sectionIndex and the height as itemIndex; a height of -1, which paint gives to
                // section headers, sends nothing.
                if (listModel.getActions().contains("onItemAppear") && view.getTag() instanceof Size2) {
                    Size2 size2 = (Size2) view.getTag();
                    if (size2.getHeight() != -1) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", getReuseId());
                            jsonObject.put("action", "onItemAppear");
                            jsonObject.put("param", new JSONObject().
                                    put("sectionIndex", size2.getWidth()).
                                    put("itemIndex", size2.getHeight()));
                        } catch (JSONException e) {
                            // A failed put is reported, and the partly built object is still sent
                            // below.
                            ErrorReporter.INSTANCE.reportThrowable(e);
                        }
                        getHost().invokeJs("dispatchActionByNative", jsonObject);
                    }
                }

            }
        });

        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setRefreshContent(recyclerView);
        return refreshLayout;
    }

    @Override
    public View createView(PldBaseModel model) throws IllegalArgumentException {
        return addChild(model);
    }

    @Override
    public void paint(PldBaseModel model) {
        super.paint(model);
        if (!(model instanceof ListModel)) {
            PldLog.error("ListNode", "model is not instance of ListModel");
            return;
        }
        // Each repaint ends any running refresh or load-more at once (delay 0); the load-more
        // finish also marks no more data when the loading view says so.
        ListModel listModel = (ListModel) model;
        ((SmartRefreshLayout) getView()).finishRefresh(0);
        ((SmartRefreshLayout) getView()).finishLoadMore(
                0,
                true,
                listModel.getLoadingView() != null && listModel.getLoadingView().isNoMoreData()
        );

        // The header and footer are built only on the first paint, because later paints find them
        // already set; the setEnable calls that follow run after setup on every paint, so their
        // result decides what is enabled.
        if (((SmartRefreshLayout) getView()).getRefreshHeader() == null) {
            setupRefreshHeader(listModel, ((SmartRefreshLayout) getView()));
        }

        // Load-more is enabled only while more data remains, so a no-more-data loading view keeps
        // the footer but turns loading off and is added as the last list row instead.
        if (((SmartRefreshLayout) getView()).getRefreshFooter() == null) {
            setupRefreshFooter(listModel, ((SmartRefreshLayout) getView()));
        }

        // 下拉刷新
        ((SmartRefreshLayout) getView()).setEnableRefresh(
                listModel.getRefreshView() != null
                        && listModel.getActions() != null
                        && listModel.getActions().contains("onPullDown")
        );

        // 上滑加载
        ((SmartRefreshLayout) getView()).setEnableLoadMore(
                listModel.getLoadingView() != null
                        && listModel.getActions() != null
                        && listModel.getActions().contains("onLoadMore")
                        && !listModel.getLoadingView().isNoMoreData()
        );

        // 滚动条
        recyclerView.setVerticalScrollBarEnabled(listModel.isShowScrollIndicator());

        // Flattens the model into rows, each paired with a Size2 of (section, index). Example: a
        // list header, sections [[a, b], [c]] and section headers [h0] give header, h0 (0, -1), a
        // (0, 0), b (0, 1), c (1, 0). Section 1 gets no header because only one header was given.
        // The list footer comes next, then the loading view when there is no more data.
        List<Pair<ContainerViewModel, Size2>> items = new ArrayList<>();
        if (listModel.getListHeaderView() != null) {
            items.add(new Pair<>(listModel.getListHeaderView(), new Size2()));
        }

        if (!PaladinCollectionUtils.isEmpty(listModel.getItems())) {
            int section = 0;
            for (List<? extends ContainerViewModel> sectionItems : listModel.getItems()) {
                // Headers are matched to sections by position, and sections beyond the end of the
                // header list get none.
                if (!PaladinCollectionUtils.isEmpty(listModel.getSectionHeaders()) && section < listModel.getSectionHeaders().size()) {
                    items.add(new Pair<>(listModel.getSectionHeaders().get(section), new Size2(section, -1)));
                }
                for (int i = 0; i < sectionItems.size(); i++) {
                    items.add(new Pair<>(sectionItems.get(i), new Size2(section, i)));
                }
                section++;
            }
        }
        if (listModel.getListFooterView() != null) {
            items.add(new Pair<>(listModel.getListFooterView(), new Size2()));
        }
        if (listModel.getLoadingView() != null && listModel.getLoadingView().isNoMoreData()) {
            items.add(new Pair<>(listModel.getLoadingView(), new Size2()));
        }

        // The adapter is created and bound to the RecyclerView once; later paints only replace its
        // rows.
        if (adapter == null) {
            adapter = new ListNodeAdapter(this, items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    /**
     * Style "2" gets a frame-animation view built from the model's image lists and durations, and
     * any other style gets the view of a freshly painted RefreshHeaderNode. Without a refresh view
     * or an onPullDown action, refreshing is switched off and no header is installed.
     */
    private void setupRefreshHeader(ListModel listModel, SmartRefreshLayout refreshLayout) {
        if (listModel.getRefreshView() != null && listModel.getActions() != null && listModel.getActions().contains("onPullDown")) {
            RefreshModel refreshModel = listModel.getRefreshView();
            RefreshHeader refreshView;
            if (TextUtils.equals(refreshModel.getStyle(), "2")) {
                refreshView = new PLDPullRefreshViewWithFrameAnimation(
                        context(),
                        refreshModel.getPullingImages(),
                        refreshModel.getWillRefreshImages(),
                        refreshModel.getWillRefreshAnimationDuration(),
                        refreshModel.getRefreshingImages(),
                        refreshModel.getRefreshingAnimationDuration()
                );
            } else {
                RefreshHeaderNode headerNode = new RefreshHeaderNode(getHost(), refreshModel);
                headerNode.paint(refreshModel);
                refreshView = (RefreshHeader) headerNode.getView();
            }

            // A pull sends an onPullDown action with this list's reuse id to JS; the layout stays
            // in the refreshing state until finishRefresh is called, which paint does on every
            // repaint.
            refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout1 -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", getReuseId());
                    jsonObject.put("action", "onPullDown");
                } catch (JSONException e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
                getHost().invokeJs("dispatchActionByNative", jsonObject);
            });
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setRefreshHeader(refreshView);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Does the same for the bottom edge as the header setup does for the top: a painted
     * LoadMoreNode supplies the ClassicsFooter, and a load-more pull sends an onLoadMore action
     * with this list's reuse id to JS.
     */
    private void setupRefreshFooter(ListModel listModel, SmartRefreshLayout refreshLayout) {
        if (listModel.getLoadingView() != null && listModel.getActions() != null && listModel.getActions().contains("onLoadMore")) {
            LoadMoreNode footerNode = new LoadMoreNode(getHost(), listModel.getLoadingView());
            footerNode.paint(listModel.getLoadingView());

            ClassicsFooter refreshFooter = (ClassicsFooter) footerNode.getView();
            refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout1 -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", getReuseId());
                    jsonObject.put("action", "onLoadMore");
                } catch (JSONException e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                }
                getHost().invokeJs("dispatchActionByNative", jsonObject);
            });
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setRefreshFooter(refreshFooter);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    private void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Payload for a scroll-start action, holding only the list's reuse id and the action name.
     */
    public JSONObject buildScrollStartEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getReuseId());
            jsonObject.put("action", "onScrollStart");
        } catch (JSONException e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return jsonObject;
    }

    /**
     * Payload for a scroll-end action, carrying the RecyclerView's current scroll offsets
     * converted from pixels to dp by DisplayUtils.
     */
    public JSONObject buildScrollEndEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject offsetJsonObject = new JSONObject();

            jsonObject.put("id", getReuseId());
            jsonObject.put("action", "onScrollEnd");
            offsetJsonObject.put("x", (double) DisplayUtils.px2dp(context(), recyclerView.computeHorizontalScrollOffset()));
            offsetJsonObject.put("y", (double) DisplayUtils.px2dp(context(), recyclerView.computeVerticalScrollOffset()));
            jsonObject.put("offset", offsetJsonObject);
        } catch (JSONException e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return jsonObject;
    }

    @Override
    public boolean shouldBindEvents() {
        return true;
    }
}
