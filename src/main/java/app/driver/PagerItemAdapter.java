/*
 * Feeds carousel pages to a ViewPager. Each page model gets its own painted ListItemNode holder,
 * and instantiateItem hands out that holder's view, wrapping the position over the holder count.
 * Clicking a page sends an "onPageClick" action with the wrapped index to the host's JavaScript,
 * tagged with the pager node's reuse id. The holder list is rebuilt whenever the models change, so
 * it and the model list have the same length.
 */
package app.driver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@ClickTrackable(enabled = false)
public class PagerItemAdapter extends PagerAdapter {

    private List<CarouselPageItem> pageModels;
    private List<ListItemNode> pageHolders;
    private boolean looping;
    private final ViewPagerNodeView viewPagerNode;

    public PagerItemAdapter(List<CarouselPageItem> pageModels, boolean looping, ViewPagerNodeView viewPagerNode) {
        this.pageModels = pageModels;
        this.looping = looping;
        this.viewPagerNode = viewPagerNode;
        buildItems();
    }

    /**
     * Holders are built once per page model at construction and on each setData, each painted from
     * a fresh type 8 base model.
     */
    private void buildItems() {
        if (pageHolders == null) {
            pageHolders = new ArrayList<>();
        } else {
            pageHolders.clear();
        }
        final PldBaseModel model = new PldBaseModel();
        model.setType(8);
        for (int i = 0; i < pageModels.size(); ++i) {
            ListItemNode node = (ListItemNode) ViewNodeFactory.create(model, viewPagerNode.getHost());
            node.paint(pageModels.get(i));
            pageHolders.add(node);
        }
    }

    /**
     * The models and flag are swapped and the holders rebuilt, so getCount and the holder list stay
     * in step.
     */
    public void setData(boolean looping, List<CarouselPageItem> pageModels) {
        this.pageModels = pageModels;
        this.looping = looping;
        buildItems();
        notifyDataSetChanged();
    }

    private void notifyPageClick(final int index) {
        // The index is wrapped over the page count, so position 5 with 3 pages reports pageIndex
        // 2.
        final int pageCount = pageHolders.size();
        JSONObject data = new JSONObject();
        try {
            data.put("id", viewPagerNode.getReuseId());
            data.put("action", "onPageClick");
            data.put("param", new JSONObject()
                    .put("pageIndex", index % pageCount));
        } catch (JSONException e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        viewPagerNode.getHost().invokeJs("dispatchActionByNative", data);
    }

    private void handleItemClick(int index, View view) {
        notifyPageClick(index);
    }

    private void onItemClicked(final int index, final View view) {
        FragmentLifecycleHooks.untrackView(view);
        handleItemClick(index, view);
    }

    @Override
    public int getCount() {
        return pageModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Position 4 over 3 holders reuses holder 1.
        ListItemNode node = pageHolders.get(position % pageHolders.size());
        final FrameLayout v = node.getView();
        // A View can have only one parent, so the page is detached from any earlier container
        // first; addView would otherwise throw.
        if (v != null && v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        // The listener captures this call's position and replaces any listener set by an earlier
        // instantiation of the same view.
        v.setOnClickListener((view) -> onItemClicked(position, view));
        return v;
    }

    /**
     * Pages are not removed here; instantiateItem moves a view out of its old parent when it is
     * needed again.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
