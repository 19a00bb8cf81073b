/*
 * Returns ItemFilter.EMPTY_VALUE on every call and ignores the filter it is given.
 */
package app.driver;

import androidx.camera.core.impl.Identifier;

public final class ReferenceAccessor
{
    public static Identifier getReference(final ItemFilter itemFilter) {
        return ItemFilter.EMPTY_VALUE;
    }
}
