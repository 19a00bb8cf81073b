package app.driver;

import androidx.camera.core.impl.Identifier;

import java.util.List;

/**
 * Interface for filtering a {@link List} of items.
 */
public interface ItemFilter {
    /**
     * One sentinel is shared by all filters. Compare against it by identity, since it wraps a
     * fresh private Object.
     */
    Identifier EMPTY_VALUE = Identifier.create(new Object());

    Identifier getEmptyValue();

    /**
     * Filters the given list.
     */
    List<RecordOrderSource> filter(List<RecordOrderSource> orders);
}
