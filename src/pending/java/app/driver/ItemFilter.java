package app.driver;

import java.util.List;

/**
 * Interface for filtering a {@link List} of items.
 */
public interface ItemFilter {
    /**
     * One sentinel is shared by all filters. Compare against it by identity, since it wraps a
     * fresh private Object.
     */
    ValueWrapper EMPTY_VALUE = ValueWrapper.of(new Object());

    ValueWrapper getEmptyValue();

    /**
     * Filters the given list.
     */
    List<RecordOrderSource> filter(List<RecordOrderSource> orders);
}
