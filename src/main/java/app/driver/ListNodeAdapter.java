package app.driver;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.sdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * RecyclerView adapter that maps each item to a view type derived from its identifier strings.
 * Identical identifiers share recycled holders.
 */
public class ListNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Random per-process identifiers, so the load-more and header types cannot collide with
     * identifiers that come from models.
     */
    private static final String LOAD_MORE_ID = UUID.randomUUID().toString();
    private static final String HEADER_ID = UUID.randomUUID().toString();
    /**
     * Type numbers are handed out in first-seen order starting at 1, and 0 is reserved for an
     * empty id. The map never shrinks across setItems calls.
     */
    private final Map<String, Integer> typeIds = new HashMap<>();
    private final ListNode parent;
    private int typeCounter = 0;
    private List<Pair<ContainerViewModel, Size2>> items = null;
    private FrameNode headerNode;

    public ListNodeAdapter(ListNode listNode, List<Pair<ContainerViewModel, Size2>> list) {
        this.parent = listNode;
        this.items = list;
    }

    /**
     * A full refresh, so positions, types and tags are all recomputed.
     */
    public void setItems(List<Pair<ContainerViewModel, Size2>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Asks getTypeId, which registers the constant on first use. That keeps the comparison
        // stable even before any such item has appeared.
        if (viewType == getTypeId(LOAD_MORE_ID)) {
            // 加载更多
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paladin_list_node_no_more_view, parent, false);
            return new NoMoreHolder(view);
        }
        if (viewType == getTypeId(HEADER_ID)) {
            // Header
            if (headerNode == null) {
                // One header node is shared by every header holder this adapter creates.
                headerNode = new FrameNode(this.parent.getContext());
            }
            return new HeaderHolder(headerNode.getView(), headerNode);
        }
        // item, 使用ListItemNode来解析绘制
        PldBaseModel model = new PldBaseModel();
        // Type 8 makes the factory return a ListItemNode, which the cast relies on. The empty
        // model is only used to construct the node. The real content comes in bind.
        model.setType(8);
        ListItemNode node = (ListItemNode) ViewNodeFactory.create(model, this.parent.getContext());
        return new NodeHolder(node, node.getView(), this.parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NodeHolder) {
            ((NodeHolder) holder).bind(items.get(position).first);
        } else if (holder instanceof NoMoreHolder) {
            ((NoMoreHolder) holder).bind((RefreshHeaderComponent) items.get(position).first);
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(items.get(position).first);
        }
        // The tag carries the item's Size2 so other code can read the size from the item view.
        holder.itemView.setTag(items.get(position).second);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the other callbacks are never reached with a null list.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContainerViewModel item = items.get(position).first;
        int type;

        // A carousel item prefers its uniqueId and falls back to reuseId. Items with an empty id
        // in both get type 0 and share holders.
        if (item instanceof CarouselPageItem) {
            // 兼容不同的item, 可以唯一标识item元素
            // 获取uniqueId, 如果是空, 退回用reuseId
            CarouselPageItem uniqueItem = (CarouselPageItem) item;
            String uniqueId = !TextUtils.isEmpty(uniqueItem.getUniqueId()) ? uniqueItem.getUniqueId() : uniqueItem.getReuseId();
            type = getTypeId(uniqueId);
            PldLog.info("ListAdapter", "current is ListItemModel, uniqueId: " + uniqueItem.getUniqueId() + ", reuseId:" + uniqueItem.getReuseId() + ", type: " + type);
        } else if (item instanceof RefreshHeaderComponent) {
            // 加载更多组件
            String loadMoreId = LOAD_MORE_ID;
            type = getTypeId(loadMoreId);
            PldLog.info("ListAdapter", "current is LoadMoreModel, id: " + loadMoreId + ", type: " + type);
        } else if (item instanceof HeaderModel) {
            // header
            String headerId = HEADER_ID;
            type = getTypeId(headerId);
            PldLog.info("ListAdapter", "current is ListHeaderModel, id: " + headerId + ", type: " + type);
        } else {
            type = getTypeId(item.getViewId());
            PldLog.info("ListAdapter", "current go default logic, type: " + type);
        }
        PldLog.info("ListAdapter", "--------------------");

        return type;
    }

    /**
     * An empty or null id returns 0 without being registered. A new id gets ++typeCounter, so the
     * first id gets 1.
     */
    private int getTypeId(String reuseId) {
        if (TextUtils.isEmpty(reuseId)) {
            return 0;
        }

        if (typeIds.get(reuseId) == null) {
            typeIds.put(reuseId, ++typeCounter);
        }
        return typeIds.get(reuseId);
    }

    static class NodeHolder extends RecyclerView.ViewHolder {

        ListItemNode node;
        ListNode parent;

        NodeHolder(ListItemNode node, View itemView, ListNode parent) {
            super(itemView);
            this.node = node;
            this.parent = parent;
        }

        /**
         * The parent is set before paint, because paint builds layout params from the parent's
         * view class.
         */
        void bind(PldBaseModel model) {
            node.setParentView(parent);
            node.paint(model);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        FrameNode node;

        public HeaderHolder(View view, FrameNode node) {
            super(view);
            this.node = node;
        }

        void bind(ContainerViewModel model) {
            node.paint(model);
        }
    }

    static class NoMoreHolder extends RecyclerView.ViewHolder {

        TextView text;

        public NoMoreHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvNoMore);
        }

        void bind(RefreshHeaderComponent model) {
            text.setText(model.getNoMoreDataText());
            // parseColor throws on an empty or malformed textColor.
            String textColor = model.getTextColor();
            if (!TextUtils.isEmpty(textColor)) {
                try {
                    text.setTextColor(Color.parseColor(textColor));
                } catch (IllegalArgumentException ignored) {
                    // Keep the layout's text colour.
                }
            }
        }
    }
}
