package app.driver;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs a callback on one item and, when a checker is present, notifies the items listed before it.
 */
public class OrderedSubsetNotifier {
    private final PreMarshmallowChecker checker;

    /**
     * The feature is on only if the host returns a non-null checker.
     */
    public OrderedSubsetNotifier(AnnotationHost annotationhost) {
        checker = annotationhost.get(PreMarshmallowChecker.class);
    }

    public boolean isFeatureEnabled() {
        return checker != null;
    }

    /**
     * Only items before the first identity match in each list are notified; if the item is absent,
     * the whole list is notified. The first list is notified before the callback, the second after
     * it.
     */
    public void notifyItem(OrderedItem ordereditem, List<OrderedItem> list, List<OrderedItem> list1, ItemCallback itemcallback) {
        if (isFeatureEnabled()) {
            // Items of the first list that come before the given one
            Set<OrderedItem> set = new LinkedHashSet<>();
            for (OrderedItem ordereditem1 : list) {
                if (ordereditem1 == ordereditem) {
                    break;
                }
                set.add(ordereditem1);
            }
            notifyPrecedingItems(set);
        }
        itemcallback.onItem(ordereditem);
        if (isFeatureEnabled()) {
            // Items of the second list that come before the given one
            Set<OrderedItem> set = new LinkedHashSet<>();
            for (OrderedItem ordereditem1 : list1) {
                if (ordereditem1 == ordereditem) {
                    break;
                }
                set.add(ordereditem1);
            }
            notifyFollowingItems(set);
        }
    }

    private void notifyPrecedingItems(Set<OrderedItem> set) {
        for (OrderedItem ordereditem : set) {
            ordereditem.getNotifier().notifyPreceding(ordereditem);
        }
    }

    private void notifyFollowingItems(Set<OrderedItem> set) {
        for (OrderedItem ordereditem : set) {
            ordereditem.getNotifier().notifyFollowing(ordereditem);
        }
    }

    @FunctionalInterface
    public interface ItemCallback {
        void onItem(OrderedItem ordereditem);
    }
}
